/*
 * Storage contract for the login token that LoginUtil delegates to: save, read and clear.
 */
package com.example.administrator.jidier.loginUtil;

public interface loginInterface {

    public void saveInfo(String tokenInfo);

    public String getInfo();

    public void deleteInfo();
}

/*
 * Empty bean that inherits BaseBean's Serializable marker and JSON toString.
 */
package com.example.administrator.jidier.http.bean;

public class HttpHeaderBean extends BaseBean {
}

/*
 * Request holding only a filePath string; nothing here reads or checks the file.
 */
package com.example.administrator.jidier.http.request;

public class UploadAdrImgRequest extends BaseRequest {

    String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

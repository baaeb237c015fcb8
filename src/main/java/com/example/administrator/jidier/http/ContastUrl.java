package com.example.administrator.jidier.http;

public class ContastUrl {

    public static final String OPEN_URL = "http://203.0.113.10/";
    public static final String BASE_URL = "http://203.0.113.10";
    public static final String PHOTO_URL = "http://203.0.113.10";
    public static final String IMAGE_URL = "http://203.0.113.10/api/";
    public static final String JIDIER_URL = "http://203.0.113.10/api/";

    public static final String CODE_URL = "https://www.qrcode-site.example/";
    public static final String MAP_URL = "https://restapi.amap.com/";
    public static final String newBase_url = "http://203.0.113.10";

}

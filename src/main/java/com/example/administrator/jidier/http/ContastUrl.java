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

    /**
     * The setting "jidier.server" (a system property such as http://127.0.0.1:8080/) moves an address
     * above, or the image host of StringUtil, to that server, path kept; without it the address stays.
     */
    public static String onServer(String url) {
        String server = System.getProperty("jidier.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", server.replaceAll("/+$", ""));
    }

}

/*
 * Holds app-wide constants: the third-party app ids and secret, the preferences file name used by
 * MyApplication, and the download path and apk file name. SESSION is the one mutable static
 * string.
 */
package com.renlalia.duorou.config;

public class LocalConfiguration {
    public final static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public final static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public final static String APP_SECRET = "YOUR_APP_SECRET";
    public static final String SP_NAME = "CINEMA_SP";
    public final static String DOWNLOAD_PATH = "/data/data/com.myp.cinema/download";
    public static String SESSION = "";
    public static final String appFileName = "cinema.apk";
}

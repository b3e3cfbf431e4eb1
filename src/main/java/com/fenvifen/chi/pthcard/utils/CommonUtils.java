package com.fenvifen.chi.pthcard.utils;

public class CommonUtils {

    //Config
    public static final String  BASE_URL ="http://www.cardsite.example";
    /**
     * Starts with a slash and BASE_URL has no trailing one, so plain concatenation gives exactly
     * one separator.
     */
    public static final String  MOBILE_URL = "/external/mobile/";

    //the xml file content
    public static final String USERNAME_KEY ="username_key";
    public static final String PASSWORD_KEY ="password_key";
    public static final String ISAUTOLOGIN ="isautologin";
    public static final String ISREMENBER_KEY ="isremenber_key";
    public static final String PDF_URLNAME ="pdf_urlname";


    public static String ASSETS_ZIP_ChinPth = "Chin_Pth.zip";

    /**
     * Hardcodes com.fenvifen.chi.pthcard under /data/data; the folder name matches the Chin_Pth zip
     * name above.
     */
    public static String HTML_INTERNAL_STORAGE_PATH = "/data/data/com.fenvifen.chi.pthcard/Chin_Pth";
}

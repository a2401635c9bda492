package com.talmevan.baselib.network;

/**
 * The hosts the app talks to, kept in one place: the API (Retrofit base URL and the privacy page),
 * the file host that relative image and video paths are joined to, and the reverse geocoder.
 */
public final class AppSettings {
    /**
     * Ends with "/", as Retrofit requires for a base URL.
     */
    public static final String API_URL = "http://127.0.0.1:8091/api/";
    /**
     * No trailing slash, so relative paths joined to it must bring their own leading "/".
     */
    public static final String FILE_HOST = "http://127.0.0.1:8092";
    public static final String GEOCODER_URL = "http://127.0.0.1:8091/geocoder/v2/";

    private AppSettings() {
    }
}

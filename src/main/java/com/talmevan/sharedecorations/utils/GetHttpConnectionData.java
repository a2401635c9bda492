package com.talmevan.sharedecorations.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking HTTP GET. Call it off the main thread (the home screen uses an AsyncTask).
 */
public class GetHttpConnectionData {

    private static final String TAG = "GetHttpConnectionData";

    private GetHttpConnectionData() {
    }

    /**
     * Returns the response body as UTF-8 text, or "" when the request fails or the server does
     * not answer 200 (callers strip and parse the text without a null check).
     */
    public static String getData(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // Each timeout is 8 s. The read timeout applies per read, so a slow but steady body
            // can take longer in total.
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            // This call sends the request. Every status but 200, including 204 and redirects that
            // are not followed, gives "".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "getData: HTTP " + connection.getResponseCode() + " for " + url);
                return "";
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return new String(out.toByteArray(), "UTF-8");
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "getData: " + url, e);
            return "";
        } finally {
            if (connection != null) {
                // This runs on every path, including the early "" returns.
                connection.disconnect();
            }
        }
    }
}

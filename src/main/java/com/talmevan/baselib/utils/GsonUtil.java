/*
 * Converts between objects and JSON with one shared Gson instance. Reading returns null rather
 * than throwing for null, blank, "null" or malformed text.
 */
package com.talmevan.baselib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson helpers for the JSON the app stores and passes between screens.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * 对象转成json字符串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json字符串转成对象；空串、"null" 或格式不对时返回 null
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        if (gsonString == null) {
            return null;
        }
        // Trimmed first, so "  null " also gives null.
        String json = gsonString.trim();
        if (json.length() == 0 || "null".equals(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}

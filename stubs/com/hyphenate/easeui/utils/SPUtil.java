/* Stand-in for the app's own addition to EaseUI, com.hyphenate.easeui.utils.SPUtil: a plain SharedPreferences store
   (init once from the Application, then put/get/clear). */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SPUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        Context appContext = context.getApplicationContext();
        preferences = (appContext != null ? appContext : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores String, Integer, Long, Float, Boolean and Set<String> values as their own type, anything else as its
     * toString(); a null value removes the key.
     */
    @SuppressWarnings("unchecked")
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** The stored value whatever its type, or defaultObject when the key is not stored. */
    public static Object get(String key, Object defaultObject) {
        Object value = preferences().getAll().get(key);
        return value != null ? value : defaultObject;
    }

    /** Removes every stored key. */
    public static void clear() {
        preferences().edit().clear().apply();
    }

    private static SharedPreferences preferences() {
        if (preferences == null) {
            throw new IllegalStateException("SPUtil.init(Context) has not been called");
        }
        return preferences;
    }
}

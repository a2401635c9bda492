package com.talmevan.sharedecorations.utils;

import com.hyphenate.easeui.utils.SPUtil;

/**
 * The signed-in user's data, kept in SPUtil's store so that SPUtil.clear() at logout wipes it
 * with everything else. Login type "0" is a person, "1" a merchant.
 */
public class SpDataUtils {

    /**
     * These key strings are what is stored; renaming one loses the values saved under the old
     * name.
     */
    private static final String KEY_LOGIN_TYPE = "loginType";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_USER_MODEL = "userModel";
    private static final String KEY_USER_ID = "userId";

    private SpDataUtils() {
    }

    /**
     * "0" (person) until a type is stored, so callers can compare it without a null check.
     */
    public static String getLoginType() {
        return getString(KEY_LOGIN_TYPE, "0");
    }

    public static void putLoginType(String loginType) {
        SPUtil.put(KEY_LOGIN_TYPE, loginType);
    }

    /**
     * Whether a login has been completed and not logged out since.
     */
    public static boolean getLogin() {
        // The value may come back as a Boolean or as text such as "true". Anything else, null
        // included, reads as false.
        Object value = SPUtil.get(KEY_LOGIN, false);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return Boolean.parseBoolean(String.valueOf(value));
    }

    public static void putLogin(boolean login) {
        SPUtil.put(KEY_LOGIN, login);
    }

    public static void putPhone(String phone) {
        SPUtil.put(KEY_PHONE, phone);
    }

    /**
     * The LoginUserBean of the signed-in user as JSON; "" when nobody is signed in.
     */
    public static String getUserModel() {
        return getString(KEY_USER_MODEL, "");
    }

    public static void putUserModel(String userModel) {
        SPUtil.put(KEY_USER_MODEL, userModel);
    }

    /**
     * The signed-in user's id; "" when none is stored.
     */
    public static String getUserId() {
        return getString(KEY_USER_ID, "");
    }

    public static void putUserId(String userId) {
        SPUtil.put(KEY_USER_ID, userId);
    }

    private static String getString(String key, String defaultValue) {
        Object value = SPUtil.get(key, defaultValue);
        // Only null falls back to the default. Any other stored type is turned to text, so a
        // number reads as its digits.
        return value == null ? defaultValue : value.toString();
    }
}

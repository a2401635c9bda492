/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMError, the error codes its callbacks and exceptions carry (only those used here). */
package com.hyphenate;

public class EMError {

    public static final int EM_NO_ERROR = 0;

    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;

    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;

    public static final int MESSAGE_INVALID = 500;
}

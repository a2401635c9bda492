/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMCallBack, the result callback of login and message sending. */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}

/* Stand-in for the Hyphenate (Easemob) chat SDK 3.x: EMValueCallBack, a callback that hands back one value. */
package com.hyphenate;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}

package com.talmevan.baselib.base;

/**
 * What every screen offers its presenter: the loading dialog, errors as text, and the envelope of a
 * failed answer.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    /**
     * Receives the whole envelope of a non-200 answer, before the observer's onError(String).
     */
    void onErrorCode(BaseModel model);
}

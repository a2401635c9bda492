/*
 * Extends BaseView; showBanners receives a list of strings and error a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;

import java.util.List;

public interface IShopsHomeView extends BaseView {
    void showBanners(List<String> banners);

    void error(String error);
}

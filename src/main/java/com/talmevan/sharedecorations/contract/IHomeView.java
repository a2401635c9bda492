/*
 * Extends BaseView with an argument-free success, a string error and a list of banner strings. A
 * separate success and error pair is declared for HavePermissionBean.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.HavePermissionBean;

import java.util.List;

public interface IHomeView extends BaseView {
    void success();

    void error(String error);
    void showBanners(List<String> list);
    void havePermissionSuccess(HavePermissionBean bean);

    void havePermissionError(String error);
}

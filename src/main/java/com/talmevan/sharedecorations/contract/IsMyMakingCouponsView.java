/*
 * Extends BaseView; senSuccess receives a MyMakingCouponsBean and is paired with a callback named
 * error, not sendError.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.MyMakingCouponsBean;

public interface IsMyMakingCouponsView extends BaseView {
    void senSuccess(MyMakingCouponsBean myMakingCouponsBean);
    void error(String error);
}

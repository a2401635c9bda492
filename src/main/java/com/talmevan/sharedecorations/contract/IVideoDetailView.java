/*
 * Extends BaseView; success receives a single VideoBean and error a message string.
 */
package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.VideoBean;

public interface IVideoDetailView extends BaseView {
    void success(VideoBean videoBean);

    void error(String error);

}

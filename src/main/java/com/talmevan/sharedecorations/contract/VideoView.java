package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.VideoBean;

import java.util.List;

public interface VideoView extends BaseView {
    /**
     * Delivers one page of videos; hasMore says another page follows.
     */
    void registerOk(List<VideoBean> videoBeans, boolean hasMore);

    void error(String error);

}

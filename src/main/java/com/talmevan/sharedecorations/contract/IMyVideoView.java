package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.VideoBean;

import java.util.List;

public interface IMyVideoView extends BaseView {
    /**
     * Delivers one page of videos; isLast marks the final page.
     */
    void success(List<VideoBean.VideoListData> videoLists, boolean isLast);
    void error(String error);
    void deleteSuccess();
}

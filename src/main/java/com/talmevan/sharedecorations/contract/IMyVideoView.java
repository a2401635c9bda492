package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.VideoBean;

import java.util.List;

public interface IMyVideoView extends BaseView {
    /**
     * Delivers one page of videos; hasMore says another page follows.
     */
    void success(List<VideoBean.VideoListData> videoLists, boolean hasMore);
    void error(String error);
    void deleteSuccess();
}

package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.ScoreDetailBean;

import java.util.List;

public interface IScoreDetailView extends BaseView {
    /**
     * Delivers one page of score entries; hasMore says another page follows.
     */
    void success(List<ScoreDetailBean.ScoreListBean> scoreLists, boolean hasMore);
    void error(String e);
}

package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.ScoreDetailBean;

import java.util.List;

public interface IScoreDetailView extends BaseView {
    /**
     * Delivers one page of score entries; isLast marks the final page.
     */
    void success(List<ScoreDetailBean.ScoreListBean> scoreLists, boolean isLast);
    void error(String e);
}

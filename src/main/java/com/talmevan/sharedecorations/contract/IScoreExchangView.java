package com.talmevan.sharedecorations.contract;

import com.talmevan.baselib.base.BaseView;
import com.talmevan.baselib.bean.ScoreExchangBean;

import java.util.List;

public interface IScoreExchangView extends BaseView {
    /**
     * Delivers one page of exchange entries; hasMore says another page follows.
     */
    void success(List<ScoreExchangBean.ExchangListBean> scoreLists, boolean hasMore);
    void error(String e);
}

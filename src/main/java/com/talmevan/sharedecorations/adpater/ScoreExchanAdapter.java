/*
 * Lists points spent on coupon exchanges, reusing the item_score_detail layout of the earnings
 * list. Each row carries the fixed label 置顶券兑换, the exchange time, and the used value with a minus
 * sign; 20 shows "-20".
 */
package com.talmevan.sharedecorations.adpater;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.ScoreExchangBean;
import com.talmevan.sharedecorations.R;

import java.util.List;

public class ScoreExchanAdapter extends BaseQuickAdapter<ScoreExchangBean.ExchangListBean, BaseViewHolder> {


    public ScoreExchanAdapter(@Nullable List<ScoreExchangBean.ExchangListBean> data) {
        super(R.layout.item_score_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreExchangBean.ExchangListBean item) {

        helper.setText(R.id.item_mc, "置顶券兑换");
        helper.setText(R.id.item_time, item.getExchangeTime());
        helper.setText(R.id.txt_score, "-" + item.getUseValue());

        // Uses the same red as the earnings list, set on every bind so recycled rows stay
        // consistent.
        helper.setTextColor(R.id.txt_score, Color.parseColor("#FF3E3E"));

    }
}

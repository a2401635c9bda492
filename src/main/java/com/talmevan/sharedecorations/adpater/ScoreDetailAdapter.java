/*
 * Lists points earned by signing in. Each row carries the fixed label 签到, the sign time, and the
 * score value with a leading plus sign in red; a value of 5 shows "+5".
 */
package com.talmevan.sharedecorations.adpater;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.ScoreDetailBean;
import com.talmevan.sharedecorations.R;

import java.util.List;

public class ScoreDetailAdapter extends BaseQuickAdapter<ScoreDetailBean.ScoreListBean, BaseViewHolder> {


    public ScoreDetailAdapter(@Nullable List<ScoreDetailBean.ScoreListBean> data) {
        super(R.layout.item_score_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailBean.ScoreListBean item) {

        helper.setText(R.id.item_mc, "签到");
        helper.setText(R.id.item_time, item.getSignTime());
        helper.setText(R.id.txt_score, "+" + item.getScoreValue());

        // The color is set on every bind, so recycled rows always show the same red.
        helper.setTextColor(R.id.txt_score, Color.parseColor("#FF3E3E"));
    }
}

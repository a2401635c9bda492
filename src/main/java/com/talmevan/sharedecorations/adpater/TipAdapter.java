/*
 * Shows each label string as a chip in an item_tag row. Each chip gets one of seven text color and
 * background pairs, picked at random.
 */
package com.talmevan.sharedecorations.adpater;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;

import java.util.List;

public class TipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public TipAdapter(List<String> data) {
        super(R.layout.item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.m_tag_tv, item);

        // Math.random is below 1, so the cast yields 0 to 6 and every value reaches a case. For
        // example, 0.93 times 7 is 6.51, which gives case 6.
        int i = (int) (Math.random() * 7);
        // Each case pairs a fixed hex text color with the bg_tag drawable of the same index. The
        // pick is redrawn on every bind, so a chip can change color when its row is rebound.
        switch (i) {
            case 0:
                helper.setTextColor(R.id.m_tag_tv, Color.parseColor("#279F74"));
                helper.setBackgroundRes(R.id.m_tag_tv, R.drawable.bg_tag1);
                break;
            case 1:
                helper.setTextColor(R.id.m_tag_tv, Color.parseColor("#FF48C5"));
                helper.setBackgroundRes(R.id.m_tag_tv, R.drawable.bg_tag2);
                break;
            case 2:
                helper.setTextColor(R.id.m_tag_tv, Color.parseColor("#AEBBEC"));
                helper.setBackgroundRes(R.id.m_tag_tv, R.drawable.bg_tag3);
                break;
            case 3:
                helper.setTextColor(R.id.m_tag_tv, Color.parseColor("#FF9639"));
                helper.setBackgroundRes(R.id.m_tag_tv, R.drawable.bg_tag4);
                break;
            case 4:
                helper.setTextColor(R.id.m_tag_tv, Color.parseColor("#A0A0A0"));
                helper.setBackgroundRes(R.id.m_tag_tv, R.drawable.bg_tag5);
                break;
            case 5:
                helper.setTextColor(R.id.m_tag_tv, Color.parseColor("#29C761"));
                helper.setBackgroundRes(R.id.m_tag_tv, R.drawable.bg_tag6);
                break;
            case 6:
                helper.setTextColor(R.id.m_tag_tv, Color.parseColor("#2FC6DD"));
                helper.setBackgroundRes(R.id.m_tag_tv, R.drawable.bg_tag7);
                break;

        }
    }
}

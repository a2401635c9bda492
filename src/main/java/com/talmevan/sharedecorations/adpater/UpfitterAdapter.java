/*
 * Binds decorator cards showing name, daily price, distance, an introduction with a tinted prefix,
 * and an avatar. Avatar clicks go to the adapter's child-click listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

public class UpfitterAdapter extends BaseQuickAdapter<DecoratorsBean, BaseViewHolder> {
    public UpfitterAdapter(List<DecoratorsBean> data) {
        super(R.layout.item_upfitter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DecoratorsBean item) {
        helper.setText(R.id.tv_name, "" + item.getDecoratorName());
        helper.setText(R.id.tv_price, "价格：¥" + item.getConstructPrice() + "/天");

        // An empty or null distance shows a fixed 100km label. Otherwise the value is divided by
        // 1000 and rounded half-up to two places, so "2345" is shown as "2.35km".
        if (TextUtils.isEmpty(item.getDistance())){
            helper.setText(R.id.tv_distance,"100km内");
        }else {
            helper.setText(R.id.tv_distance, BigDecimal.valueOf(Double.valueOf(item.getDistance()) / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "km");
        }


        SpannableStringBuilder builder = new SpannableStringBuilder("装修工简介：" + item.getDecoratorInfo());
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_1B1B1B));
        // The span from 0 to 6 covers exactly the six-character prefix before the introduction
        // text. If the prefix text changes, this end index must change with it; the color comes
        // from color_1B1B1B.
        builder.setSpan(greenSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.tv_content, builder);
        GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), 10, AppSettings.FILE_HOST + item.getDecoratorHeader());
        helper.addOnClickListener(R.id.iv_head);

    }
}

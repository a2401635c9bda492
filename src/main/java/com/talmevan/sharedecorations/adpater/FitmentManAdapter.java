/*
 * Binds decorator rows with a name, a daily price, a description and a header image from the file
 * host. Header taps are also sent to the owner's item-child listener as child clicks.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class FitmentManAdapter extends BaseQuickAdapter<DecoratorsBean, BaseViewHolder> {
    public FitmentManAdapter(List<DecoratorsBean> data) {
        super(R.layout.item_fitment_man_yl, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DecoratorsBean item) {
        holder.setText(R.id.tv_name, item.getDecoratorName() + ""); //姓名
        // Example: a price of 250 becomes ¥250/天; a null price becomes ¥null/天.
        holder.setText(R.id.tv_price, "¥" + item.getConstructPrice() + "/天"); //金额
        holder.setText(R.id.tv_content, item.getDecoratorInfo() + ""); //描述
        GlideUtils.loadImg(mContext, (ImageView) holder.getView(R.id.iv_head), 8, AppSettings.FILE_HOST + item.getDecoratorHeader());

        // Without this registration, header taps would not reach the owner's child-click callback.
        holder.addOnClickListener(R.id.iv_head);
    }
}

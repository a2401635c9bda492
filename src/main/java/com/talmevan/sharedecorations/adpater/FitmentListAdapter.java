/*
 * Binds decorator rows from the home data with a name, a daily price written as the yuan sign, the
 * amount and /天, a description, and a header image loaded from the file host plus the stored path.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.Home1Bean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class FitmentListAdapter extends BaseQuickAdapter<Home1Bean.DecoratorsBean, BaseViewHolder> {

    public FitmentListAdapter(List<Home1Bean.DecoratorsBean> data) {
        super(R.layout.item_fitment_man, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Home1Bean.DecoratorsBean item) {
        holder.setText(R.id.tv_name, item.getDecoratorName() + ""); //姓名
        // Example: a construct price of 300 renders as ¥300/天.
        holder.setText(R.id.tv_price, "¥" + item.getConstructPrice() + "/天"); //金额
        holder.setText(R.id.tv_content, item.getDecoratorInfo() + ""); //描述
        // The relative header path is joined to FILE_HOST before loading.
        GlideUtils.loadImg(mContext, (ImageView) holder.getView(R.id.iv_head), 8, AppSettings.FILE_HOST + item.getDecoratorHeader());
    }
}

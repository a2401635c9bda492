/*
 * Binds decorator rows with a distance label, a name, a daily price, a description and a header
 * image from the file host. The distance string is read as metres and shown in kilometres rounded
 * to two decimals. When it is missing, a fixed 100km内 label is shown instead.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

public class FitmentManNewAdapter extends BaseQuickAdapter<DecoratorsBean, BaseViewHolder> {


    public FitmentManNewAdapter(List<DecoratorsBean> data) {
        super(R.layout.item_fitment_man_new, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DecoratorsBean item) {
        // A null or empty distance shows the fallback text. A non-numeric string makes
        // Double.valueOf throw.
        if (TextUtils.isEmpty(item.getDistance())) {
            holder.setText(R.id.tv_distance, "100km内");
        } else {
            // Example: 12345 gives 12.345; BigDecimal.valueOf uses the decimal text 12.345, so
            // HALF_UP rounds it to 12.35 and the label reads 12.35km.
            BigDecimal km = BigDecimal.valueOf(Double.valueOf(item.getDistance()) / 1000);
            double roundedKm = km.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // Because the result is a double, trailing zeros are dropped: 1500 metres shows as
            // 1.5km.
            holder.setText(R.id.tv_distance, roundedKm + "km");
        }


        holder.setText(R.id.tv_name, item.getDecoratorName() + ""); //姓名
        holder.setText(R.id.tv_price, "¥" + item.getConstructPrice() + "/天"); //金额
        holder.setText(R.id.tv_content, item.getDecoratorInfo() + ""); //描述
        GlideUtils.loadImg(mContext, (ImageView) holder.getView(R.id.iv_head), 8, AppSettings.FILE_HOST + item.getDecoratorHeader());

    }
}

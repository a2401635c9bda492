/*
 * Binds a demand list entry to item_send_need_yl, showing the distance in kilometres, logo, title,
 * content, address and release time, with child clicks registered on the logo view.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MyDemandListBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;

public class SendNeddListAdapter extends BaseQuickAdapter<MyDemandListBean.DemandListBean, BaseViewHolder> {


    public SendNeddListAdapter(List<MyDemandListBean.DemandListBean> data) {
        super(R.layout.item_send_need_yl, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDemandListBean.DemandListBean item) {
        // Same rule as the designer rows: an empty distance shows the fixed 100km text. Otherwise
        // the metres are divided by 1000 and rounded half up to two places, so 950 shows as 0.95km
        // and 20000 shows as 20.0km.
        if (TextUtils.isEmpty(item.getDistance())) {
            helper.setText(R.id.tv_distance, "100km内");
        } else {
            BigDecimal km = BigDecimal.valueOf(Double.valueOf(item.getDistance()) / 1000);
            BigDecimal distance = km.setScale(2, BigDecimal.ROUND_HALF_UP);
            double roundedKm = distance.doubleValue();
            helper.setText(R.id.tv_distance, roundedKm + "km");
        }

        if (!TextUtils.isEmpty(item.getLogo())) {
            // The logo is loaded into m_icon_ll, cast to ImageView, and only when the logo is
            // non-empty.
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.m_icon_ll), 10, AppSettings.FILE_HOST + item.getLogo());
        }
        helper.setText(R.id.tv_name, "" + item.getTitle());
        helper.setText(R.id.tv_content, "" + item.getContent());
        helper.setText(R.id.tv_adds, "" + item.getAddress());
        helper.setText(R.id.tv_time, "" + item.getReleaseTime());
        helper.addOnClickListener(R.id.m_icon_ll);
    }

}

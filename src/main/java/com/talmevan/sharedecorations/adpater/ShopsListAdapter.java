/*
 * Binds one of the user's submitted materials with its thumbnail, name, price, apply time and an
 * audit state shown as colored text.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MyMaterialBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class ShopsListAdapter extends BaseQuickAdapter<MyMaterialBean.MaterialListBean, BaseViewHolder> {
    public ShopsListAdapter(List<MyMaterialBean.MaterialListBean> data) {
        super(R.layout.item_shops_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMaterialBean.MaterialListBean item) {
        GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), 8, AppSettings.FILE_HOST+item.getThumbnail());
        helper.setText(R.id.tv_name, item.getMaterialName()+"");
        helper.setText(R.id.tv_price, "¥" + item.getMaterialPrice());
        helper.setText(R.id.tv_time, item.getApplyTime() + "");

        // Status "0" means under review, "1" rejected and "2" approved, and only "1" shows the
        // rejection reason. Any other value sets nothing, so a reused row keeps the status text,
        // color and reason visibility from its last bind.
        if (item.getAuditStatus().equals("0")) {
            helper.setText(R.id.tv_status, "审核中");
            helper.setTextColor(R.id.tv_status,  Color.parseColor("#FF7315") );
            helper.setVisible(R.id.tv_reson, false);
        } else if (item.getAuditStatus().equals("1")) {
            helper.setText(R.id.tv_status, "审核未通过");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FF3535"));
            helper.setVisible(R.id.tv_reson, true);
            helper.setText(R.id.tv_reson, "未通过理由：" + item.getFailReason());
        } else if (item.getAuditStatus().equals("2")) {
            helper.setText(R.id.tv_status, "审核通过");
            helper.setTextColor(R.id.tv_status,  Color.parseColor("#15B47F"));
            helper.setVisible(R.id.tv_reson, false);
        }

        // Only the thumbnail is wired for child clicks.
        helper.addOnClickListener(R.id.iv_head);
    }
}

/*
 * Binds one of the user's submitted decorator profiles with its header image, name, introduction,
 * apply time, daily price and audit state. Only the header image is wired for child clicks.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MyDecoratorBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class ShopsMySendFitmentListAdapter extends BaseQuickAdapter<MyDecoratorBean.DecoratorListBean, BaseViewHolder> {
    public ShopsMySendFitmentListAdapter(List<MyDecoratorBean.DecoratorListBean> data) {
        super(R.layout.item_my_send_fitment_shops_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDecoratorBean.DecoratorListBean item) {
        GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), 8, AppSettings.FILE_HOST+item.getDecoratorHeader());
        helper.setText(R.id.tv_name, item.getDecoratorName()+"");
        helper.setText(R.id.m_introduce_tv, "装修工介绍：" + item.getDecoratorInfo());
        helper.setText(R.id.tv_time, item.getApplyTime() + "");
        // A price of 300 becomes ¥300/天, the same format as the shop's decorator cards.
        helper.setText(R.id.tv_price, "¥" + item.getConstructPrice() + "/天");

        // Status "0" shows as under review in orange, "1" as rejected in red with the fail reason
        // made visible, and "2" as approved in green. Any other value skips all three branches and
        // leaves the views as last set on this recycled row.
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


        helper.addOnClickListener(R.id.iv_head);
    }
}

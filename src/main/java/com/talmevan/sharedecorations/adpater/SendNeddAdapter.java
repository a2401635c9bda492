/*
 * Binds a demand the user has posted to item_send_need with its logo, title, content, address,
 * release time and an audit status label, and registers child clicks on the icon and delete views.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MyDemandBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class SendNeddAdapter extends BaseQuickAdapter<MyDemandBean.DemandsBean, BaseViewHolder> {


    public SendNeddAdapter(List<MyDemandBean.DemandsBean> data) {
        super(R.layout.item_send_need, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDemandBean.DemandsBean item) {
        // An empty logo skips the load, so the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(item.getLogo())) {
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.m_icon_iv), 10, AppSettings.FILE_HOST + item.getLogo());
        }
        // Concatenating with an empty string shows a null value as the text null.
        helper.setText(R.id.tv_name, "" + item.getTitle());
        helper.setText(R.id.tv_content, "" + item.getContent());
        helper.setText(R.id.tv_adds, "" + item.getAddress());
        helper.setText(R.id.tv_time, "" + item.getReleaseTime());
        helper.addOnClickListener(R.id.m_icon_iv);
        helper.addOnClickListener(R.id.m_delete_iv);
        // Status 0 and status 1 get two different labels, both in orange, and status 2 gets its
        // label in green. A null or any other value leaves the status view's text and color as
        // they were.
        if (item.getAudit_status() != null) {
            if (item.getAudit_status().equals("0")) {
                helper.setText(R.id.m_status_tv, "审核中");
                helper.setTextColor(R.id.m_status_tv, Color.parseColor("#FF7315"));
            } else if (item.getAudit_status().equals("1")) {
                helper.setText(R.id.m_status_tv, "审核失败");
                helper.setTextColor(R.id.m_status_tv, Color.parseColor("#FF7315"));
            } else if (item.getAudit_status().equals("2")) {
                helper.setText(R.id.m_status_tv, "审核通过");
                helper.setTextColor(R.id.m_status_tv, Color.parseColor("#15B47F"));
            }
        }
    }

}

/*
 * Lists VipPowerBean entries, one item_vip_power row each, with the entry's text and an icon
 * loaded from FILE_HOST joined to the icon path.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.bean.VipPowerBean;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class VipPowerAdapter extends BaseQuickAdapter<VipPowerBean, BaseViewHolder> {
    public VipPowerAdapter(List<VipPowerBean> data) {
        super(R.layout.item_vip_power, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPowerBean item) {
        helper.setText(R.id.m_context_tv, item.getContext());

        // This uses the same GlideUtils.loadImg overload with 10 as the designer, decorator and
        // video adapters, so these images load the same way.
        GlideUtils.loadImg(mContext,(ImageView)helper.getView(R.id.m_icon_iv),10,AppSettings.FILE_HOST+item.getIcon());
    }
}

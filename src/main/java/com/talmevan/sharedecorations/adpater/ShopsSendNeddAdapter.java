/*
 * Binds one of the shop's posted demands with its title, content, address and release time.
 */
package com.talmevan.sharedecorations.adpater;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.ShopsMyDemandBean;
import com.talmevan.sharedecorations.R;

import java.util.List;

public class ShopsSendNeddAdapter extends BaseQuickAdapter<ShopsMyDemandBean.DemandListBean, BaseViewHolder> {
    public ShopsSendNeddAdapter(List<ShopsMyDemandBean.DemandListBean> data) {
        super(R.layout.item_send_need, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopsMyDemandBean.DemandListBean item) {
        helper.setText(R.id.tv_name, item.getTitle() + "");
        helper.setText(R.id.tv_content, "内容：" + item.getContent());
        helper.setText(R.id.tv_adds,"地址："+ item.getAddress());
        // An empty or null release time shows 暂无 instead. The ternary picks its branch before any
        // concatenation.
        helper.setText(R.id.tv_time, TextUtils.isEmpty(item.getReleaseTime())?"暂无":item.getReleaseTime() + "");

    }
}

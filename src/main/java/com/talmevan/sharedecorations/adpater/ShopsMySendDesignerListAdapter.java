/*
 * Binds one of the user's submitted designer profiles: header image, name, price per square meter,
 * apply time, audit state and a horizontal row of label chips. The labels pass through the shared
 * tags field, which each bind clears and refills from the item. initTipAdapter then gives a new
 * TipAdapter its own copy, so rows do not share a tag list.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MyDesignerBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopsMySendDesignerListAdapter extends BaseQuickAdapter<MyDesignerBean.DesignerListBean, BaseViewHolder> {
    public ShopsMySendDesignerListAdapter(List<MyDesignerBean.DesignerListBean> data) {
        super(R.layout.item_my_send_designer_list, data);
    }

    /**
     * Refilled on each bind; each row's TipAdapter gets a copy of it.
     */
    public List<String> tags = new ArrayList<>();

    /**
     * Returns the live list, which holds the labels of whichever row was bound last.
     */
    public List<String> getTags() {
        return tags;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDesignerBean.DesignerListBean item) {
        GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), 8, AppSettings.FILE_HOST+item.getDesignerHeader());
        helper.setText(R.id.tv_name, item.getDesignerName()+"");
        // A price of 200 shows as 设计报价：200元/㎡.
        helper.setText(R.id.tv_price, "设计报价：" + item.getPrice() + "元/㎡");

        helper.setText(R.id.tv_time, item.getApplyTime() + "");
        // Uses the same audit mapping as the other submission lists: "0" under review, "1"
        // rejected with the reason shown, "2" approved. Any other value leaves the row's status
        // views as they were.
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


        RecyclerView tagRv = helper.getView(R.id.m_tips_rv);
        // Cleared before filling, so a row whose label list is empty or null shows no chips rather
        // than the previous row's labels.
        tags.clear();
        if (!ListUtil.isListEmpty(item.getDesignerLableList())) {
            tags.addAll(item.getDesignerLableList());
        }
        initTipAdapter(tagRv);
    }

    private void initTipAdapter(RecyclerView recyclerView) {
        // The chip row is laid out horizontally with horizontal scrolling disabled. A new adapter
        // and layout manager are set on each bind.
        TipAdapter tipAdapter = new TipAdapter(new ArrayList<>(tags));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(tipAdapter);
    }
}

/*
 * Binds designer cards showing a gender icon, name, distance, price per square metre, avatar and a
 * horizontal row of label chips. For each card, the shared tags field is filled from the item's
 * labels first, and initTipAdapter then builds a fresh TipAdapter from it on the card's nested
 * RecyclerView, so those two steps must stay in that order. Avatar clicks are reported through the
 * adapter's child-click listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DesignersBean;
import com.talmevan.baselib.utils.ListUtil;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class StylistAdapter extends BaseQuickAdapter<DesignersBean, BaseViewHolder> {


    public StylistAdapter(List<DesignersBean> data) {
        super(R.layout.item_stylist_yl, data);

    }


    /**
     * Returns the tags list, which holds only the labels of the most recently bound item.
     */
    public List<String> getTags() {
        return tags;
    }

    public List<String> tags = new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, DesignersBean item) {
        // Only gender "0" picks the man icon; any other value, including null, falls through to
        // the woman icon.
        if("0".equals(item.getGender())){
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_sex), R.mipmap.icon_sex_man);
        }else{
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_sex), R.mipmap.icon_sex_woman);
        }
        helper.setText(R.id.tv_name, "" + item.getDesignerName());
        if (TextUtils.isEmpty(item.getDistance())){
            helper.setText(R.id.tv_distance,100+"km内");
        }else {
            // The value is divided by 1000 and rounded half-up to two places. For example, "1500"
            // gives 1.50, printed as "1.5km" because doubleValue drops the trailing zero. A
            // non-numeric string throws NumberFormatException.
            helper.setText(R.id.tv_distance,BigDecimal.valueOf(Double.valueOf(item.getDistance()) / 1000).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"km");
        }


        helper.setText(R.id.tv_content, "设计报价：" + item.getPrice() + "元/㎡");
        GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), 99, AppSettings.FILE_HOST + item.getDesignerHeader());
        RecyclerView recyclerView = helper.getView(R.id.m_tips_rv);
        // tags is refilled on each bind; the card's TipAdapter gets a copy of its own.
        tags.clear();
        if (!ListUtil.isListEmpty(item.getDesignerLableList())) {
            tags.addAll(item.getDesignerLableList());
        }
        initTipAdapter(recyclerView);
        helper.addOnClickListener(R.id.iv_head);

    }

    private void initTipAdapter(RecyclerView recyclerView) {
        // If TipAdapter shared the tags list itself, clearing and refilling it on the next bind
        // would change the chips of cards already shown. The overridden layout manager lays chips
        // out horizontally but refuses horizontal scrolling.
        TipAdapter tipAdapter = new TipAdapter(new ArrayList<>(tags));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(tipAdapter);


    }




}

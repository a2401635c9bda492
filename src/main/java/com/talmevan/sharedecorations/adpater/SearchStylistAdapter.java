/*
 * Binds a designer row to item_stylist_yl: a gender icon, the name, the distance in kilometres, a
 * per-square-metre price line, the head image and a horizontal row of tags. The tags come from the
 * designer's label list, pass through the shared tags field, and reach a new TipAdapter built for
 * that row.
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

/**
 * The tags list is refilled on each bind, and that row's TipAdapter gets a copy of it.
 */
public class SearchStylistAdapter extends BaseQuickAdapter<DesignersBean, BaseViewHolder> {
    /**
     * Shared by all rows and cleared at each bind, so getTags returns the tags of the last row
     * bound.
     */
    public List<String> tags = new ArrayList<>();

    public SearchStylistAdapter(List<DesignersBean> data) {
        super(R.layout.item_stylist_yl, data);
    }

    public List<String> getTags() {
        return tags;
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignersBean item) {
        // Only the exact string 0 picks the man icon; any other value, null included, picks the
        // woman icon.
        if ("0".equals(item.getGender())) {
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_sex), R.mipmap.icon_sex_man);
        } else {
            GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_sex), R.mipmap.icon_sex_woman);
        }
        helper.setText(R.id.tv_name, "" + item.getDesignerName());
        // An empty or null distance shows a fixed 100km text instead of a computed number.
        if (TextUtils.isEmpty(item.getDistance())) {
            helper.setText(R.id.tv_distance, "100km内");
        } else {
            // The distance is read as metres. 1234.5 becomes 1.2345, rounds half up to 1.23 and
            // shows as 1.23km. 1500 rounds to 1.50, but doubleValue drops the trailing zero,
            // giving 1.5km. A value Double.valueOf cannot parse throws NumberFormatException.
            BigDecimal km = BigDecimal.valueOf(Double.valueOf(item.getDistance()) / 1000);
            BigDecimal distance = km.setScale(2, BigDecimal.ROUND_HALF_UP);
            double roundedKm = distance.doubleValue();
            helper.setText(R.id.tv_distance, roundedKm + "km");
        }

        helper.setText(R.id.tv_content, "设计报价：" + item.getPrice() + "元/㎡");

        ImageView ivLogo = helper.getView(R.id.iv_head);
        GlideUtils.loadImg(mContext, ivLogo, 99, AppSettings.FILE_HOST + item.getDesignerHeader());
        RecyclerView mTipsRv = helper.getView(R.id.m_tips_rv);
        // Clearing before the fill keeps the previous row's tags out. A label list that ListUtil
        // reports as empty leaves tags empty, and the row gets an empty TipAdapter.
        tags.clear();
        if (!ListUtil.isListEmpty(item.getDesignerLableList())) {
            tags.addAll(item.getDesignerLableList());
        }
        initTipAdapter(mTipsRv);

    }

    /**
     * 设置标签适配器
     *
     * @param rlList
     */
    private void initTipAdapter(RecyclerView rlList) {
        TipAdapter tipAdapter = new TipAdapter(new ArrayList<>(tags));
        // The tag row is laid out horizontally, and canScrollHorizontally returns false, so it
        // never scrolls sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rlList.setLayoutManager(layoutManager);
        rlList.setAdapter(tipAdapter);
    }

}

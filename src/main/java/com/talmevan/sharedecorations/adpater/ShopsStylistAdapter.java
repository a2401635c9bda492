/*
 * Binds a designer card with its name, design style, and a header image loaded from
 * AppSettings.FILE_HOST plus the stored path.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DesignersBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class ShopsStylistAdapter extends BaseQuickAdapter<DesignersBean, BaseViewHolder> {
    public ShopsStylistAdapter(List<DesignersBean> data) {
        super(R.layout.item_shops_stylist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignersBean item) {
        helper.setText(R.id.tv_name, item.getDesignerName() + "");
        helper.setText(R.id.tv_content, item.getDesignStyle() + "");
        GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head), 8,AppSettings.FILE_HOST+item.getDesignerHeader());

        // The delete button feeds the item-child click listener, which the home title adapter maps
        // to a delete of type "0" at this position.
        helper.addOnClickListener(R.id.tv_delete);
    }
}

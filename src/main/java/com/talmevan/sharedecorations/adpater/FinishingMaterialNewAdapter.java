/*
 * Binds material cards with the name, a bare yuan price and a thumbnail whose relative path is
 * prefixed with the file host. The divider is hidden on the last two items, and thumbnail taps go
 * to the owner's item-child listener.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.MaterialsBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class FinishingMaterialNewAdapter extends BaseQuickAdapter<MaterialsBean, BaseViewHolder> {
    public FinishingMaterialNewAdapter(List<MaterialsBean> data) {
        super(R.layout.item_finish_material_new, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialsBean item) {
        holder.setText(R.id.tv_desc, item.getMaterialName() + "");
        holder.setText(R.id.tv_price, "¥" + item.getMaterialPrice());
        GlideUtils.loadConerImg(mContext, (ImageView) holder.getView(R.id.iv_head), AppSettings.FILE_HOST + item.getThumbnail(), 10);

        // Example: with 4 items, positions 2 and 3 hide the divider. Since both visibilities are
        // set explicitly, a recycled holder never keeps a stale state.
        if (holder.getAdapterPosition() == mData.size() - 1 || holder.getAdapterPosition() == mData.size() - 2) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }
        // Lets the owner's item-child click listener react to taps on the thumbnail.
        holder.addOnClickListener(R.id.iv_head);
    }
}

/*
 * Binds material cards with the name, a price labelled 价格 with a yuan sign, and a thumbnail loaded
 * from the file host. Each card's divider is hidden on the last two items. Thumbnail taps are sent
 * as child clicks to the owner's listener.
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

public class FinishingMaterialAdapter extends BaseQuickAdapter<MaterialsBean, BaseViewHolder> {
    public FinishingMaterialAdapter(List<MaterialsBean> data) {
        super(R.layout.item_finish_material_yl, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialsBean item) {
        holder.setText(R.id.tv_desc, item.getMaterialName() + "");
        holder.setText(R.id.tv_price, "价格：¥" + item.getMaterialPrice());
        GlideUtils.loadConerImg(mContext, (ImageView) holder.getView(R.id.iv_head), AppSettings.FILE_HOST + item.getThumbnail(), 10);

        // Example: with 6 items, positions 4 and 5 hide the divider and positions 0 to 3 show it;
        // with 1 item, position 0 matches size-1 and hides it.
        if (holder.getAdapterPosition() == mData.size() - 1 || holder.getAdapterPosition() == mData.size() - 2) {
            holder.setVisible(R.id.view, false);
        } else {
            holder.setVisible(R.id.view, true);
        }
        // Registers the thumbnail so that the owner's item-child click listener receives its taps.
        holder.addOnClickListener(R.id.iv_head);
    }
}

/*
 * Binds a material card with its name, price and a thumbnail whose path is appended to
 * AppSettings.FILE_HOST.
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

public class ShopsFinishingMaterialAdapter extends BaseQuickAdapter<MaterialsBean, BaseViewHolder> {
    public ShopsFinishingMaterialAdapter(List<MaterialsBean> data) {
        super(R.layout.item_shops_finish_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialsBean item) {

        helper.setText(R.id.tv_desc, item.getMaterialName()+"");
        helper.setText(R.id.tv_price,"价格：¥"+ item.getMaterialPrice());
        GlideUtils.loadConerImg(mContext, (ImageView) helper.getView(R.id.iv_head), AppSettings.FILE_HOST+item.getThumbnail(), 10);


        // The divider is hidden for the last two positions: with 6 items, positions 4 and 5 have
        // none. The home page shows these cards two to a row.
        if (helper.getAdapterPosition() == mData.size() - 1 || helper.getAdapterPosition() == mData.size() - 2) {
            helper.setVisible(R.id.view, false);
        } else helper.setVisible(R.id.view, true);
        // Taps on delete reach the host's item-child click listener.
        helper.addOnClickListener(R.id.tv_delete);
    }
}

/*
 * Lists materials as item_finish_material rows showing the name, the price and a rounded thumbnail
 * loaded from the file host. The divider under the last two rows is hidden.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.Home1Bean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class MaterialListAdapter extends BaseQuickAdapter<Home1Bean.MaterialsBean,BaseViewHolder> {
    public MaterialListAdapter(@Nullable List<Home1Bean.MaterialsBean> data) {
        super(R.layout.item_finish_material, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Home1Bean.MaterialsBean item) {
        helper.setText(R.id.tv_desc,""+item.getMaterialName());
        helper.setText(R.id.tv_price,"价格：¥"+item.getMaterialPrice());
        // The thumbnail path is relative and is prefixed with AppSettings.FILE_HOST; 10 is passed
        // on to GlideUtils.loadConerImg.
        GlideUtils.loadConerImg(mContext,(ImageView) helper.getView(R.id.iv_head), AppSettings.FILE_HOST+item.getThumbnail(),10);
        // The last two rows lose the divider view; with 6 items, positions 4 and 5 hide it. The
        // else branch restores it, because holders are recycled and may carry a hidden divider.
        if (helper.getAdapterPosition() == mData.size()-1 ||  helper.getAdapterPosition() == mData.size()-2){
            helper.setVisible(R.id.view,false);
        }else {
            helper.setVisible(R.id.view,true);
        }


    }
}

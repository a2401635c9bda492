/*
 * Binds a material search result to item_search_material with its name, a price line and a
 * rounded-corner thumbnail. The divider view shows on every row except the last two.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.SearchMaterialBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class SearchMaterialAdapter extends BaseQuickAdapter<SearchMaterialBean.DataListBean, BaseViewHolder> {
    public SearchMaterialAdapter(List< SearchMaterialBean.DataListBean> data) {
        super(R.layout.item_search_material, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMaterialBean.DataListBean item) {
        helper.setText(R.id.tv_desc,""+item.getMaterialName());
        helper.setText(R.id.tv_price,"价格：¥"+item.getMaterialPrice());

        ImageView ivLogo=helper.getView(R.id.iv_head);
        GlideUtils.loadConerImg(mContext,ivLogo,AppSettings.FILE_HOST+item.getThumbnail(),10);
        // With five items, positions 0 to 2 show the divider and positions 3 and 4 hide it. A list
        // of one or two items shows no divider. Visibility is set in both branches, so a recycled
        // row does not keep the previous row's state.
        if (helper.getAdapterPosition() != mData.size() - 1 && helper.getAdapterPosition() != mData.size() - 2) {
            helper.setVisible(R.id.view, true);
        } else {
            helper.setVisible(R.id.view, false);
        }


    }
}

/*
 * Binds a decorator search result to item_search_fitment, showing the name, a price line built
 * from the construction price, the info text, and a head image loaded from AppSettings.FILE_HOST
 * plus the header path.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.SearchFitmentBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class SearchFitmentAdaper extends BaseQuickAdapter<SearchFitmentBean.DataListBean, BaseViewHolder> {

    public SearchFitmentAdaper(List< SearchFitmentBean.DataListBean> data) {
        super(R.layout.item_search_fitment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  SearchFitmentBean.DataListBean item) {
        // Prefixing with an empty string turns a null value into the text null rather than passing
        // null to setText.
        helper.setText(R.id.tv_name,""+item.getDecoratorName());
        // For a construction price of 300, the text is the currency sign, then 300, then the
        // per-day suffix.
        helper.setText(R.id.tv_price,"¥"+item.getConstructPrice()+"/天");
        helper.setText(R.id.tv_content,""+item.getDecoratorInfo());
        GlideUtils.loadImg(mContext,(ImageView) helper.getView(R.id.iv_head),8,AppSettings.FILE_HOST+item.getDecoratorHeader());

    }
}

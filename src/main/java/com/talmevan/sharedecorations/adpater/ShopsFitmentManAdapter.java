/*
 * Binds a decorator card with its name, daily construction price, introduction, and a header image
 * loaded from AppSettings.FILE_HOST plus the stored path.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.DecoratorsBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class ShopsFitmentManAdapter extends BaseQuickAdapter<DecoratorsBean, BaseViewHolder> {

    public ShopsFitmentManAdapter(List<DecoratorsBean> data) {
        super(R.layout.item_shops_fitment_man, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DecoratorsBean item) {
        helper.setText(R.id.tv_name, item.getDecoratorName()+"");
        // A price of 300 shows as ¥300/天.
        helper.setText(R.id.tv_price, "¥" + item.getConstructPrice() + "/天");
        helper.setText(R.id.tv_content, item.getDecoratorInfo() + "");
        GlideUtils.loadImg(mContext, (ImageView) helper.getView(R.id.iv_head),8, AppSettings.FILE_HOST+item.getDecoratorHeader());
        // Taps on delete reach the item-child click listener, which the home title adapter turns
        // into a delete of type "2".
        helper.addOnClickListener(R.id.tv_delete);
    }
}

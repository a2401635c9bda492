/*
 * Binds each designer row with the name, the design style and a header image. The image path is
 * appended to the file host to form a full URL.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.Home1Bean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class DesignListAdapter extends BaseQuickAdapter<Home1Bean.DesignersBean, BaseViewHolder> {
    public DesignListAdapter(List<Home1Bean.DesignersBean> data) {
        super(R.layout.item_stylist, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Home1Bean.DesignersBean item) {
        // Appending an empty string turns the value into text, so a null name appears as the word
        // null.
        holder.setText(R.id.tv_name, item.getDesignerName() + "");
        holder.setText(R.id.tv_content, item.getDesignStyle() + "");
        // The stored header path is relative; prefixing FILE_HOST gives the URL that GlideUtils
        // loads.
        GlideUtils.loadImg(mContext, (ImageView) holder.getView(R.id.iv_head), 8, AppSettings.FILE_HOST + item.getDesignerHeader());

    }
}

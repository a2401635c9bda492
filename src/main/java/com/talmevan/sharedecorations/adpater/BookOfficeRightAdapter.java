package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.baselib.bean.FindMaterialBean;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;

import java.util.List;

public class BookOfficeRightAdapter extends BaseQuickAdapter<FindMaterialBean.ClassifiesBean.ChildListBean, BaseViewHolder> {
    public BookOfficeRightAdapter(List<FindMaterialBean.ClassifiesBean.ChildListBean> data) {
        super(R.layout.item_office_right, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindMaterialBean.ClassifiesBean.ChildListBean item) {
        holder.setText(R.id.tv_right_name, item.getClassifyName() + "");

        if(!TextUtils.isEmpty(item.getImage())){
            // A relative image path from the item is prefixed with the server host. Items with no
            // image path clear the view, so it shows no picture of an item bound there before.
            GlideUtils.loadImg(mContext, (ImageView) holder.getView(R.id.m_image_iv), 10, AppSettings.FILE_HOST + item.getImage());
        } else {
            Glide.with(mContext).clear((ImageView) holder.getView(R.id.m_image_iv));
        }


    }
}

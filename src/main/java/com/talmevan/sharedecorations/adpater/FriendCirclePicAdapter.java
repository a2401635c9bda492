/*
 * Loads each image path of a post into a grid cell, prefixing the file host. When the post has
 * more than one image, each cell gets a 100dp minimum height.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.talmevan.sharedecorations.utils.Util;

import java.util.List;

public class FriendCirclePicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Holds the same list handed to the base adapter, read only to count the images.
     */
    private final List<String> data;

    public FriendCirclePicAdapter(List<String> data) {
        super(R.layout.item_friend_circle_pic,data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView view = holder.getView(R.id.m_pic_iv);
        GlideUtils.loadImg(mContext,view,10, AppSettings.FILE_HOST+item);
        // A single image is left at its natural height. For two or more images, each cell is at
        // least 100dp tall, converted to pixels for the screen density.
        if(data!=null && data.size()>1){
            view.setMinimumHeight(Util.dpToPx(100,mContext));
        }
    }
}

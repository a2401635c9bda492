/*
 * Shows a list of image paths, one item_image row each, and loads every image with Glide from
 * FILE_HOST joined to the path.
 */
package com.talmevan.sharedecorations.adpater;

import com.talmevan.baselib.network.AppSettings;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmevan.sharedecorations.R;

import java.util.List;

public class StyleImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StyleImagesAdapter(List<String> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every bound path is logged, so the images being loaded can be followed in logcat as rows
        // scroll into view.
        Log.d(TAG, "convert: " + item);
        ImageView imageView = helper.getView(R.id.m_image_iv);
        Glide.with(mContext).load(AppSettings.FILE_HOST + item).into(imageView);
    }
}

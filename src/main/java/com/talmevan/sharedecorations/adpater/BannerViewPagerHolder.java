/*
 * Supplies the page view for an MZBanner. createView builds a full-size, centre-cropped ImageView,
 * and onBind loads the page's path into it through GlideUtils, prefixed with
 * AppSettings.FILE_HOST. onBind must follow createView on the same holder.
 */
package com.talmevan.sharedecorations.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talmevan.baselib.network.AppSettings;
import com.talmevan.sharedecorations.utils.GlideUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One banner page: a full-size picture loaded from the file host + the page's server path.
 */
public class BannerViewPagerHolder implements MZViewHolder<String> {

    /**
     * Set by createView and read by onBind. It holds only the last view this holder created.
     */
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, String path) {
        GlideUtils.loadImg(context, mImageView, 10, AppSettings.FILE_HOST + path);
    }
}

/*
 * Pages through full image URLs for ImageActivity, one zoomable PhotoView per page, loaded by
 * Glide with fit-center. A long press asks the activity to offer saving that URL, and a tap
 * finishes the activity. The context passed in has to be an ImageActivity, otherwise the casts
 * throw ClassCastException. Each page is keyed by the PhotoView that is added and returned.
 */
package com.talmevan.sharedecorations.adpater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.talmevan.sharedecorations.R;
import com.talmevan.sharedecorations.activity.image.ImageActivity;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    List<String> imgs;
    Context mContext;

    public MyViewPagerAdapter(Context mContext, List<String> imgs) {
        this.mContext = mContext;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.size();

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final String imgUrl = imgs.get(position);
        // The PhotoView, not the inflated root, is the view added to the pager and returned as the
        // page key.
        View view = LayoutInflater.from(mContext).inflate(R.layout.imageview, null);
        final PhotoView imageView = view.findViewById(R.id.iv_photo);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((ImageActivity)mContext).showSaveDialog(imgUrl);
                // Returning true consumes the long press, so it is not also treated as a tap that
                // would finish the activity.
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageActivity)mContext).finish();
            }
        });
        Glide.with(mContext).load(imgUrl)
                .fitCenter()
                .dontAnimate()
                .into(imageView);
        ((ViewPager) container).addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == object;
    }
}

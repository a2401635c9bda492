package com.talmevan.sharedecorations.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide. Radii are given in dp; a radius of 99 or more means a circle, which
 * is how the avatars are drawn.
 */
public class GlideUtils {

    private static final int CIRCLE_RADIUS = 99;

    private GlideUtils() {
    }

    /**
     * Loads url centre-cropped with rounded corners (or as a circle for radius 99).
     */
    public static void loadImg(Context context, ImageView imageView, int radius, String url) {
        Glide.with(context).load(url).apply(cornerOptions(context, radius)).into(imageView);
    }

    /**
     * Loads url as it is, without cropping.
     */
    public static void loadImg(Context context, ImageView imageView, String url) {
        // No options are given, so Glide picks the fit from the ImageView's scaleType.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a drawable or mipmap resource.
     */
    public static void loadImg(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Same as {@link #loadImg(Context, ImageView, int, String)} with the radius last.
     */
    public static void loadConerImg(Context context, ImageView imageView, String url, int radius) {
        loadImg(context, imageView, radius, url);
    }

    /**
     * Loads url cropped to a circle.
     */
    public static void setCirclePicture(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    private static RequestOptions cornerOptions(Context context, int radius) {
        // A radius of 99 or more gives a circle; 0 or less gives a plain centre-crop with square
        // corners.
        if (radius >= CIRCLE_RADIUS) {
            return RequestOptions.circleCropTransform();
        }
        if (radius <= 0) {
            return RequestOptions.centerCropTransform();
        }
        // The radius is converted from dp to px: 8 dp at density 2.75 gives 22 px. The floor of 1
        // is there because RoundedCorners rejects a radius of 0.
        int px = Math.max(1, Math.round(radius * context.getResources().getDisplayMetrics().density));
        // The crop runs first, so the corners are rounded on the cropped image rather than the
        // source.
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(px));
    }
}

/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for the support library): only the members this app calls. */
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The full-screen picture of the image viewer: the whole picture, centred.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub is a plain ImageView with no pinch or double-tap zoom, unlike PhotoView, which
        // zooms on both.
        setScaleType(ScaleType.FIT_CENTER);
    }
}

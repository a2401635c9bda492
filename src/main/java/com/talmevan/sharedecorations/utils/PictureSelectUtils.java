package com.talmevan.sharedecorations.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture / video picker. The choice comes back in the activity's onActivityResult
 * under the given request code; read it with PictureSelector.obtainMultipleResult(data).
 * Pictures are compressed, so LocalMedia.getCompressPath() is set.
 */
public class PictureSelectUtils {

    private PictureSelectUtils() {
    }

    /**
     * Up to maxNum pictures, answered under PictureConfig.CHOOSE_REQUEST (188).
     */
    public static void selectPic(int maxNum, Activity activity) {
        selectPic(maxNum, activity, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Up to maxNum pictures, answered under requestCode.
     */
    public static void selectPic(int maxNum, Activity activity, int requestCode) {
        // Creating from the activity sends the result to that activity's onActivityResult, not to
        // a fragment's.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * Up to maxNum videos, answered under requestCode. Videos are not compressed: read getPath().
     */
    public static void selectVideo(int maxNum, Activity activity, int requestCode) {
        // There is no compress call here, so getCompressPath() is not set for videos.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(maxNum)
                .forResult(requestCode);
    }
}

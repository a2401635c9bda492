/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for the support library): only the members this app calls. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureMimeType;

/**
 * The settings of one pick, sent by {@link #forResult(int)}.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private boolean compress;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * Pictures picked get a compressed copy (LocalMedia.getCompressPath()).
     */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * Asks the system for the files; the answer arrives in onActivityResult under requestCode.
     */
    public void forResult(int requestCode) {
        // This stub hands the pick to the system's ACTION_GET_CONTENT picker, unlike
        // PictureSelector, which opens its own album screen.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        if (maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.rememberRequest(mimeType, maxSelectNum, compress);
        Activity activity = selector.getActivity();
        try {
            if (selector.getFragment() != null) {
                selector.getFragment().startActivityForResult(intent, requestCode);
            } else if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            if (activity != null) {
                Toast.makeText(activity, "没有找到可以选择文件的应用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

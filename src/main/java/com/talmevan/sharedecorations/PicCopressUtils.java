/*
 * Binds picCompress to native-lib, which is loaded once when the class first initialises.
 */
package com.talmevan.sharedecorations;

import android.graphics.Bitmap;

public class PicCopressUtils {
    static {
        System.loadLibrary("native-lib");
    }

    public native static void picCompress(Bitmap bitmap,int width,String savePath);
}

package com.talmevan.sharedecorations.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.util.TypedValue;

import java.util.HashMap;

/**
 * Video frame and size helpers.
 */
public class Util {

    private static final String TAG = "Util";

    private Util() {
    }

    /**
     * Reads the first frame of a video on the network. It blocks while the video is fetched and
     * returns null when the address cannot be read.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An empty header map selects the network form of setDataSource. A bad or unreachable
            // address throws a RuntimeException, which is caught below.
            retriever.setDataSource(videoUrl, new HashMap<String, String>());
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            Log.e(TAG, "getNetVideoBitmap: " + videoUrl, e);
        } finally {
            try {
                // Release runs on every path. Its exceptions are only logged, so a frame already
                // read is still returned.
                retriever.release();
            } catch (Exception e) {
                Log.e(TAG, "getNetVideoBitmap release", e);
            }
        }
        return bitmap;
    }

    /**
     * dp to pixels for the context's screen density.
     */
    public static int dpToPx(int dp, Context context) {
        // The result is rounded to the nearest pixel: 16 dp at density 3.0 gives 48 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}

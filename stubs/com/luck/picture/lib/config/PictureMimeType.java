/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for the support library): only the members this app calls. */
package com.luck.picture.lib.config;

/**
 * Which kind of media the picker offers.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}

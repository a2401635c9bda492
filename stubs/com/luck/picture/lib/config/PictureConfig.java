/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for the support library): only the members this app calls. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code the app uses by default when it opens the picker. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}

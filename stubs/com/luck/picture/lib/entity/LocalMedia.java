/* Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for the support library): only the members this app calls. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked file. path is a readable file on this device (a video's is its file:// uri from
 * Android Q on); compressPath is the compressed copy of a picture (null when the request did not
 * ask for compression).
 */
public class LocalMedia implements Serializable {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}

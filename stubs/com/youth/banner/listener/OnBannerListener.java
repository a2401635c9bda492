/* Stand-in for banner 1.4 (com.youth.banner, not served for the support library): only the members this app calls. */
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * @param position index of the clicked picture in the list given to setImages
     */
    void OnBannerClick(int position);
}

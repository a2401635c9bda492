/* Stand-in for MZBannerView (com.zhouwei.mzbanner, not served for the support library): only the members this app calls. */
package com.zhouwei.mzbanner.holder;

/**
 * Gives a new page holder for each banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}

/*
 * Stands in for MZBannerView's MZHolderCreator (com.zhouwei.mzbanner, not served): gives a new
 * holder for each banner page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}

/*
 * Abstract base for a banner item binding. It exposes the rounded image, layout and title views,
 * and holds the click listener, banner bean and position that subclasses bind onto them.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class VipBannerBinding extends ViewDataBinding {

	// views
	@NonNull
	public final com.makeramen.roundedimageview.RoundedImageView bannerImage;
	@NonNull
	public final android.widget.LinearLayout bannerLayout;
	@NonNull
	public final android.widget.TextView bannerTitle;
	// variables
	protected android.view.View.OnClickListener clickListener;
	protected com.welvenor.sharemall.data.entity.vip.VipStoreEntity.BannerBean banner;
	/**
	 * Nullable boxed position, as supplied through the binding variable.
	 */
	protected Integer position;

	protected VipBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
		, com.makeramen.roundedimageview.RoundedImageView bannerImage
		, android.widget.LinearLayout bannerLayout
		, android.widget.TextView bannerTitle
		) {
		// localFieldCount is passed straight to ViewDataBinding; onFieldChange below never asks
		// for a rebind.
		super(bindingComponent, root, localFieldCount);
		this.bannerImage = bannerImage;
		this.bannerLayout = bannerLayout;
		this.bannerTitle = bannerTitle;
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

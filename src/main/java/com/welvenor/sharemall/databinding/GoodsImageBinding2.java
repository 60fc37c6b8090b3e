/*
 * Abstract base for the earn-item binding: it exposes the image container and price view that the
 * subclass takes from its slot array, and it holds the goods and position fields that the subclass
 * setters write and executeBindings reads.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class GoodsImageBinding2 extends ViewDataBinding {

	// views
	@NonNull
	public final android.widget.FrameLayout imageContainer;
	@NonNull
	public final com.welvenor.sharemall.widget.MoneyUnitTextView priceView;
	// variables
	protected com.welvenor.sharemall.data.entity.good.GoodsListEntity goodsItem;
	protected Integer position;

	protected GoodsImageBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
		, android.widget.FrameLayout imageContainer
		, com.welvenor.sharemall.widget.MoneyUnitTextView priceView
		) {
		// The subclass passes 0 here, which matches onFieldChange never asking for a rebind.
		super(bindingComponent, root, localFieldCount);
		this.imageContainer = imageContainer;
		this.priceView = priceView;
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

/*
 * Abstract base for the selectable goods row binding. It holds the twelve views that the concrete
 * binding casts from its slot array, and the goods, click listener and checked fields that the
 * concrete setters write. setChecked is declared abstract so callers holding this type can switch
 * selection mode.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class GoodsSelectBaseBinding extends ViewDataBinding {

	// views
	@NonNull
	public final android.widget.CheckBox checkBox;
	@NonNull
	public final android.widget.FrameLayout containerLayout;
	@NonNull
	public final android.widget.ImageView checkIcon;
	@NonNull
	public final android.widget.ImageView arrowIcon;
	@NonNull
	public final android.widget.LinearLayout bottomLayout;
	@NonNull
	public final android.widget.LinearLayout titleLayout;
	@NonNull
	public final android.widget.RelativeLayout itemLayout;
	@NonNull
	public final android.widget.RelativeLayout rootLayout;
	@NonNull
	public final com.welvenor.sharemall.widget.MoneyUnitTextView priceView;
	@NonNull
	public final android.widget.TextView remarkView;
	@NonNull
	public final android.widget.TextView spikeView;
	@NonNull
	public final com.welvenor.sharemall.widget.GoodsTitleSkinTextView titleView;
	// variables
	protected com.welvenor.sharemall.data.entity.good.GoodsListEntity goodsItem;
	/**
	 * The concrete binding attaches this one listener to checkBox, checkIcon and arrowIcon.
	 */
	protected android.view.View.OnClickListener clickListener;
	/**
	 * May be null; the concrete binding unboxes null as false.
	 */
	protected Boolean checked;

	protected GoodsSelectBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
		, android.widget.CheckBox checkBox
		, android.widget.FrameLayout containerLayout
		, android.widget.ImageView checkIcon
		, android.widget.ImageView arrowIcon
		, android.widget.LinearLayout bottomLayout
		, android.widget.LinearLayout titleLayout
		, android.widget.RelativeLayout itemLayout
		, android.widget.RelativeLayout rootLayout
		, com.welvenor.sharemall.widget.MoneyUnitTextView priceView
		, android.widget.TextView remarkView
		, android.widget.TextView spikeView
		, com.welvenor.sharemall.widget.GoodsTitleSkinTextView titleView
		) {
		// The subclass passes 0 observable fields, which matches onFieldChange returning false.
		super(bindingComponent, root, localFieldCount);
		this.checkBox = checkBox;
		this.containerLayout = containerLayout;
		this.checkIcon = checkIcon;
		this.arrowIcon = arrowIcon;
		this.bottomLayout = bottomLayout;
		this.titleLayout = titleLayout;
		this.itemLayout = itemLayout;
		this.rootLayout = rootLayout;
		this.priceView = priceView;
		this.remarkView = remarkView;
		this.spikeView = spikeView;
		this.titleView = titleView;
	}
	/**
	 * The implementation marks a dirty bit and requests a rebind; the change reaches the views
	 * only on the next executeBindings.
	 */
	public abstract void setChecked(@Nullable Boolean Checked);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

/*
 * Binds a goods entity, a click listener and a checked flag onto a selectable goods row. The bits
 * are 0x1 for goods, 0x2 for the listener, 0x4 for checked and 0x8 for all, set by invalidateAll.
 * executeBindings uses mask 0x9 for goods content, 0xa for the listeners and 0xc for the
 * selection-mode visibility. The checked variable switches between selection mode (check box
 * shown, icons hidden) and normal mode. The entity's own isChecked value sets whether the check
 * box is ticked.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class GoodsSelectBinding extends GoodsSelectBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts emptyBindingComponent = null;

	@Nullable
	private static final SparseIntArray viewsWithIds;
	static  {
		// A 14-slot array; four views are found by id into slots 10 to 13, and the rest come from
		// the layout's bound views.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.fl_image, 10);
		viewsWithIds.put(R.id.ll_title, 11);
		viewsWithIds.put(R.id.ll_bottom, 12);
		viewsWithIds.put(R.id.tv_spike, 13);
	}
	// views
	@NonNull
	private final com.welvenor.baselibrary.widget.RoundImageView imageView;
	@NonNull
	private final android.widget.TextView shareView;
	// runtime
	private long dirtyFlags = -1;

	public GoodsSelectBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, emptyBindingComponent, viewsWithIds));
	}
	private GoodsSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The twelve base views come from fixed slots in the base constructor's parameter order;
		// slot 0 is the root layout.
		super(bindingComponent, root, 0
			, (android.widget.CheckBox) bindings[1]
			, (android.widget.FrameLayout) bindings[10]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.LinearLayout) bindings[12]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.RelativeLayout) bindings[7]
			, (android.widget.RelativeLayout) bindings[0]
			, (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[6]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[13]
			, (com.welvenor.sharemall.widget.GoodsTitleSkinTextView) bindings[3]
			);
		// Tags are cleared on the bound views; the four views found by id at slots 10 to 13 are
		// left as they are.
		this.checkBox.setTag(null);
		this.checkIcon.setTag(null);
		this.arrowIcon.setTag(null);
		this.imageView = (com.welvenor.baselibrary.widget.RoundImageView) bindings[2];
		this.imageView.setTag(null);
		this.shareView = (android.widget.TextView) bindings[8];
		this.shareView.setTag(null);
		this.itemLayout.setTag(null);
		this.rootLayout.setTag(null);
		this.priceView.setTag(null);
		this.remarkView.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 lies in masks 0x9, 0xa and 0xc, so a full invalidate refreshes all three
				// groups.
				dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// The BR id for the checked flag is BR.selected, which is routed to setChecked.
		if (BR.entity == variableId) {
			setGoodsItem((com.welvenor.sharemall.data.entity.good.GoodsListEntity) variable);
		}
		else if (BR.clickListener == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		}
		else if (BR.selected == variableId) {
			setChecked((Boolean) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
		this.clickListener = ClickListener;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.clickListener);
		super.requestRebind();
	}
	public void setGoodsItem(@Nullable com.welvenor.sharemall.data.entity.good.GoodsListEntity GoodsItem) {
		this.goodsItem = GoodsItem;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.entity);
		super.requestRebind();
	}
	/**
	 * Bit 0x4 touches only the visibility group; the check box's ticked state is not changed here.
	 */
	@Override
	public void setChecked(@Nullable Boolean Checked) {
		this.checked = Checked;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.selected);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// A local snapshot of the flags, cleared under the lock, so bits set during the bind are
		// kept for the next pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.welvenor.sharemall.data.entity.good.GoodsListEntity GoodsItem = this.goodsItem;
		android.view.View.OnClickListener ClickListener = this.clickListener;
		Boolean checked = this.checked;
		java.lang.String oimgUrl = null;
		int checkBoxVisibility = 0;
		java.lang.String otitle = null;
		java.lang.String remark = null;
		java.lang.String strPrice = null;
		java.lang.String strShare = null;
		int adapterShareVal = 0;
		boolean itemChecked = false;

		if ((dirtyFlags & 0x9L) != 0) {
			java.lang.String oprice = null;
			java.lang.String share = null;
			boolean valShareShow = false;
			if(GoodsItem!= null) {
				oimgUrl = GoodsItem.getImg_url();
				otitle = GoodsItem.getTitle();
				remark = GoodsItem.getRemark();
				// itemChecked stays false for a null entity; it ticks the check box and is
				// independent of the checked variable.
				itemChecked = GoodsItem.isChecked();
				oprice = GoodsItem.getPrice();
				share = GoodsItem.getShare();
				valShareShow = GoodsItem.getShareShow();
			}


			if((dirtyFlags & 0x9L) != 0) {
				if(valShareShow) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}


			double dPrice = ListUtils.toDouble(oprice);
			double dShare = ListUtils.toDouble(share);
			// itemLayout is visible only when getShareShow is true; a null entity leaves it false,
			// so the layout is GONE.
			adapterShareVal = valShareShow ? View.VISIBLE : View.GONE;
			java.lang.String formatPrice = com.welvenor.baselibrary.utils.FormatUtils.formatDouble(dPrice);
			java.lang.String formatShare = com.welvenor.baselibrary.utils.FormatUtils.formatDouble(dShare);
			strPrice = priceView.getResources().getString(R.string.sharemall_format_goods_price, formatPrice);
			// Share is parsed and formatted the same way as price and uses the same price format
			// string.
			strShare = shareView.getResources().getString(R.string.sharemall_format_goods_price, formatShare);
		}

		int iconVisibility = 0;
		if ((dirtyFlags & 0xcL) != 0) {
			// A null checked value unboxes to false, which means normal mode.
			boolean checkedBool = ViewDataBinding.safeUnbox(checked);

			if((dirtyFlags & 0xcL) != 0) {
				if(checkedBool) {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x100L;
				}
			}

			// selection mode shows the check box and hides both icons
			iconVisibility = checkedBool ? View.GONE : View.VISIBLE;
			// checkBoxVisibility starts at 0, which is View.VISIBLE, so only the false case needs
			// setting: true shows the box and hides both icons, false does the reverse.
			if (!checkedBool) {
				checkBoxVisibility = View.GONE;
			}
		}

		// Mask 0xa: listener changed or full invalidate; the same listener instance goes on all
		// three views.
		if ((dirtyFlags & 0xaL) != 0) {
				this.checkBox.setOnClickListener(ClickListener);
				this.checkIcon.setOnClickListener(ClickListener);
				this.arrowIcon.setOnClickListener(ClickListener);
		}
		if ((dirtyFlags & 0x9L) != 0) {
				android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
				com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.imageView, oimgUrl);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.shareView, strShare);
				this.itemLayout.setVisibility(adapterShareVal);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, strPrice);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, remark);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, otitle);
		}
		// Visibility is written only when checked changed or on a full invalidate, so a goods
		// update leaves selection mode as it was.
		if ((dirtyFlags & 0xcL) != 0) {
				this.checkBox.setVisibility(checkBoxVisibility);
				this.checkIcon.setVisibility(iconVisibility);
				this.arrowIcon.setVisibility(iconVisibility);
		}
	}
}

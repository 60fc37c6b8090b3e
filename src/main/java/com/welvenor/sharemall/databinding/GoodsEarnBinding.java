/*
 * Binds one goods entity and a list position onto a row that shows an image, title, price, old
 * price and an earn amount. The setters record what changed as bits in dirtyFlags (0x1 goods, 0x2
 * position) and request a rebind. invalidateAll sets 0x4, which stands for everything.
 * executeBindings takes and clears those bits under the lock. It then refreshes only the groups
 * they select: mask 0x5 for the goods-derived text, image and visibility, and mask 0x6 for the
 * side margins. The image container, the price view and both variables live in GoodsImageBinding2.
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

public class GoodsEarnBinding extends GoodsImageBinding2 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts emptyBindingComponent = null;

	@Nullable
	private static final SparseIntArray viewsWithIds;
	static  {
		// mapBindings fills a 7-slot array; only fl_image is found by id, at index 6, and indices
		// 0 to 5 come from the layout's bound views.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.fl_image, 6);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout earnLayout;
	@NonNull
	private final com.welvenor.baselibrary.widget.RoundImageView imageView;
	@NonNull
	private final android.widget.TextView earnView;
	@NonNull
	private final com.welvenor.sharemall.widget.GoodsTitleSkinTextView titleView;
	@NonNull
	private final com.welvenor.sharemall.widget.StrikeTextView oldPriceView;
	// runtime
	private long dirtyFlags = -1;

	public GoodsEarnBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The public constructor only builds the slot array; the private one casts each slot to
		// its view type, so slot numbers must match the layout.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, emptyBindingComponent, viewsWithIds));
	}
	private GoodsEarnBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount is 0 because nothing observable is bound; slot 6 becomes the image
		// container and slot 4 the price view held by the base.
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[6]
			, (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[4]
			);
		this.earnLayout = (android.widget.LinearLayout) bindings[0];
		// Each bound view has its tag cleared once it has been fetched from the slot array.
		this.earnLayout.setTag(null);
		this.imageView = (com.welvenor.baselibrary.widget.RoundImageView) bindings[1];
		this.imageView.setTag(null);
		this.earnView = (android.widget.TextView) bindings[2];
		this.earnView.setTag(null);
		this.titleView = (com.welvenor.sharemall.widget.GoodsTitleSkinTextView) bindings[3];
		this.titleView.setTag(null);
		this.oldPriceView = (com.welvenor.sharemall.widget.StrikeTextView) bindings[5];
		this.oldPriceView.setTag(null);
		this.priceView.setTag(null);
		setRootTag(root);
		// Schedules the first full bind, so views are filled even if no setter is ever called.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 lies in both masks 0x5 and 0x6, so a full invalidate refreshes both the
				// content group and the margin group.
				dirtyFlags = 0x4L;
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
		// Unknown ids return false and leave the flags untouched; a value of the wrong type fails
		// at the cast.
		if (BR.entity == variableId) {
			setGoodsItem((com.welvenor.sharemall.data.entity.good.GoodsListEntity) variable);
		}
		else if (BR.position == variableId) {
			setPosition((Integer) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	/**
	 * Only stores the value and marks bit 0x1; views change later, when executeBindings runs.
	 */
	public void setGoodsItem(@Nullable com.welvenor.sharemall.data.entity.good.GoodsListEntity GoodsItem) {
		this.goodsItem = GoodsItem;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.entity);
		super.requestRebind();
	}
	/**
	 * Bit 0x2 affects only the margin group, so a position change does not reload the image or the
	 * texts.
	 */
	public void setPosition(@Nullable Integer Position) {
		this.position = Position;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.position);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and zeroing under the lock means a setter that runs during a bind sets bits for
		// the next pass instead of losing them.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.welvenor.sharemall.data.entity.good.GoodsListEntity GoodsItem = this.goodsItem;
		Integer post = this.position;
		java.lang.String oimgUrl = null;
		int earnViewVisibility = 0;
		java.lang.String strEarn = null;
		java.lang.String oldPrice2 = null;
		java.lang.String title = null;
		java.lang.String formatOldPrice = null;

		if ((dirtyFlags & 0x5L) != 0) {
			java.lang.String price = null;
			java.lang.String price2 = null;
			java.lang.String oldPrice = null;
			// With a null entity, every source string stays null before parsing.
			if(GoodsItem!= null) {
				oimgUrl = GoodsItem.getImg_url();
				title = GoodsItem.getTitle();
				price = GoodsItem.getPrice();
				price2 = GoodsItem.getShare();
				oldPrice = GoodsItem.getOld_price();
			}


			double dPrice = ListUtils.toDouble(price);
			double dEarn = ListUtils.toDouble(price2);
			double dOldPrice = ListUtils.toDouble(oldPrice);
			java.lang.String formatOperice = com.welvenor.baselibrary.utils.FormatUtils.formatDouble(dPrice);
			// The earn view is shown only when share parses to more than zero; for example, share
			// "0" makes it GONE.
			boolean isEarn = (dEarn > 0);
			java.lang.String formatEarn = com.welvenor.baselibrary.utils.FormatUtils.formatDouble(dEarn);
			formatOldPrice = com.welvenor.baselibrary.utils.FormatUtils.formatDouble(dOldPrice);

			if((dirtyFlags & 0x5L) != 0) {
				if(isEarn) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}

			// oldPrice2 holds the current price run through sharemall_format_goods_price and goes
			// to priceView; oldPriceView gets only the bare formatDouble result.
			oldPrice2 = priceView.getResources().getString(R.string.sharemall_format_goods_price, formatOperice);
			earnViewVisibility = isEarn ? View.VISIBLE : View.GONE;
			strEarn = earnView.getResources().getString(R.string.sharemall_format_money_earn, formatEarn);
		}

		float firstMargin = 0;
		float secondMargin = 0;
		if ((dirtyFlags & 0x6L) != 0) {
			// the wider spacing switches sides with the parity of the position
			int parity = ViewDataBinding.safeUnbox(post) % 2;
			// safeUnbox turns a null position into 0, which counts as even; a negative odd
			// position gives -1 in Java, so both flags are false and both margins use d_10.
			boolean isOdd = parity == 1;
			boolean isEven = parity == 0;

			if((dirtyFlags & 0x6L) != 0) {
				if(isOdd) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
			if((dirtyFlags & 0x6L) != 0) {
				if(isEven) {
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x80L;
				}
			}

			// Position 3: parity 1, left d_10, right d_16. Position 4: parity 0, left d_16, right
			// d_10.
			secondMargin = earnLayout.getResources().getDimension(isOdd ? R.dimen.d_16 : R.dimen.d_10);
			firstMargin = earnLayout.getResources().getDimension(isEven ? R.dimen.d_16 : R.dimen.d_10);
		}

		if ((dirtyFlags & 0x6L) != 0) {
				// Margins are written only when position changed or on a full invalidate.
				com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginLeft(this.earnLayout, firstMargin);
				com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginRight(this.earnLayout, secondMargin);
		}
		if ((dirtyFlags & 0x5L) != 0) {
				// All goods-derived views are written together, so a goods change refreshes every
				// one of them.
				com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.imageView, oimgUrl);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.earnView, strEarn);
				this.earnView.setVisibility(earnViewVisibility);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceView, formatOldPrice);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, oldPrice2);
		}
	}
}

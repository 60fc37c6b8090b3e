/*
 * Binds a goods entity and a click listener onto a product list row: cover, title, remark tag,
 * price, share price, a sales line, and two views toggled by the hand-shop flag. setGoodsItem sets
 * bit 0x1 and setClickListener sets bit 0x4; each then requests a rebind. setChecked and
 * setPosition only store into base fields, without marking anything dirty. invalidateAll sets
 * 0x10, the all bit. executeBindings clears the flags, then refreshes content under mask 0x11 and
 * listeners under mask 0x14.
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

public class GoodsListItemBinding3 extends GoodsItemBindingBase {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts emptyBindingComponent = null;

	@Nullable
	private static final SparseIntArray viewsWithIds;
	static  {
		// An 11-slot array; relativeLayout and tv_spike are found by id into slots 9 and 10, and
		// the rest come from the layout's bound views.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.relativeLayout, 9);
		viewsWithIds.put(R.id.tv_spike, 10);
	}
	// views
	@NonNull
	private final android.support.constraint.ConstraintLayout rootLayout4;
	@NonNull
	private final android.widget.TextView sharePriceView;
	// runtime
	private long dirtyFlags = -1;

	public GoodsListItemBinding3(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, emptyBindingComponent, viewsWithIds));
	}
	private GoodsListItemBinding3(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The views held by the base come from fixed slots in the order of its constructor's
		// parameters, so reordering either side mixes up the views.
		super(bindingComponent, root, 0
			, (android.widget.RelativeLayout) bindings[9]
			, (com.welvenor.sharemall.widget.EquiRoundImageView) bindings[1]
			, (com.welvenor.sharemall.widget.GoodsTitleSkinTextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (com.welvenor.sharemall.widget.MoneyUnitTextView) bindings[4]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[10]
			);
		this.rootLayout4 = (android.support.constraint.ConstraintLayout) bindings[0];
		this.rootLayout4.setTag(null);
		this.sharePriceView = (android.widget.TextView) bindings[5];
		this.sharePriceView.setTag(null);
		// Views held by the base also have their tags cleared, since this class binds them.
		this.imgCover.setTag(null);
		this.tvGoodsTitle.setTag(null);
		this.tvPriceTag.setTag(null);
		this.tvPrice.setTag(null);
		this.tvOldPrice.setTag(null);
		this.tvSales.setTag(null);
		this.tvStock.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 lies in both masks 0x11 and 0x14, so the first bind fills content and
				// listeners alike.
				dirtyFlags = 0x10L;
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
		// Returns true for checked and position too, even though their setters request no rebind.
		if (BR.entity == variableId) {
			setGoodsItem((com.welvenor.sharemall.data.entity.good.GoodsListEntity) variable);
		}
		else if (BR.checked == variableId) {
			setChecked((Boolean) variable);
		}
		else if (BR.clickListener == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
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
	 * Bit 0x4 only re-sets the click listeners; the content group is left alone.
	 */
	public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
		this.clickListener = ClickListener;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.clickListener);
		super.requestRebind();
	}
	public void setGoodsItem(@Nullable com.welvenor.sharemall.data.entity.good.GoodsListEntity GoodsItem) {
		this.goods = GoodsItem;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.entity);
		super.requestRebind();
	}
	/**
	 * Unlike setGoodsItem, this sets no dirty bit, sends no notification and requests no rebind.
	 */
	public void setChecked(@Nullable Boolean Checked) {
		this.flag = Checked;
	}
	public void setPosition(@Nullable Integer Position) {
		// Like setChecked, this only stores the value in the base field.
		this.rank = Position;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// A local snapshot of the flags, with the field cleared under the lock, so new setter bits
		// go to the next pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.welvenor.sharemall.data.entity.good.GoodsListEntity GoodsItem = this.goods;
		android.view.View.OnClickListener ClickListener = this.clickListener;
		java.lang.String oimgurl = null;
		java.lang.String otitle = null;
		java.lang.String remark = null;
		java.lang.String strPrice = null;
		java.lang.String price2 = null;
		java.lang.String formatPrice = null;
		int salesVisibility = 0;
		int stockVisibility = 0;

		// Mask 0x11: goods changed or full invalidate.
		if ((dirtyFlags & 0x11L) != 0) {
			int handshop = 0;
			java.lang.String oprice = null;
			java.lang.String deal_num = null;
			java.lang.String share = null;
			if(GoodsItem!= null) {
				oimgurl = GoodsItem.getImg_url();
				handshop = GoodsItem.getIs_hand_shop();
				otitle = GoodsItem.getTitle();
				remark = GoodsItem.getRemark();
				oprice = GoodsItem.getPrice();
				deal_num = GoodsItem.getDeal_num();
				share = GoodsItem.getShare();
			}
			// handshop stays 0 for a null entity, which shows tvSales and hides tvStock.
			boolean isHandshop = handshop == 1;

			double dPrice = ListUtils.toDouble(oprice);
			// strPrice is the sales text built from deal_num with sharemall_format_goods_sale, and
			// it is written to tvOldPrice.
			strPrice = tvOldPrice.getResources().getString(R.string.sharemall_format_goods_sale, deal_num);
			price2 = sharePriceView.getResources().getString(R.string.sharemall_format_goods_price, share);

			if((dirtyFlags & 0x11L) != 0) {
				if(isHandshop) {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
				}
			}

			// is_hand_shop == 1 shows tvStock and hides tvSales, otherwise the reverse
			stockVisibility = isHandshop ? View.VISIBLE : View.GONE;
			salesVisibility = isHandshop ? View.GONE : View.VISIBLE;
			java.lang.String formatoPrice = com.welvenor.baselibrary.utils.FormatUtils.formatDouble(dPrice);
			// Price "12.5" is parsed, formatted by formatDouble, then wrapped in
			// sharemall_format_goods_price for tvPrice.
			formatPrice = tvPrice.getResources().getString(R.string.sharemall_format_goods_price, formatoPrice);
		}

		if ((dirtyFlags & 0x11L) != 0) {
				// All goods-derived views are written together under the same mask that computed
				// their values.
				android.databinding.adapters.TextViewBindingAdapter.setText(this.sharePriceView, price2);
				com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.imgCover, oimgurl);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsTitle, otitle);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceTag, remark);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, formatPrice);
				android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPrice, strPrice);
				this.tvSales.setVisibility(salesVisibility);
				this.tvStock.setVisibility(stockVisibility);
		}
		if ((dirtyFlags & 0x14L) != 0) {
				// One listener goes on both tvSales and tvStock; which of them can be seen depends
				// on is_hand_shop.
				this.tvSales.setOnClickListener(ClickListener);
				this.tvStock.setOnClickListener(ClickListener);
		}
	}
}

/*
 * Binds one goods row to a GoodsDetailedEntity. Each setter stores its variable, sets a dirty bit
 * and requests a rebind; executeBindings later snapshots the bits and pushes only the affected
 * values into the views. Bit 0x1 marks goods, 0x2 the click listener, 0x4 the checked listener and
 * 0x10 a full invalidate, so each update block tests its own bit together with 0x10. The check box
 * is two-way: its state is set from goods, and user changes flow back through
 * checkBoxCheckedAttrChanged into goods.setChecked. mDirtyFlags is read and written under
 * synchronized(this).
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.RoundImageView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.widget.GoodsTitleSkinTextView;
import com.welvenor.sharemall.widget.StrikeTextView;

public class GoodsDetailItemBinding extends GoodsDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 11 to 15 are views found by id; slots 0 to 10 are the root and the views marked
        // with binding tags in the layout.
        viewsWithIds.put(R.id.rl_content, 11);
        viewsWithIds.put(R.id.ll_good, 12);
        viewsWithIds.put(R.id.ll_good_detail, 13);
        viewsWithIds.put(R.id.ll_over, 14);
        viewsWithIds.put(R.id.tv_over, 15);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final GoodsTitleSkinTextView goodsTitle;
    @NonNull
    private final TextView valueNamesText;
    @NonNull
    private final TextView priceNow;
    @NonNull
    private final StrikeTextView priceOld;

    public GoodsDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot per indexed view from 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private GoodsDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 becomes titleText, which executeBindings fills with the formatted count, and slot
        // 15 (tv_over) becomes specText.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (RoundImageView) bindings[2]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (ImageView) bindings[8]
                , (TextView) bindings[15]
                , (ImageView) bindings[10]
        );
        this.badgeText.setTag(null);
        this.addButton.setTag(null);
        this.cartButton.setTag(null);
        this.checkBox.setTag(null);
        this.coverImage.setTag(null);
        // Views with no public field in the base class are cast out of the same array and kept
        // private here.
        this.goodsTitle = (GoodsTitleSkinTextView) bindings[4];
        this.goodsTitle.setTag(null);
        this.priceNow = (TextView) bindings[6];
        this.priceNow.setTag(null);
        this.priceOld = (StrikeTextView) bindings[7];
        this.priceOld.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueNamesText = (TextView) bindings[5];
        this.valueNamesText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 on its own marks everything dirty, because every block in executeBindings tests
            // a mask that contains it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id is routed to its setter, and any other id returns false. A null passed for
        // BR.selected fails on the boolean unboxing with a NullPointerException, and a value of
        // the wrong type fails its cast with a ClassCastException.
        if (BR.entity == variableId) {
            setGoods((GoodsDetailedEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.checkedListener == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        } else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(@Nullable GoodsDetailedEntity goods) {
        this.goods = goods;
        synchronized (this) {
            // No view is touched here; the new goods reach the views on the pass that
            // requestRebind schedules.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setCheckedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkedListener);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during the pass
        // sets bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsDetailedEntity goods = this.goods;
        View.OnClickListener clickListener = this.clickListener;
        CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;
        String goodsImgUrl = null;
        Drawable checkBoxDrawable;
        boolean checkBoxEnabled;
        int badgeVisibility;
        String goodsTitle;
        String goodsValueNames;
        String goodsShowOldPrice;
        String goodsShowPrice;
        boolean addButtonEnabled;
        String goodsNumText;
        boolean goodsChecked;

        // Reached when goods changed or on a full invalidate; the goods values are read once here
        // and reused by the view updates below.
        if ((dirtyFlags & 0x11L) != 0) {
            String goodsNum;
            boolean goodsSecKill;
            boolean goodsUnableBuy;
            if (goods != null) {
                goodsImgUrl = goods.getImg_url();
                goodsNum = goods.getNum();
                goodsSecKill = goods.isSecKill();
                goodsTitle = goods.getTitle();
                goodsChecked = goods.isChecked();
                goodsValueNames = goods.getValue_names();
                goodsShowOldPrice = goods.getShowOldPrice();
                goodsShowPrice = goods.getShowPrice();
                goodsUnableBuy = goods.unableBuy();
            } else {
                goodsNum = null;
                goodsTitle = null;
                goodsValueNames = null;
                goodsShowOldPrice = null;
                goodsShowPrice = null;
                goodsUnableBuy = false;
                goodsSecKill = false;
                goodsChecked = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= goodsSecKill ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= goodsUnableBuy ? 0x100L : 0x80L;
            }
            // The count string is converted twice through ListUtils: the double feeds the
            // displayed text and the float the add button's state. For example, a count that
            // converts to 3 gives 3.0 > 1 and enables the button, while one that converts to 1
            // disables it.
            double goodsNumDouble = ListUtils.toDouble(goodsNum);
            float goodsNumFloat = ListUtils.toFloat(goodsNum);
            // The badge shows only for sec-kill goods; otherwise it is GONE and takes no space.
            badgeVisibility = goodsSecKill ? android.view.View.VISIBLE : android.view.View.GONE;
            // Goods that cannot be bought get the check_enable_gold drawable and a disabled box;
            // all other goods get check_btn_gold and stay enabled.
            if (goodsUnableBuy) {
                checkBoxDrawable = getDrawableFromResource(this.checkBox, R.drawable.sharemall_selector_check_enable_gold);
            } else {
                checkBoxDrawable = getDrawableFromResource(this.checkBox, R.drawable.sharemall_selector_check_btn_gold);
            }
            checkBoxEnabled = !goodsUnableBuy;
            goodsNumText = ListUtils.formatNumber(goodsNumDouble);
            // the decrease button only works while more than one item is selected
            addButtonEnabled = goodsNumFloat > 1.0F;
        } else {
            // These defaults are never applied, because the view updates below run under the same
            // 0x11 mask.
            checkBoxDrawable = null;
            goodsTitle = null;
            goodsValueNames = null;
            goodsShowPrice = null;
            goodsShowOldPrice = null;
            goodsNumText = null;
            goodsChecked = false;
            checkBoxEnabled = false;
            badgeVisibility = 0;
            addButtonEnabled = false;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // On a full pass, setChecked runs before the listeners are installed below, so setting
            // the initial state does not call them. On later goods changes, the installed
            // listeners fire if the state differs, and the inverse listener writes the same value
            // back into goods.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, goodsChecked);
            // The same drawable is set through both the start adapter and the left adapter.
            TextViewBindingAdapter.setDrawableStart(this.checkBox, checkBoxDrawable);
            TextViewBindingAdapter.setDrawableLeft(this.checkBox, checkBoxDrawable);
            this.checkBox.setEnabled(checkBoxEnabled);
            ImageBindingAdapter.loadImage(this.coverImage, goodsImgUrl);
            TextViewBindingAdapter.setText(this.goodsTitle, goodsTitle);
            TextViewBindingAdapter.setText(this.valueNamesText, goodsValueNames);
            TextViewBindingAdapter.setText(this.priceNow, goodsShowPrice);
            TextViewBindingAdapter.setText(this.priceOld, goodsShowOldPrice);
            // titleText displays the formatted count.
            TextViewBindingAdapter.setText(this.titleText, goodsNumText);
            this.badgeText.setVisibility(badgeVisibility);
            this.addButton.setEnabled(addButtonEnabled);
        }
        // One listener serves the check box, the add button and the cart button, so it has to tell
        // them apart by the clicked view.
        if ((dirtyFlags & 0x12L) != 0) {
            this.checkBox.setOnClickListener(clickListener);
            this.addButton.setOnClickListener(clickListener);
            this.cartButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Wraps checkedListener so that each check change calls it first and then
            // checkBoxCheckedAttrChanged.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, checkedListener, checkBoxCheckedAttrChanged);
        }
    }
    // writes the check box state back to the bound goods
    private InverseBindingListener checkBoxCheckedAttrChanged = new InverseBindingListener() {
        // Sets no dirty bit, so writing back into goods does not schedule a rebind; with no goods
        // bound, the change is dropped.
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            GoodsDetailedEntity goods = GoodsDetailItemBinding.this.goods;
            if (goods != null) {
                goods.setChecked(checked);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

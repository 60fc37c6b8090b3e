/*
 * Holds the main screen's tab bar, content frame and cart badge, and applies four values to them.
 * They are a checked-change listener for all six tabs, whether the member tab replaces the VIP
 * tab, whether the badge shows, and the badge text. Each setter stores its value, sets one dirty
 * bit and requests a rebind. Only the listener also notifies observers and can be set through
 * setVariable, so the other three must be called directly. executeBindings applies each value in
 * its own block, so a change touches only the views that depend on it, while the full-rebind bit
 * 0x10 set by invalidateAll runs every block.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds the main screen: the fragment container and the tab bar. listener watches every tab;
 * memberTabVisible shows the member tab in place of the VIP tab; the cart badge shows its text
 * while cartBadgeVisible is set.
 */
public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Nine slots: the root at 0, the badge at 1, which has no id in this mapping, and the ids
        // at 2 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_moment, 4);
        sViewsWithIds.put(R.id.rb_VIP, 5);
        sViewsWithIds.put(R.id.rb_member, 6);
        sViewsWithIds.put(R.id.rb_shopping_car, 7);
        sViewsWithIds.put(R.id.rb_mine, 8);
    }

    /**
     * Private and written only in executeBindings, so other code changes it through
     * setCartBadgeVisible and setCartBadgeText.
     */
    @NonNull
    private final TextView cartBadge;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final RadioButton rbHome;
    @NonNull
    public final RadioButton rbMoment;
    @NonNull
    public final RadioButton rbVip;
    @NonNull
    public final RadioButton rbMember;
    @NonNull
    public final RadioButton rbShoppingCar;
    @NonNull
    public final RadioButton rbMine;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CompoundButton.OnCheckedChangeListener mListener;
    /**
     * Both booleans default to false, so once the first pass runs the VIP tab shows, the member
     * tab is gone and the badge is hidden, until the setters say otherwise.
     */
    private boolean mMemberTabVisible;
    private boolean mCartBadgeVisible;
    @Nullable
    private String mCartBadgeText;
    /**
     * Bits: 0x1 is the listener, 0x2 the member tab, 0x4 badge visibility, 0x8 badge text, and
     * 0x10 a full rebind. The -1 start is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cartBadge = (TextView) bindings[1];
        this.cartBadge.setTag(null);
        this.flContent = (FrameLayout) bindings[2];
        this.rbHome = (RadioButton) bindings[3];
        this.rbMoment = (RadioButton) bindings[4];
        this.rbVip = (RadioButton) bindings[5];
        this.rbMember = (RadioButton) bindings[6];
        this.rbShoppingCar = (RadioButton) bindings[7];
        this.rbMine = (RadioButton) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void setListener(@Nullable CompoundButton.OnCheckedChangeListener listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2 and schedules a rebind without notifying property observers; it cannot be
     * reached through setVariable.
     */
    public void setMemberTabVisible(boolean memberTabVisible) {
        this.mMemberTabVisible = memberTabVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setCartBadgeVisible(boolean cartBadgeVisible) {
        this.mCartBadgeVisible = cartBadgeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    /**
     * A null text is stored as is and written to the badge with the next pass that covers bit 0x8.
     */
    public void setCartBadgeText(@Nullable String cartBadgeText) {
        this.mCartBadgeText = cartBadgeText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the listener id is handled here; the tab and badge values must go through their own
        // setters.
        if (BR.listener == variableId) {
            setListener((CompoundButton.OnCheckedChangeListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompoundButton.OnCheckedChangeListener listener = mListener;
        boolean memberTabVisible = mMemberTabVisible;
        boolean cartBadgeVisible = mCartBadgeVisible;
        String cartBadgeText = mCartBadgeText;

        // Each mask pairs one value bit with 0x10. For example, setCartBadgeText alone leaves the
        // flags at 0x8; 0x18 & 0x8 is nonzero, so the text is set, while 0x11, 0x12 and 0x14 give
        // 0, so the tabs and the badge visibility are left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            this.rbHome.setOnCheckedChangeListener(listener);
            this.rbMoment.setOnCheckedChangeListener(listener);
            this.rbVip.setOnCheckedChangeListener(listener);
            this.rbMember.setOnCheckedChangeListener(listener);
            this.rbShoppingCar.setOnCheckedChangeListener(listener);
            this.rbMine.setOnCheckedChangeListener(listener);
        }

        // The two tabs exclude each other: true shows the member tab and hides the VIP tab, and
        // false does the reverse, so exactly one of them is visible after this block.
        if ((dirtyFlags & 0x12L) != 0) {
            this.rbMember.setVisibility(memberTabVisible ? View.VISIBLE : View.GONE);
            this.rbVip.setVisibility(memberTabVisible ? View.GONE : View.VISIBLE);
        }

        // Visibility and text use separate bits, so the badge keeps its text while hidden and
        // shows that same text when made visible again.
        if ((dirtyFlags & 0x14L) != 0) {
            this.cartBadge.setVisibility(cartBadgeVisible ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.cartBadge, cartBadgeText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is needed here, because every block's mask includes 0x10.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

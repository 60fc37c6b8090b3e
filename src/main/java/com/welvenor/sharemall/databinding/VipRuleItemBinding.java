/*
 * Binds one row of a VIP rule list. The rule title goes into one text view, and a status view
 * shows a label, text colour and background that depend on whether the item's num has reached its
 * total_num. The click handler is attached only to the status view, and the position sets the
 * row's top padding. Setters store into the base class, OR a dirty bit and request a rebind, and
 * executeBindings applies each group only when its own bit or the invalidate-all bit 0x8 is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.VipRuleEntity;

public class VipRuleItemBinding extends VipRuleItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: item, 0x2: click handler, 0x4: position, 0x8: invalidate all
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView valueText;

    public VipRuleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three tagged views: index 0 is the root layout, 1 the rule-title view and 2
        // the status view that goes to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VipRuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies under BR.clickListener, the same id that setVariable routes to this method.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setItem(@Nullable VipRuleEntity.ListBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id other than entity, clickListener or position returns false and leaves all state
        // unchanged.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setItem((VipRuleEntity.ListBean) variable);
        } else if (BR.clickListener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int titleTextGetColor = 0;
        String titleTextString = null;
        Drawable titleTextBackground = null;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a setter racing the pass keeps
            // its bit for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VipRuleEntity.ListBean item = this.item;
        View.OnClickListener clickHandler = this.clickHandler;
        float integer_total_num = 0;
        float integer_num = 0;
        Integer position = this.position;
        float rootLayoutDimension = 0;

        String integer_title = null;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null item leaves num and total_num both at 0, which the comparison below treats as
            // completed.
            if (item != null) {
                integer_num = item.getNum();
                integer_title = item.getTitle();
                integer_total_num = item.getTotal_num();
            }

            // With num 3 and total_num 5, the row is not completed and shows the go-complete label
            // in white on the filled background. With num 5 and total_num 5 it shows the completed
            // label in D1BC9D on the stroked background.
            boolean notCompleted = integer_total_num > integer_num;
            if ((dirtyFlags & 0x9L) != 0) {
                // These three ORs record the chosen branch only in the local copy; the field was
                // already cleared.
                dirtyFlags |= notCompleted ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= notCompleted ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= notCompleted ? 0x800L : 0x400L;
            }

            titleTextString = notCompleted ? this.titleText.getResources().getString(R.string.sharemall_go_complete) : this.titleText.getResources().getString(R.string.sharemall_completed);
            titleTextGetColor = notCompleted ? getColorFromResource(this.titleText, R.color.white) : getColorFromResource(this.titleText, R.color.color_D1BC9D);
            titleTextBackground = notCompleted ? getDrawableFromResource(this.titleText, R.drawable.sharemall_radius_4dp_d1bc9d) : getDrawableFromResource(this.titleText, R.drawable.sharemall_radius_4dp_1ad1bc9d_stroke_1dp_d1bc9d);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null position into 0. Position 0 gets d_16 top padding and any
            // other position gets dp_0.
            boolean positionBoolean = ViewDataBinding.safeUnbox(position) == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= positionBoolean ? 0x80L : 0x40L;
            }
            rootLayoutDimension = positionBoolean ? this.rootLayout.getResources().getDimension(R.dimen.d_16) : this.rootLayout.getResources().getDimension(R.dimen.dp_0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, rootLayoutDimension);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, integer_title);
            ViewBindingAdapter.setBackground(this.titleText, titleTextBackground);
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
            this.titleText.setTextColor(titleTextGetColor);
        }
        // 0xa is the click bit plus invalidate-all. A null handler removes the listener from the
        // status view.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleText.setOnClickListener(clickHandler);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x8, which the 0x9, 0xa and 0xc masks all contain.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

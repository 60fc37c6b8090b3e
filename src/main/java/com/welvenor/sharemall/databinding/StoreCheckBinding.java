/*
 * Binds a selectable store row. A checkbox shows an icon and enabled state that reflect whether
 * the store is forbidden, a text view shows the store name, both share a click listener, and the
 * container gets a top margin that depends on list position. Setters record dirty bits under the
 * lock and request a rebind, and executeBindings consumes them in one locked step. The checkbox is
 * two-way: user changes flow back into the bound StoreEntity through checkListener. The store,
 * clickListener and index fields and the three views are inherited from StoreItemBinding2.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MarginBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.StoreEntity;

public class StoreCheckBinding extends StoreItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Writes the checkbox state back to the bound store (two-way binding)
    private InverseBindingListener checkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checkbox after a toggle. With no store bound, the change is dropped
            // because there is nothing to write it into.
            boolean value = StoreCheckBinding.this.checkBox.isChecked();
            StoreEntity entity = StoreCheckBinding.this.store;
            boolean hasEntity = entity != null;
            if (hasEntity) {
                entity.setChecked(value);
            }
        }
    };
    /**
     * Bit 0b1 marks the store, 0b10 the click listener, 0b100 the position and 0b1000 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;

    public StoreCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: 0 is the container layout, 1 the checkbox and 2 the name text. They are
        // passed to the base constructor in the order it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private StoreCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setStore(@Nullable StoreEntity store) {
        this.store = store;
        synchronized (this) {
            mDirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setStore((StoreEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable Integer position) {
        // The position is kept in the inherited index field, which executeBindings reads back as
        // position.
        this.index = position;
        synchronized (this) {
            mDirtyFlags |= 0b100;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        StoreEntity entity = store;
        View.OnClickListener clickListener = this.clickListener;
        Integer position = this.index;

        Drawable checkDrawable = null;

        String storeName = null;
        boolean checked = false;
        boolean forbidden = false;
        boolean enable = false;
        float marginTop = 0f;

        // Mask 0b1001 fires on a store change or a full rebind. A null store leaves forbidden and
        // checked false, so the checkbox ends up enabled and unchecked with the btn_gold drawable.
        if ((dirtyFlags & 0b1001) != 0) {
            int checkDrawableId = 0;
            if (entity != null) {
                forbidden = entity.isForbidden();
                checked = entity.isChecked();
                storeName = entity.getName();
            }

            if ((dirtyFlags & 0b1001) != 0) {
                dirtyFlags |= forbidden ? 0b10000000L : 0b01000000;
            }
            // Example: a forbidden store gets the enable_gold selector and enable set to false, so
            // the box is shown but cannot be toggled.
            checkDrawableId = forbidden ? R.drawable.sharemall_selector_check_enable_gold
                    : R.drawable.sharemall_selector_check_btn_gold;

            enable = !forbidden;
            // getDrawableFromResource resolves the chosen id against the checkbox's context.
            checkDrawable = getDrawableFromResource(checkBox, checkDrawableId);
        }
        boolean viewVisibility = false;
        if ((dirtyFlags & 0b1100) != 0) {
            // safeUnbox turns null into 0. A null position or position 0 gives a dp_0 top margin;
            // position 1 or more gives d_5.
            viewVisibility = ViewDataBinding.safeUnbox(position) > 0;


            if ((dirtyFlags & 0b1100) != 0) {
                dirtyFlags |= viewVisibility ? 0b100000L : 0b010000L;
            }
            marginTop = viewVisibility ? container.getResources().getDimension(R.dimen.d_5)
                    : container.getResources().getDimension(R.dimen.dp_0);
        }
        if ((dirtyFlags & 0b1001) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            TextViewBindingAdapter.setDrawableStart(this.checkBox, checkDrawable);
            TextViewBindingAdapter.setDrawableLeft(this.checkBox, checkDrawable);

            this.checkBox.setEnabled(enable);
            TextViewBindingAdapter.setText(this.nameText, storeName);
        }
        if ((dirtyFlags & 0b1010) != 0) {
            // The same listener handles taps on both the checkbox and the name. A null listener
            // removes it from both.
            this.checkBox.setOnClickListener(clickListener);
            this.nameText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0b1000) != 0) {
            // checkListener never changes, so it is attached only on a full rebind. The adapter
            // then calls it on each toggle, which keeps the store's checked flag in step with the
            // checkbox.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkListener);
        }
        if ((dirtyFlags & 0b1100) != 0) {
            // A position change or a full rebind reapplies the margin computed above.
            MarginBindingAdapter.setMarginTop(this.container, marginTop);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. Every mask in executeBindings includes it, so all
            // views are refreshed.
            mDirtyFlags = 0b1000;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }

    }
}

/*
 * Binds one second-level category row: a single TextView shows the category name and gets a top
 * margin chosen by list position. Each setter stores its variable, sets its bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears the flags in
 * one locked step and updates only the view properties whose bits are set. setVariable routes the
 * generic BR ids to the typed setters, and invalidateAll forces both outputs on the first pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MarginBindingAdapter;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.category.GoodsTwoCateEntity;

public class CategoryTwoItemBinding extends CategoryTwoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView nameView;
    /**
     * Bit 0b1 marks the item, 0b10 the position and 0b100 a full rebind. The constructor's
     * invalidateAll replaces this initial all-ones value with 0b100.
     */
    private long mDirtyFlags = -1L;

    public CategoryTwoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view, so mapBindings is asked for a one-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    private CategoryTwoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.nameView = (TextView) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find the view.
        this.nameView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the name and margin are set before any setter is called.
        invalidateAll();
    }

    public void setItem(@Nullable GoodsTwoCateEntity item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0b1;
        }
        // The item is published under BR.entity, which is the id setVariable accepts for it.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0b10;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setItem((GoodsTwoCateEntity) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        // Returns false for ids this layout does not use, so callers can tell the variable was
        // ignored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen together, so a setter running during the bind leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsTwoCateEntity item = this.item;
        Integer position = this.position;

        boolean disableValue = false;
        float paddingTop = 0f;
        String name = null;

        // Mask 0b101 fires on an item change or a full rebind. A null item leaves the text null.
        if ((dirtyFlags & 0b101) != 0) {
            if (item != null) {
                name = item.getName();
            }
        }
        if ((dirtyFlags & 0b110) != 0) {
            // safeUnbox turns a null position into 0, so null is treated like the first row.
            // Position 0 gives the d_8 top margin; any other position gives dp_0.
            disableValue = ViewDataBinding.safeUnbox(position) == 0;


            if ((dirtyFlags & 0b110) != 0) {
                dirtyFlags |= disableValue ? 0b10000L : 0b01000L;
            }
            paddingTop = disableValue ? this.nameView.getResources().getDimension(R.dimen.d_8)
                    : this.nameView.getResources().getDimension(R.dimen.dp_0);
        }
        if ((dirtyFlags & 0b110) != 0) {
            MarginBindingAdapter.setMarginTop(this.nameView, paddingTop);
        }
        if ((dirtyFlags & 0b101) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0b100;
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

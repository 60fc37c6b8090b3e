/*
 * Concrete binding for a floor list layout that maps five views, passes them to the base fields,
 * and binds one variable, a click listener, onto the container. setClickListener stores the
 * listener, marks bit 0 dirty and requests a rebind. executeBindings later snapshots and clears
 * the flags under the lock and attaches the listener when either that bit or the invalidate-all
 * bit is set.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class FloorListBindingImpl extends FloorListBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title, check-all and recycler views are found by id into slots 2 to 4; slot 0 is the
        // root and slot 1 the container, which is located by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_check_all, 3);
        sViewsWithIds.put(R.id.rv_floor, 4);
    }

    // bit 0: clickListener, bit 1: invalidate all
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    public FloorListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private FloorListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (MyRecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        
        // Clears the tag mapBindings used to locate the container.
        this.llContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout does not use that variable.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 covers the listener bit and the invalidate-all bit, so the first pass after
        // construction also applies the current listener, even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llContainer.setOnClickListener(clickListener);
        }
    }
}

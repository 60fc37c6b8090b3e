/*
 * Binds a text-index row: a title TextView and a divider inside a LinearLayout, all found by
 * mapBindings since no view ids are registered. setTitle and setPosition record dirty bits 1 and 2
 * and request a rebind. executeBindings then writes the title and shows the divider only for even
 * positions. invalidateAll sets bit 4, which both masks include, so a full rebind refreshes both
 * views.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;

public class TextIndexItemBinding extends TextIndexBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Distinct from the inherited titleText string field; this is the view that string is written
     * into.
     */
    @NonNull
    private final TextView titleText2;
    @NonNull
    private final View divider;
    /**
     * Bits: 1 title, 2 position, 4 invalidate all. Starting at -1 leaves everything pending until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public TextIndexItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout (0), title view (1), divider (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextIndexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText2 = (TextView) bindings[1];
        this.titleText2.setTag((Object) null);
        this.divider = (View) bindings[2];
        this.divider.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void setTitle(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Announces the change under BR.entity, the same id setVariable routes to this setter.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setTitle((String) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String titleText = null;
        int dividerVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        titleText = this.titleText;
        Integer position = this.position;

        // Mask 6 is the position bit (2) or the invalidate-all bit (4).
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null position into 0, which is even, so the divider shows.
            // Position 3 gives 3 % 2 = 1, so the divider is GONE; position 4 makes it VISIBLE. A
            // negative odd value gives -1 and is also GONE.
            boolean positionData = ViewDataBinding.safeUnbox(position) % 2 == 0;
            if ((dirtyFlags & 6L) != 0) {
                if (positionData) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            dividerVisibility = positionData ? View.VISIBLE : View.GONE;
        }

        // Mask 5 is the title bit or invalidate-all, so a position-only change (flags 2) leaves
        // the text untouched.
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, titleText);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}

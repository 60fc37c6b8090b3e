/*
 * Maps the inflated feedback layout into five slots, hands four of them to the base class and
 * keeps the included title bar from slot 1. Setters and invalidateAll only record dirty bits under
 * the object's lock and request a rebind. executeBindings later consumes those bits, so the
 * listener reaches the views on the next binding pass rather than at the call.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Passes the screen's click listener to the image and the confirm button, and rebinds the
 * included title bar.
 */
public class FeedbackBindingImpl extends FeedbackBinding {

    /**
     * Sized to the five slots mapBindings fills: the root is slot 0, the title bar include is slot
     * 1 beneath it, and the ids below take slots 2 to 4; the constructor's casts read exactly
     * these indices.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1},
                new int[]{R.layout.sharemall_include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.et_content, 2);
        VIEW_IDS.put(R.id.iv_image, 3);
        VIEW_IDS.put(R.id.tv_confirm, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the outset; the
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final ItemBaseBinding titleBar;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                );
        this.rootLayout.setTag(null);
        this.titleBar = (com.welvenor.sharemall.databinding.ItemBaseBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        // The bit is ORed in under the lock, so a full rebind that is still pending from
        // invalidateAll is kept.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The screen hands its listener over as clickListener; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step; a setter that runs after this sets bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Example: after setClickHandler alone the bits are 0x1, and 0x1 & 0x3 is 1, so both views
        // get the listener, which may be null to remove it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(clickHandler);
            this.confirmText.setOnClickListener(clickHandler);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is a full rebind, 0x1 a changed listener.
            dirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, so the executeBindingsOn call in the next pass rebinds
        // its values as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

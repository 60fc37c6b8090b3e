/*
 * Binds a layout with a text input, a save view and an included title bar. The root's include
 * entry puts the title-bar layout in slot 2 and tv_save is slot 3, so mapBindings fills four
 * slots. The content string set through setContent or setVariable is stored in the base class's
 * text field and written into the input on the next executeBindings. Invalidation, the pending
 * check and execution all cascade into the included title-bar binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class SaveTitleBarBinding extends SearchBarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ItemBaseBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means content changed and bit 2 means a full invalidation; starting at -1 makes the
     * first bind see both.
     */
    private long mDirtyFlags = -1L;

    static {
        // Include entry for slot 0, the root: the title-bar layout lands in slot 2 of the bindings
        // array as its own binding object.
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{2}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_save, 3);
    }

    public SaveTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SaveTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the EditText handed to the base as input, and slot 3 is the save view.
        super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[3]);
        this.input.setTag((Object) null);

        this.titleBar = (ItemBaseBinding) bindings[2];
        // Makes this binding the container of the title-bar binding, so rebind requests from the
        // included binding are routed through this one.
        setContainedBinding(this.titleBar);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);

        setRootTag(root);
        // Must run after titleBar is assigned, because invalidateAll calls into the included
        // binding.
        invalidateAll();
    }

    public void setContent(@Nullable String content) {
        this.text = content;
        synchronized (this) {
            // OR keeps any pending invalidate-all bit while adding the content bit.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String content = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        content = this.text;

        // Mask 3 covers the content bit (1) and the invalidate-all bit (2). After invalidateAll
        // the flags are 2, and 2 & 3 is non-zero, so the input is refreshed even when content
        // itself did not change.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.input, content);
        }
        // Runs the included title bar's pending bindings on every pass, whatever this binding's
        // own flags were.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the included binding too, so both rebind together.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: the binding is pending if either its own flags or the included
        // title bar's are non-zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

/*
 * Binds a title bar layout that includes a status bar layout, keeping the included
 * StatusBarBinding as a child. Its setters only store the title, count and listener.
 * executeBindings() clears this binding's bits and then runs the child's pending bindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Title bar binding whose layout includes the shared status bar layout. The included binding is
 * reset and checked together with this one in invalidateAll() and hasPendingBindings().
 */
public class StatusTitleBarBinding extends ItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // There are 8 slots in all. The include declared under the view at index 0 puts its
        // binding, for layout sharemall_status_bar, into slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"sharemall_status_bar"},
                new int[]{1}, new int[]{R.layout.sharemall_status_bar});
        viewIdMap = new SparseIntArray();
        // Slots 2 to 7 are matched by these ids.
        viewIdMap.put(R.id.rl_title_bar, 2);
        viewIdMap.put(R.id.ll_back, 3);
        viewIdMap.put(R.id.iv_back, 4);
        viewIdMap.put(R.id.tv_title, 5);
        viewIdMap.put(R.id.tv_setting, 6);
        viewIdMap.put(R.id.iv_setting, 7);
    }
    /**
     * The constructor's call to invalidateAll() replaces this -1 with 0x8.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final StatusBarBinding statusBarBinding;

    public StatusTitleBarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includedLayouts, viewIdMap));
    }

    private StatusTitleBarBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, a LinearLayout, is the root. Each cast must match the layout's view type or
        // construction throws ClassCastException.
        super(bindingComponent, view, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
        );
        this.llBottom.setTag(null);
        // Assigned before invalidateAll() below, which calls into this child binding.
        this.statusBarBinding = (StatusBarBinding) bindings[1];
        // Registers the child as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.statusBarBinding);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Stores the listener only. No dirty bit is set, no rebind is requested, and executeBindings()
     * does not read it.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.entity carries the title as a String and BR.position the count as an Integer. A value
        // of another type throws at the cast.
        if (BR.entity == variableId) {
            setTitle((String) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.position == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(@Nullable Integer count) {
        this.count = count;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included status bar binding's pending bindings as part of this pass.
        executeBindingsOn(this.statusBarBinding);

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets this binding's bits to 0x8 before invalidating the child as well.
            this.dirtyFlags = 0x8L;
        }
        this.statusBarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the status bar makes this return true even when this binding's own bits
        // are 0.
        if (this.statusBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

/*
 * Wraps a title bar layout whose root RelativeLayout sits at slot 0 and whose back, title and
 * setting views are matched by id. Its setters, called directly or through setVariable(), only
 * store the title, count and listener in the base class. executeBindings() just takes and clears
 * the dirty bits, so binding here changes no view.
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

public class TitleBarBinding extends AbstractTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // These ids fill slots 1 to 5 of the 6 created by mapBindings; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_back, 1);
        viewIdMap.put(R.id.iv_back, 2);
        viewIdMap.put(R.id.tv_title, 3);
        viewIdMap.put(R.id.tv_setting, 4);
        viewIdMap.put(R.id.iv_setting, 5);
    }
    private long dirtyFlags = -1L;

    public TitleBarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    private TitleBarBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the root's tag before setRootTag ties the root to this binding.
        this.titleBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Stores the listener without setting a bit or requesting a rebind.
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
        // BR.entity carries the title String, BR.clickListener the listener and BR.position the
        // count. Unknown ids return false.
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
        // The bits are consumed here, but no view is written in this pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets 0x8, so hasPendingBindings() stays true until the next executeBindings().
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        super.requestRebind();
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

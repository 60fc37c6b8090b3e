/*
 * Binds a form with two edit boxes, a confirm button and an included title bar. setHandler stores
 * an after-text-changed callback, sets dirty bit 1 and requests a rebind. The next executeBindings
 * installs that callback as the text watcher on both boxes when bit 1, or the full-rebind bit 2
 * from invalidateAll, is set. A click listener passed through setVariable skips the dirty bits and
 * goes straight onto the confirm button.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class InputConfirmBinding extends InputBinding {
    /**
     * Five slots: root 0, the two edit boxes 1 and 2, and the title bar included under the root
     * into slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(5);
    /**
     * Only the confirm button is found by id, into slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 设置绑定的view和ids
    static {
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{3}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_confirm, 4);
    }

    /**
     * This class's own reference to the title bar, used for running, pending checks and
     * invalidation.
     */
    @Nullable
    private final ItemBaseBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 is the handler and bit 2 a full rebind; -1 is replaced by 2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public InputConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private InputConfirmBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 父类构造函数
        super(bindingComponent, view, 0
                , (Button) bindings[4]
                , (EditText) bindings[1]
                , (EditText) bindings[2]);
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.titleBar = (ItemBaseBinding) bindings[3];
        // 调用父类的父类，绑定局部数据
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false and a wrong-typed value fails the cast; the click listener is
        // applied immediately and not kept, so invalidateAll does not re-apply it.
        if (BR.handler == variableId) {
            this.setHandler((TextViewBindingAdapter.AfterTextChanged) variable);
        } else if (BR.clickListener == variableId) {
            // The screen's listener goes to the confirm button.
            getRoot().findViewById(R.id.bt_confirm).setOnClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 修改实体，改变状态数据值
     *
     * @param handler 文本变化监听
     */
    @Override
    public void setHandler(@Nullable TextViewBindingAdapter.AfterTextChanged handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 1 makes the next pass reinstall the watcher on both boxes.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * 绑定布局
     */
    @Override
    protected void executeBindings() {
        // Take and clear the bits together under the lock.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TextViewBindingAdapter.AfterTextChanged handler = this.handler;
        // Passing null here means edits do not write back into any bound variable.
        InverseBindingListener firstEditandroidTextAttrChanged = null;
        // 3 is handler bit 1 plus full bit 2; the same handler, or null, goes to both boxes, with
        // null before-change and on-change callbacks. Example: setHandler alone gives 1, and 1 & 3
        // is 1, so both boxes are updated.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, handler, firstEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, handler, firstEditandroidTextAttrChanged);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        //子布局数据
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: bit 2 alone passes the 3 mask.
            this.mDirtyFlags = 2L;
        }
        //子布局数据
        titleBar.invalidateAll();
        super.requestRebind();
    }
}

/*
 * Binds a status layout with an included title bar; its image and three texts are located by id
 * but never set here. No variable is stored: setVariable accepts every id and returns true, and
 * executeBindings only clears the dirty bits and runs the title bar. invalidateAll marks bit 2 and
 * cascades to the title bar, so the child still gets its passes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;

public class RemindStatusBinding extends StatusBinding {
    /**
     * Six slots: root 0, and the title bar included under the root into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(6);
    /**
     * The status image and the tip, remind and confirm texts come by id into slots 2 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // 设置绑定的view和ids
    static {
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_status, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.tv_remind, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Only invalidateAll writes bit 2 here; no setter adds other bits.
     */
    private long mDirtyFlags = -1L;

    public RemindStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 5, 4 and 3 are passed in that order to match the base constructor's confirm, remind
     * and tip parameters.
     */
    private RemindStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 父类构造函数
        super(bindingComponent, view, 1
                , (ItemBaseBinding) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored and no bit is set, so a call here never triggers a rebind.
        return true;
    }

    /**
     * 绑定布局
     */
    @Override
    protected void executeBindings() {
        // Clearing the bits makes hasPendingBindings turn false; no view of this layout is
        // updated.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
            // Assigned rather than ORed, so only bit 2 remains set.
            this.mDirtyFlags = 2L;
        }
        //子布局数据
        titleBar.invalidateAll();
        super.requestRebind();
    }
}

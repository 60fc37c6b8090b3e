/*
 * Concrete binding for the list screen with two included layouts: a title shadow under the root
 * and an empty-state view under the inner container. It keeps no variables. Each pass resets the
 * flags and refreshes both included bindings, and invalidateAll and hasPendingBindings cover this
 * binding and both children.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.R;

public class FragmentRecyclerBindingImpl extends FragmentRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the inner RelativeLayout, 2 the title shadow include, 3 the
        // empty-state include and 4 the recycler view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The first argument is the slot of the parent view, so the title shadow is included under
        // the root at slot 0.
        sIncludes.setIncludes(0,
            new String[]{"sharemall_layout_title_shadow"},
            new int[]{2},
            new int[]{R.layout.sharemall_layout_title_shadow});
        // The empty state is included under the RelativeLayout in slot 1.
        sIncludes.setIncludes(1,
            new String[]{"view_empty"},
            new int[]{3},
            new int[]{R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fr_content, 4);
    }

    @Nullable
    private final LayoutTitleShadowBinding titleShadow;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final RelativeLayout rlContainer;

    private long mDirtyFlags = -1L;

    public FragmentRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
            sIncludes, sViewsWithIds));
    }

    private FragmentRecyclerBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // emptyView goes to the base class, which registers it as a child. titleShadow is kept and
        // registered here.
        super(bindingComponent, root_, 1
            , (MyXRecyclerView) bindings[4]
            , (ViewEmptyBinding2) bindings[3]
        );
        this.titleShadow = (LayoutTitleShadowBinding) bindings[2];
        setContainedBinding(this.titleShadow);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[1];
        this.rlContainer.setTag(null);

        this.setRootTag(root_);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(titleShadow);
        // The title shadow runs first, then the empty state, both in the same pass as this
        // binding.
        executeBindingsOn(emptyView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Both children are invalidated before this binding requests its own pass. Both fields
        // must already be set, which the constructor does before calling invalidateAll.
        titleShadow.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first binding with pending work: this one, then the title shadow,
        // then the empty state.
        if (titleShadow.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}

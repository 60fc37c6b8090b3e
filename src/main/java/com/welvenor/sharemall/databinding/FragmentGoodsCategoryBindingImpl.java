/*
 * Binds a click listener onto the category text and forwards to an included status bar binding.
 * setClickListener stores the listener, sets bit 0x2 and requests a rebind. invalidateAll sets bit
 * 0x1 and cascades to the status bar. executeBindings copies and clears the flags under the lock,
 * re-applies the listener when either bit is set, then runs the status bar's pending bindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class FragmentGoodsCategoryBindingImpl extends FragmentGoodsCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 is the status bar included directly under it, and 2 to 6
        // are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[]{"sharemall_status_bar"},
            new int[]{1},
            new int[]{R.layout.sharemall_status_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.et_keyword, 4);
        sViewsWithIds.put(R.id.tv_category, 5);
        sViewsWithIds.put(R.id.rl_fragment_goods, 6);
    }

    @NonNull
    private final LinearLayout mRootLayout;

    @Nullable
    private final StatusBarBinding mStatusBarBinding;

    /**
     * Null until setClickListener runs, so the first pass sets a null listener on the category
     * text.
     */
    private View.OnClickListener mClickListener;
    // bit 0x1: full rebind, bit 0x2: clickListener
    private long mDirtyFlags = -1L;

    public FragmentGoodsCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentGoodsCategoryBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[5]
        );
        this.mStatusBarBinding = (StatusBarBinding) bindings[1];
        // Registers the status bar as a child binding. It must be assigned before invalidateAll
        // below, which calls mStatusBarBinding.invalidateAll.
        setContainedBinding(this.mStatusBarBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.setRootTag(root_);
        this.invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // The field is written before the bit, so the pass this call triggers sees the new
        // listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending 0x1. For example, 0x1 from construction plus this call gives 0x3,
            // which is still handled in one pass.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        // Returns true only for BR.clickListener. For that id, a value that is not a listener has
        // already failed at the cast above.
        return BR.clickListener == variableId;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The category button.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after construction the flags are 0x1, masked to 0x1, so the null listener
            // is set. A later setClickListener gives 0x2, and the new listener replaces it.
            this.tvCategory.setOnClickListener(mClickListener);
        }
        // The included status bar is rebound too.
        executeBindingsOn(mStatusBarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x2. That does no harm, because 0x1 selects the same
            // listener write.
            mDirtyFlags = 0x1L;
        }
        mStatusBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mStatusBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}

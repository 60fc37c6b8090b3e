/*
 * Binds the cart editing layout. A static table maps one included title bar and nine id-tagged
 * views to slots in an 11-entry array, and the constructor turns that array into fields. Setting
 * the click listener marks bit 0x1 and requests a rebind. invalidateAll marks bit 0x2 and also
 * invalidates the nested title bar binding. executeBindings takes and clears the flags under a
 * lock, attaches the listener to four views when either bit is set, and then runs the title bar's
 * bindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class CartEditBindingImpl extends CartEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final ItemBaseBinding titleBar;
    /**
     * Starts with every bit set, so a check made before the first invalidateAll reports pending
     * work. The constructor then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, slot 1 the included title bar, and slots 2 through 10 the id-mapped
        // views below, giving the 11 entries that mapBindings is asked for.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_goods, 2);
        sViewsWithIds.put(R.id.ll_footer, 3);
        sViewsWithIds.put(R.id.tv_add_goods, 4);
        sViewsWithIds.put(R.id.tv_complete, 5);
        sViewsWithIds.put(R.id.ll_footer_delete, 6);
        sViewsWithIds.put(R.id.ll_all, 7);
        sViewsWithIds.put(R.id.iv_all, 8);
        sViewsWithIds.put(R.id.tv_all, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
    }

    public CartEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CartEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked in the super constructor's parameter order, not in slot order; for
        // example, ivAll comes from slot 8 and rootLayout from slot 0.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (LinearLayout) bindings[7], (LinearLayout) bindings[0], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (RecyclerView) bindings[2], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[10]);
        // Clears the tag on the root layout after mapBindings has read it.
        this.rootLayout.setTag(null);
        titleBar = (ItemBaseBinding) bindings[1];
        // Registers the title bar as a contained binding of this one; it is rebound below through
        // executeBindingsOn.
        setContainedBinding(titleBar);

        setRootTag(root);
        // Must run after titleBar is assigned, because invalidateAll calls titleBar.invalidateAll.
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The flag word is updated under the same monitor that executeBindings uses to read and
        // clear it, so the bit cannot be lost between the two.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Schedules executeBindings instead of attaching the listener now, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the clickListener id is accepted; any other id returns false and changes nothing.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together, so a setter running during the pass sets a fresh
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers both the listener bit and the invalidateAll bit. For example, right after
        // construction the flags are 0x2, so all four views receive the current listener, which is
        // null if none has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAddGoods.setOnClickListener(clickListener);
            this.tvComplete.setOnClickListener(clickListener);
            this.llAll.setOnClickListener(clickListener);
            this.tvDelete.setOnClickListener(clickListener);
        }
        // The title bar's own pending bindings run on every pass, whatever the local flags were.
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already makes executeBindings cover
            // everything this class binds.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has unconsumed flags or the nested title bar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

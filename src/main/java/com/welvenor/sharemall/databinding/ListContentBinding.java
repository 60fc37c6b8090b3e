/*
 * Binds a list layout whose header container is shown only when the position variable is 1 or 6,
 * and whose three text views share one click listener. Setters store the value, set a dirty bit
 * under the instance lock and request a rebind. executeBindings snapshots and clears the bits,
 * then updates only the views whose bits are set. Bit 1 is the listener, bit 2 the position and
 * bit 4 a full invalidation.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class ListContentBinding extends ListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // fr_content is located as index 5; indices 1 to 4 are the container and the three text
        // views handed to the parent constructor.
        sViewsWithIds.put(R.id.fr_content, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public ListContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MyXRecyclerView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPosition(int position) {
        // The field is written before the lock is taken; only the dirty bit is guarded by it.
        this.mPosition = position;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. The value is cast directly, so a wrong type throws
        // ClassCastException, and a null position throws NullPointerException when the Integer is
        // unboxed.
        if (BR.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            if (BR.position != variableId) {
                return false;
            }

            this.setPosition((Integer) variable);
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        View.OnClickListener clickListener = this.mClickListener;
        int position = this.mPosition;
        boolean positionCompare1 = false;
        boolean positionCompare6CompareTrue = false;
        int positionCompare6View8View0 = 0;
        // Mask 6 is the position bit or full invalidation; bits 64 and 32 record whether position
        // equalled 1.
        long positionCompare6 = dirtyFlags & 6L;
        if (positionCompare6 != 0L) {
            positionCompare1 = position == 1;
            if (positionCompare6 != 0L) {
                if (positionCompare1) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        if ((dirtyFlags & 32L) != 0L) {
            // Bit 32 was set just above only when position is not 1, so the comparison with 6 runs
            // only in that case.
            positionCompare6CompareTrue = position == 6;
        }

        positionCompare6 = dirtyFlags & 6L;
        if (positionCompare6 != 0L) {
            if (positionCompare1) {
                positionCompare6CompareTrue = true;
            }

            if (positionCompare6 != 0L) {
                if (positionCompare6CompareTrue) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Example: position 6 sets bit 32, compares true and gives VISIBLE; position 1 gives
            // VISIBLE without the second test; position 3 fails both and gives GONE.
            positionCompare6View8View0 = positionCompare6CompareTrue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.container.setVisibility(positionCompare6View8View0);
        }

        // Mask 5 is the listener bit or full invalidation; a null listener is applied as well,
        // replacing any earlier one.
        if ((dirtyFlags & 5L) != 0L) {
            this.titleView.setOnClickListener(clickListener);
            this.subtitleView.setOnClickListener(clickListener);
            this.actionView.setOnClickListener(clickListener);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone matches both mask 6 and mask 5, so the next pass refreshes visibility
            // and listeners together.
            this.mDirtyFlags = 4L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}

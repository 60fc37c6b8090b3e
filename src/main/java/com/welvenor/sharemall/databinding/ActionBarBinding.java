/*
 * Puts a single click listener on both text actions of an action bar layout made of a container
 * and two text views. setClickListener stores the listener, raises dirty bit 0x1 and requests a
 * rebind. executeBindings then reads and clears the flags under the instance lock, and hands the
 * listener to both actions when bit 0x1 or the invalidateAll bit 0x2 is set. The constructor calls
 * invalidateAll, so the first pass sets whatever listener is present, even null.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;

public class ActionBarBinding extends ActionBarBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;

    public ActionBarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are mapped and no id table is given, so every slot is filled from views
        // tagged in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ActionBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each bound view carried for the mapping step.
        this.container.setTag(null);
        this.leftAction.setTag(null);
        this.rightAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them, so the initial all-ones value
                // becomes just 0x2; executeBindings treats that bit like a changed listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.clickListener makes this return false and changes nothing; a value
        // of another type fails the cast with ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Stored before the dirty bit is raised, so the pass started by requestRebind reads the
        // new listener.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so a setter that runs during this pass
        // raises its bit again and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // Mask 0x3 is the listener bit plus the invalidateAll bit. Example: after setClickListener
        // only 0x1 is set, 0x1 & 0x3 = 1, and both actions get the same listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftAction.setOnClickListener(clickListener);
            this.rightAction.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

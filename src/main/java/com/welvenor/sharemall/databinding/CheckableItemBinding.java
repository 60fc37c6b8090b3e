/*
 * Binds the checkable-row layout. The constructor maps five views from the root, hands four to the
 * base class, keeps the root layout and schedules a full rebind. setClickListener, or setVariable
 * with the clickListener id, marks the listener dirty and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the object's lock, and when the listener bit or the
 * full-invalidate bit is set it installs the listener on both check boxes. hasPendingBindings
 * reports any bit not yet cleared.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class CheckableItemBinding extends CheckableItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the five-entry bindings array, so iv_line1 lands in slot 3, which
        // becomes the divider view, and iv_line in slot 4, the line image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_line1, 3);
        sViewsWithIds.put(R.id.iv_line, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CheckableItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckableItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (ImageView) bindings[4]
            , (View) bindings[3]
            );
        // Clears the tags these views were found by during mapping.
        this.checkBoxLeft.setTag(null);
        this.checkBoxRight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings applies the listener even if
        // setClickListener is never called.
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0 marks the listener as changed; OR keeps any bits already pending from
            // invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than clickListener leaves variableSet false, telling the caller
        // this layout has no such variable.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter running during this pass sets bits for the
        // next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkBoxLeft.setOnClickListener(this.clickListener);
            this.checkBoxRight.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; 0x2 alone is enough because executeBindings'
            // mask includes it.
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
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Wires a checked-change listener onto two radio tabs and shows the underline of whichever tab
 * isMyMaterial selects. setCheckedListener marks bit 0x1, setIsMyMaterial bit 0x2, and
 * invalidateAll bit 0x4. executeBindings applies the listener when bit 0x1 or 0x4 is set, and the
 * underline visibility when 0x2 or 0x4 is set, so changing one input does not redo the other's
 * work.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Two material tabs (general and mine) above the content frame fl_content. Both tab buttons report
 * to the checked listener; isMyMaterial moves the underline to the chosen tab.
 */
public class FragmentGoodMaterialParentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_material, 1);
        // The two radio buttons are found by id in slots 1 and 3; the two underline views are
        // found by tag in slots 2 and 4.
        sViewsWithIds.put(R.id.rb_my_material, 3);
    }

    // views
    @NonNull
    public final RadioButton rbMaterial;
    @NonNull
    private final View viewMaterialLine;
    @NonNull
    public final RadioButton rbMyMaterial;
    @NonNull
    private final View viewMyMaterialLine;
    // variables
    @Nullable
    private CompoundButton.OnCheckedChangeListener mCheckedListener;
    private boolean mIsMyMaterial;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentGoodMaterialParentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout in 0, plus the two tabs and their underlines in 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentGoodMaterialParentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rbMaterial = (RadioButton) bindings[1];
        this.viewMaterialLine = (View) bindings[2];
        this.rbMyMaterial = (RadioButton) bindings[3];
        this.viewMyMaterialLine = (View) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        this.viewMaterialLine.setTag(null);
        this.viewMyMaterialLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is in both masks, so the first bind sets the listeners and the underlines
            // together.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.checkedListener == variableId) {
            setCheckedListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.isMyMaterial == variableId) {
            // A null value becomes false, which shows the general tab's underline. A non-Boolean
            // value fails the cast.
            setIsMyMaterial(variable == null ? false : (Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCheckedListener(@Nullable CompoundButton.OnCheckedChangeListener checkedListener) {
        this.mCheckedListener = checkedListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checkedListener);
        super.requestRebind();
    }

    public void setIsMyMaterial(boolean isMyMaterial) {
        this.mIsMyMaterial = isMyMaterial;
        synchronized(this) {
            // Only the underline bit is set, so a tab change does not reassign the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMyMaterial);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompoundButton.OnCheckedChangeListener checkedListener = mCheckedListener;
        // mIsMyMaterial starts false, so before any setter runs, the first bind shows
        // viewMaterialLine and hides viewMyMaterialLine.
        boolean isMyMaterial = mIsMyMaterial;
        if ((dirtyFlags & 0x5L) != 0) {
            this.rbMaterial.setOnCheckedChangeListener(checkedListener);
            this.rbMyMaterial.setOnCheckedChangeListener(checkedListener);
        }
        // Example: setIsMyMaterial(true) gives flags 0x2. Then 0x2 & 0x5 = 0 skips the listeners,
        // and 0x2 & 0x6 = 2 updates the lines.
        if ((dirtyFlags & 0x6L) != 0) {
            // INVISIBLE rather than GONE keeps the hidden line's space, so the tabs do not shift
            // when the selection moves.
            this.viewMaterialLine.setVisibility(isMyMaterial ? View.INVISIBLE : View.VISIBLE);
            this.viewMyMaterialLine.setVisibility(isMyMaterial ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

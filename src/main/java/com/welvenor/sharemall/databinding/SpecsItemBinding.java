/*
 * Binds one specs row: setSpecs stores a SpecsEntity, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings copies the entity's prop name into propNameText when 0x1 or the
 * full-invalidation bit 0x4 is set. The tag flow layout and the click listener are held in
 * SpecsItemBindingBase, and executeBindings writes neither.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.SpecsEntity;
import com.welvenor.sharemall.widget.SpecsTagFlowLayout;

public class SpecsItemBinding extends SpecsItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is found by this id and becomes specsFlowLayout, so it has no binding tag to
        // clear.
        sViewsWithIds.put(R.id.tfl_specs, 2);
    }
    // views
    @NonNull
    private final TextView propNameText;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SpecsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the LinearLayout root at 0, the prop name text at 1 and the flow layout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SpecsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (SpecsTagFlowLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.propNameText = (TextView) bindings[1];
        this.propNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Only stored; no dirty bit or rebind follows.
        this.clickListener = clickListener;
    }
    public void setSpecs(@Nullable SpecsEntity specs) {
        this.specs = specs;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            // A value of the wrong type fails at the cast; ids other than entity and clickListener
            // return false.
            setSpecs((SpecsEntity) variable);
        }
        else if (BR.clickListener == variableId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock so a concurrent setSpecs keeps its bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        SpecsEntity specs = this.specs;
        java.lang.String specsGetProp_name = null;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null entity leaves the prop name null when it is handed to setText.
            if (specs != null) {
                // read specs.prop_name
                specsGetProp_name = specs.getProp_name();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.propNameText, specsGetProp_name);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

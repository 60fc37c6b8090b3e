/*
 * Binds an AddressEntity onto an address layout. setAddress stores the entity, sets dirty bit 0x1
 * and requests a rebind. executeBindings later copies the entity's name, tel and full name into
 * three TextViews. Bit 0x2 means rebind everything, and both bits are read and cleared under the
 * object's lock. The constructor resolves all views before calling invalidateAll, so the first
 * pass always writes the texts.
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
import com.welvenor.sharemall.data.entity.AddressEntity;

public class AddressBindingImpl extends AddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag go into slots 4 and 5 of the six-slot array
        // that mapBindings fills; the constructor passes those two slots up as tvName and tvPhone.
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_confrim, 5);
    }
    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvName2;
    @NonNull
    private final TextView tvPhone2;
    @NonNull
    private final TextView tvFullName;

    public AddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.llRoot = (LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag once the view has been captured from the array.
        this.llRoot.setTag(null);
        this.tvName2 = (TextView) bindings[1];
        this.tvName2.setTag(null);
        this.tvPhone2 = (TextView) bindings[2];
        this.tvPhone2.setTag(null);
        this.tvFullName = (TextView) bindings[3];
        this.tvFullName.setTag(null);
        // Stores this binding on the root so the root view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits, including the all-ones start
                // value, are replaced by the single rebind-all bit.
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
        // Only the address variable id is accepted; any other id returns false and leaves state
        // unchanged.
        if (BR.address == variableId) {
            setAddress((AddressEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable AddressEntity address) {
        this.address = address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setAddress arriving during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addressName = null;
        java.lang.String addressGetFullName = null;
        java.lang.String addressTel = null;
        AddressEntity address = this.address;

        // 0x3 covers both the address bit and the rebind-all bit. For example, after only
        // setAddress the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three texts are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                if (address != null) {
                    // read address.name
                    addressName = address.getName();
                    // read address.fullName
                    addressGetFullName = address.getFull_name();
                    // read address.tel
                    addressTel = address.getTel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvName2, addressName);
            TextViewBindingAdapter.setText(this.tvPhone2, addressTel);
            TextViewBindingAdapter.setText(this.tvFullName, addressGetFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

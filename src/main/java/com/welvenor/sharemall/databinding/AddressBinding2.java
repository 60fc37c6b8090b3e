/*
 * Binds an AddressEntity to a constraint-layout row of three text views: name, full name and
 * phone. setAddress stores the entity and sets dirty bit 0x1, and invalidateAll sets bit 0x2;
 * either one schedules a rebind. executeBindings then takes and clears the flags under the object
 * lock and, when either bit was set, reads the three getters and writes the results into the
 * views. mDirtyFlags is the state shared between the setter and the binding pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.AddressEntity;

public class AddressBinding2 extends AddressBaseBinding {

    /**
     * Both tables are null, so mapBindings finds every view through the layout's binding tags
     * rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    private final TextView telView;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AddressBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4
                , sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root, 1 the name view, 2 the phone view and 3 the full-name view; each view's
     * tag is then reset to null.
     */
    private AddressBinding2(DataBindingComponent _bindingComponent, View _root, Object[] _boundObjects) {
        super(_bindingComponent, _root
                , 0
                , (android.widget.TextView) _boundObjects[3]
                , (android.widget.TextView) _boundObjects[1]
        );
        this.rootView = (android.support.constraint.ConstraintLayout) _boundObjects[0];
        this.rootView.setTag(null);
        this.telView = (android.widget.TextView) _boundObjects[2];
        this.telView.setTag(null);
        this.fullNameView.setTag(null);
        this.nameView.setTag(null);

        setRootTag(_root);
        invalidateAll();
    }
    @Override
    public void setAddress(@Nullable AddressEntity address) {
        this.address = address;
        // The flag update is locked because executeBindings reads and clears the same field under
        // this lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.address == variableId) {
            setAddress((AddressEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter racing this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.AddressEntity address = this.address;
        java.lang.String addressTel = null;
        java.lang.String addressName = null;
        java.lang.String addressFullName = null;

        // Mask 0x3 covers both the address-change bit and the invalidateAll bit; with a null
        // address the three texts stay null and are written as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (address != null) {
                // read address.name
                addressName = address.getName();
                // read address.full_name
                addressFullName = address.getFull_name();
                // read address.tel
                addressTel = address.getTel();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telView, addressTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameView, addressFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, addressName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
}

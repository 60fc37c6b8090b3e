/*
 * Binds an AddressEntity's name, phone and detail address into three EditText fields and keeps an
 * included title bar in step. setAddress marks dirty bit 0x2 and asks for a rebind. The later
 * executeBindings pass takes and clears the bits under the lock, and writes the fields only when
 * the entity bit 0x2 or the full-refresh bit 0x4 is set. The constructor maps the inflated views
 * into a 13-slot array and hands most of them to the base class. It then clears their tags and
 * ends in invalidateAll, so the first pass binds everything.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.AddressEntity;
import com.welvenor.sharemall.widget.SwitchStateButton;

public class AddressEditBindingImpl extends AddressEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the title bar layout included under it is placed in slot 4, which
        // the constructor casts to ItemBaseBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{4}, new int[]{R.layout.sharemall_include_title_bar});
        // Views with no binding expression are found by id, and each value is their slot in the
        // bindings array; for example, the confirm button goes to slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_line_name, 5);
        sViewsWithIds.put(R.id.view_line_phone, 6);
        sViewsWithIds.put(R.id.tv_belong_area, 7);
        sViewsWithIds.put(R.id.view_line_area, 8);
        sViewsWithIds.put(R.id.view_line_details_address, 9);
        sViewsWithIds.put(R.id.tv_set_default_address, 10);
        sViewsWithIds.put(R.id.sb_set_default_address, 11);
        sViewsWithIds.put(R.id.bt_confirm, 12);
    }

    // views
    @NonNull
    private final ConstraintLayout constraintRoot;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private long dirtyFlags = -1L;

    public AddressEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the name, phone and detail EditTexts that executeBindings fills; the 1
        // is the local field count handed to the base class.
        super(bindingComponent, root, 1
            , (Button) bindings[12]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (ItemBaseBinding) bindings[4]
            , (SwitchStateButton) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[5]
            , (View) bindings[6]
        );
        // init views
        this.nameEdit.setTag(null);
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // use.
        this.phoneEdit.setTag(null);
        this.detailEdit.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        // init root
        this.setRootTag(root);
        // rebind
        this.invalidateAll();
    }

    @Override
    public void setAddress(@Nullable AddressEntity Address) {
        // The property is announced as BR.entity, the same id setVariable accepts, so both routes
        // set the same bit 0x2.
        this.address = Address;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean b = false;
        // Only BR.entity is accepted; any other id leaves the binding untouched and returns false.
        if (BR.entity == variableId) {
            setAddress((AddressEntity) variableValue);
            b = true;
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter running during this pass marks the
            // next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // get values
        AddressEntity entity = this.address;
        // process values
        long dirtyMask;
        long dirtyBit;
        dirtyMask = 0x6L;
        // 0x6 is the entity bit 0x2 plus the full-refresh bit 0x4, so either one rewrites all
        // three fields.
        dirtyBit = dirtyFlags & dirtyMask;
        String tel = null, address = null, name = null;
        if (dirtyBit != 0) {
            // With a null entity all three strings stay null, and the fields are set from null
            // rather than left as they were.
            if (entity != null) {
                tel = entity.getTel();
                address = entity.getAddress();
                name = entity.getName();
            }
        }
        // update UI
        if (dirtyBit != 0) {
            TextViewBindingAdapter.setText(nameEdit, name);
            TextViewBindingAdapter.setText(phoneEdit, tel);
            TextViewBindingAdapter.setText(detailEdit, address);
        }
        // update includes
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The included title bar is invalidated too, so a full refresh reaches it.
        titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while this binding has unprocessed bits or the included title bar reports
            // pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

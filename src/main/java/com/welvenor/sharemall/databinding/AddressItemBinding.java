/*
 * Binds one address row. Each setter stores its value (the address, the shared click listener or
 * the row position), sets a dirty bit and asks for a rebind. executeBindings() later takes and
 * clears those bits under the lock and updates only the views tied to them. Names, phone and the
 * default check state come from the address, the top margin comes from the position, and the same
 * listener goes on the check box, edit and delete views. invalidateAll() forces a full pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MarginBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.AddressEntity;

public class AddressItemBinding extends AbstractAddressItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Only the info layout and the divider line are matched by id, into slots 8 and 9 of the
        // bindings array.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_user_info, 8);
        viewIdMap.put(R.id.v_line, 9);
    }
    // dirty bits: 0x1 address, 0x2 click listener, 0x4 position, 0x8 rebind all
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout userInfoLayout;
    @NonNull
    private final TextView defaultText;

    public AddressItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills an array of 10 slots, indices 0 to 9, which the private constructor
        // casts to fixed view types. A layout whose views don't match throws ClassCastException
        // there.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includedLayouts, viewIdMap));
    }

    private AddressItemBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[8]
                , (CheckBox) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[9]
        );
        // Index 0 is the root layout, kept here because executeBindings() sets its top margin.
        this.userInfoLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has read the views into the array.
        this.userInfoLayout.setTag(null);
        this.defaultText = (TextView) bindings[4];
        this.defaultText.setTag(null);
        this.checkBox.setTag(null);
        this.fullNameText.setTag(null);
        this.editView.setTag(null);
        this.deleteView.setTag(null);
        this.nameText.setTag(null);
        this.telText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(view);
        // invalidateAll() overwrites the initial -1 with 0x8, so the first pass runs every block in executeBindings().
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.entity maps to the address. Unknown ids return false so the caller can tell the
        // variable was not applied, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.entity == variableId) {
            setAddress((AddressEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bit is set under the lock before notifying, so the next executeBindings() sees this change. The same
     * order holds in the other two setters.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * A null address is allowed; the next pass clears the texts and unchecks the box.
     */
    public void setAddress(@Nullable AddressEntity address) {
        this.address = address;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * safeUnbox in executeBindings() reads null as 0, so a null position gets the same top spacing
     * as position 0.
     */
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the reset happen together under the lock, so a setter running during
        // this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each field is read once, so every view updated in this pass uses the same value.
        AddressEntity address = this.address;
        View.OnClickListener clickListener = this.clickListener;
        Integer position = this.position;
        String addressTel = null;
        String addressFullName = null;
        String addressName = null;
        boolean isDefault = false;
        boolean booleanPosition = false;
        String addressDefault = null;
        // 0x9 is the address bit plus the rebind-all bit. Example: after only setPosition(3) the
        // flags are 0x4, and 0x4 & 0x9 is 0, so the texts and check box keep what they had.
        if ((dirtyFlags & 0x9L) != 0) {
            int is_top = 0;
            if (address != null) {
                addressTel = address.getTel();
                is_top = address.getIs_top();
                addressFullName = address.getFull_name();
                addressName = address.getName();
            }
            // Only is_top == 1 counts as default. A null address keeps is_top at 0, so the row
            // shows the set-default label unchecked.
            isDefault = is_top == 1;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= isDefault ? 0x80L : 0x40L;
            }
            // The label comes from the check box's own resources: the default text when isDefault
            // is true, otherwise the set-default prompt.
            addressDefault = isDefault ? this.checkBox.getResources().getString(R.string.sharemall_address_default)
                    : this.checkBox.getResources().getString(R.string.sharemall_address_add_set_default);
        }

        int positionCount = 0;
        // 0xc is the position bit plus the rebind-all bit. Example: setPosition(3) sets 0x4,
        // safeUnbox(3) == 0 is false, so positionCount is 0.
        if ((dirtyFlags & 0xcL) != 0) {
            booleanPosition = ViewDataBinding.safeUnbox(position) == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= booleanPosition ? 0x20L : 0x10L;
            }
            // Spacing is 10 only when ViewDataBinding.safeUnbox(position) returns 0; otherwise it is 0.
            positionCount = booleanPosition ? 10 : 0;
        }
        // The margin is written on every position change, so a row reused for a position other
        // than 0 gets its margin reset to 0 rather than keeping 10.
        if ((dirtyFlags & 0xcL) != 0) {
            MarginBindingAdapter.setMarginTop(this.userInfoLayout, positionCount);
        }
        if ((0x9L & dirtyFlags) != 0) {
            // The enabled state of defaultText and the check state of the box both follow
            // isDefault, so the two stay in step.
            this.defaultText.setEnabled(isDefault);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isDefault);
            TextViewBindingAdapter.setText(this.checkBox, addressDefault);
            TextViewBindingAdapter.setText(this.fullNameText, addressFullName);
            TextViewBindingAdapter.setText(this.nameText, addressName);
            TextViewBindingAdapter.setText(this.telText, addressTel);
        }
        // 0xa is the listener bit plus the rebind-all bit. Passing a null listener removes click
        // handling from all three views at once.
        if ((dirtyFlags & 0xaL) != 0) {
            this.checkBox.setOnClickListener(clickListener);
            this.editView.setOnClickListener(clickListener);
            this.deleteView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with 0x8 rather than adding to them. Every mask in executeBindings()
        // includes 0x8, so the next pass rewrites every view.
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll() until executeBindings() takes the bits.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Binds an address entity and a click listener onto an address row. Each setter stores its value,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those
 * bits under the object lock, and then updates only the views whose inputs changed. The maid value
 * picks which of two views shows: with no maid the add button shows and rootLayout is hidden,
 * otherwise the reverse. Both of those views share one click listener.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.AddressEntity;

public class AddressItemBindingImpl extends AddressItemBinding2 {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    // 0x1: address, 0x2: click listener, 0x4: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout mContainer;
    @NonNull
    private final android.widget.TextView mAddressText;

    static {
        sIncludes = null;
        // Maps a view that has an id but no binding expression into the bindings array; the image
        // lands at slot 6, after the tagged bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        
        sViewsWithIds.put(R.id.imageView25, 6);
    }
    public AddressItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and returns 7 slots, which the private constructor
        // casts to the view types the layout puts there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        
        // The tags only served to locate views while mapping; clearing them leaves each view's tag
        // free for other use.
        this.rootLayout.setTag(null);
        // rootLayout is slot 1, a child view; the outer container is slot 0 and is kept private
        // here.
        this.mContainer = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mAddressText = (android.widget.TextView) bindings[4];
        this.mAddressText.setTag(null);
        this.nameText.setTag(null);
        this.addButton.setTag(null);
        this.telText.setTag(null);
        setRootTag(root);
        
        // Sets only the full-rebind bit, so the first pass after construction binds every view.
        invalidateAll();
    }
    
    /**
     * Passing null detaches the listener from both views on the next pass.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickListener) {
        
        
        
        
        // The listener is stored before the dirty bit is set, so the pass that sees bit 0x2 reads
        // the new value.
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        // The rebind is requested, not run here; executeBindings applies the change later, and
        // several setter calls before then merge into one pass through the OR'ed bits.
        super.requestRebind();
    }
    
    public void setAddress(@Nullable AddressEntity address) {
        
        
        // Null is allowed; the next pass then clears the three texts and shows the add button.
        this.address = address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.entity, the same id that setVariable maps to this setter.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id. A value of the wrong type throws ClassCastException at the
        // cast, and an unknown id returns false with nothing stored.
        if (BR.entity == variableId) {
            setAddress((AddressEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the same lock the setters use; a setter that runs after
        // this point sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityTel = null;
        java.lang.String entityMaid = null;
        java.lang.String entityFullName = null;
        int addButtonGONEViewGONEViewVISIBLE = 0;
        java.lang.String entityName = null;
        boolean entityMaidIsEmpty = false;
        com.welvenor.sharemall.data.entity.AddressEntity entity = this.address;
        int rootLayoutGONEViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x5 is the address bit or the full-rebind bit. A null entity leaves all four
        // strings null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (entity != null) {
                    // read entity.tel
                    entityTel = entity.getTel();
                    // read entity.maid
                    entityMaid = entity.getMaid();
                    // read entity.fullName
                    entityFullName = entity.getFull_name();
                    // read entity.name
                    entityName = entity.getName();
                }

            // read TextUtils.isEmpty(entity.maid)
            entityMaidIsEmpty = android.text.TextUtils.isEmpty(entityMaid);
            // With maid null or empty, TextUtils.isEmpty is true, so addButton becomes VISIBLE and
            // rootLayout GONE; any other maid value reverses the two.
            if((dirtyFlags & 0x5L) != 0) {
                if(entityMaidIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // read TextUtils.isEmpty(entity.maid) ? View.VISIBLE : View.GONE
            addButtonGONEViewGONEViewVISIBLE = ((entityMaidIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read TextUtils.isEmpty(entity.maid) ? View.GONE : View.VISIBLE
            rootLayoutGONEViewGONEViewVISIBLE = ((entityMaidIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 is the listener bit or the full-rebind bit, so a new entity alone does not
        // reattach listeners.
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener serves both views, so it has to tell them apart by the clicked
            // view.
            this.rootLayout.setOnClickListener(clickListener);
            this.addButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Texts are set even inside a view that was just hidden, so it already holds current
            // data when a later maid value shows it.
            this.rootLayout.setVisibility(rootLayoutGONEViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mAddressText, entityFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityName);
            this.addButton.setVisibility(addButtonGONEViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telText, entityTel);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending bits, which 0x4 covers anyway because every
                // mask tested includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Binds a recent-contact entity onto a row showing a logo image, title, name, time and an unread
 * counter. setContact stores the entity, marks bit 0x1 and requests a rebind. executeBindings
 * copies and clears the bits under the object lock. When the contact bit or the full-rebind bit
 * 0x2 is set, it rewrites every view. The counter shows the unread number as text and is hidden
 * when that number is below 1.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class RecentContactBindingImpl extends RecentContactBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    
    // 0x1: contact, 0x2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ImageView mLogoImage;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        
        // The divider line has an id but no binding expression, so it is mapped by id into slot 6.
        sViewsWithIds.put(R.id.line, 6);
    }
    public RecentContactBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots; the private constructor casts slot 0 to the root
        // RelativeLayout and slot 6 to the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecentContactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        
        this.rootLayout.setTag(null);
        // The logo view is private, so only this class loads its image.
        this.mLogoImage = (android.widget.ImageView) bindings[1];
        this.mLogoImage.setTag(null);
        this.unreadCountText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        
        // Only 0x2 is set, so the first pass binds all views.
        invalidateAll();
    }
    
    public void setContact(@Nullable com.welvenor.sharemall.data.entity.contacts.RecentContactEntity contact) {
        
        
        // Stored before the bit is set, so the pass that sees 0x1 reads this contact.
        this.contact = contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.entity is accepted; any other id returns false and stores nothing.
        if (BR.entity == variableId) {
            setContact((com.welvenor.sharemall.data.entity.contacts.RecentContactEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits atomically; a contact set after this point marks 0x1 again
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        java.lang.String entityLogoUrl = null;
        int entityAllNoReadnum = 0;
        int unreadCountTextVISIBLEVISIBLEVISIBLEGONE = 0;
        java.lang.String entityName = null;
        java.lang.String entityCreateTime = null;
        com.welvenor.sharemall.data.entity.contacts.RecentContactEntity entity = this.contact;
        boolean entityAllNoReadnumLessInt1 = false;
        java.lang.String entityAllNoReadnumConvertIntToString = null;

        // Mask 0x3 is the contact bit or the full-rebind bit. A null entity leaves the unread
        // count at 0, so the counter is hidden and its text is "0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (entity != null) {
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.allNoReadnum
                    entityAllNoReadnum = entity.getAll_no_readnum();
                    // read entity.logoUrl
                    entityLogoUrl = entity.getLogo_url();
                    // read entity.createTime
                    entityCreateTime = entity.getCreate_time();
                    // read entity.name
                    entityName = entity.getName();
                }


                // read entity.allNoReadnum < 1
                entityAllNoReadnumLessInt1 = (entityAllNoReadnum) < (1);
                // read String.valueOf(entity.allNoReadnum)
                entityAllNoReadnumConvertIntToString = java.lang.String.valueOf(entityAllNoReadnum);
            if((dirtyFlags & 0x3L) != 0) {
                if(entityAllNoReadnumLessInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (entity.allNoReadnum < 1) ? (View.GONE) : (View.VISIBLE)
            unreadCountTextVISIBLEVISIBLEVISIBLEGONE = ((entityAllNoReadnumLessInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage from the base library receives the URL as it is, including null when the
            // entity is null.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.mLogoImage, entityLogoUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unreadCountText, entityAllNoReadnumConvertIntToString);
            // A count of 0 or below hides the counter with GONE; a count of 5 shows it with the
            // text "5".
            this.unreadCountText.setVisibility(unreadCountTextVISIBLEVISIBLEVISIBLEGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, entityTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, entityCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityName);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment also drops the contact bit, which 0x2 already covers because the
                // only mask tested is 0x3.
                mDirtyFlags = 0x2L;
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

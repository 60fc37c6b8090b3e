/*
 * Binds one contact row. setContact, also reached through setVariable with BR.entity, stores the
 * entity, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and writes the nickname, avatar and role-icon visibility. Bit 0x2 is the
 * full-invalidate mark that invalidateAll sets, so the first bind after construction refreshes all
 * three views. The views live in private fields here because the base class keeps none.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.contacts.ContactEntity;

public class ContactItemBinding extends AbstractContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all four slots from the layout's bound views alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView roleImage;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView nameText;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ContactItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, cast by the private constructor in this order: 0 root, 1 role icon, 2
        // avatar, 3 name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ContactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roleImage = (ImageView) bindings[1];
        this.roleImage.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone matches the 0x3 mask, so all three views are rebound on the next pass.
            mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.entity is accepted. Any other id returns false, and a value that is not a
        // ContactEntity throws ClassCastException on the cast.
        if (BR.entity == variableId) {
            setContact((ContactEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContact(@Nullable ContactEntity contact) {
        this.contact = contact;
        synchronized (this) {
            // The single bit 0x1 is enough, because every bound view depends on the contact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a concurrent setContact leaves a
        // new bit for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nickName = null;
        int roleImageRoleInt0GONE = 0;
        java.lang.String headUrl = null;
        int contactRole = 0;
        ContactEntity contact = this.contact;
        boolean contactRoleInt0 = false;


        if ((dirtyFlags & 0x3L) != 0) {


                // A null contact leaves name and URL null and role 0, so the name is cleared and
                // the role icon hidden. Role 0 gives GONE; role 1 or any other value gives
                // VISIBLE.
                if (contact != null) {
                    // read contact.nickname
                    nickName = contact.getNickname();
                    // read contact.head_url
                    headUrl = contact.getHead_url();
                    // read contact.role
                    contactRole = contact.getRole();
                }


                // read contact.role == 0
                contactRoleInt0 = contactRole == 0;
            if((dirtyFlags & 0x3L)!= 0) {
                if (contactRoleInt0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


                // read contact.role == 0 ? View.GONE : View.VISIBLE
                roleImageRoleInt0GONE = contactRoleInt0 ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE removes the role icon from layout, so it takes no space in the row when role is
            // 0.
            this.roleImage.setVisibility(roleImageRoleInt0GONE);
            // The shared image adapter loads the avatar and receives null when the contact or its
            // URL is null.
            ImageBindingAdapter.loadImage(this.avatarImage, headUrl);
            TextViewBindingAdapter.setText(this.nameText, nickName);
        }
    }
}

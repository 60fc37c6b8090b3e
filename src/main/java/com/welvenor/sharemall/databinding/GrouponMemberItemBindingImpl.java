/*
 * Binds a member entry, a click listener and a position onto a small avatar cell. Each setter sets
 * one dirty bit under the lock and requests a rebind. executeBindings() loads the head image when
 * the user changes and rebinds the listener when it changes. It shows the second image view only
 * for position 0. invalidateAll() sets 0x8, which every mask includes, forcing the first full
 * pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.groupon.GrouponMemberEntity;

public class GrouponMemberItemBindingImpl extends GrouponMemberItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no id-only views, so every slot that mapBindings fills comes from a binding
        // tag in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ImageView avatarView2;

    public GrouponMemberItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are: 0 the container, 1 avatarView2 and 2 avatarView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GrouponMemberItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.avatarView2 = (ImageView) bindings[1];
        this.avatarView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        // BR.entity is routed to setUser(). Unknown ids return false.
        if (BR.entity == variableId) {
            setUser((GrouponMemberEntity.UserListBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable GrouponMemberEntity.UserListBean user) {
        this.user = user;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x9, so only the head image is reloaded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so bits set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String entityHead_url = null;
        int booleanBoxingPositionGetIsDeletedGone = 0;
        boolean positionBoxingInteger = false;

        GrouponMemberEntity.UserListBean user = this.user;
        View.OnClickListener clickListener = this.clickListener;
        Integer position = this.position;
        if ((dirtyFlags & 0x9L) != 0) {

                // A null user leaves head_url null, and that null is still passed to
                // loadHeadImage.
                if (user != null) {
                    // read entity.head_url
                    entityHead_url = user.getHead_url();
                }
        }
        // safeUnbox turns a null position into 0, so a cell with no position set shows avatarView2
        // just like position 0. Position 3 hides it with GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read ViewDataBinding.safeUnbox(position) == 0
                positionBoxingInteger = ViewDataBinding.safeUnbox(position) == 0;
            if((dirtyFlags & 0xcL) != 0) {
                if(positionBoxingInteger) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(position) == 0 ? View.VISIBLE : View.GONE
                booleanBoxingPositionGetIsDeletedGone = ((positionBoxingInteger) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadHeadImage(this.avatarView, entityHead_url);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The listener goes on avatarView, not on the container. A null listener removes the
            // previous one.
            this.avatarView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatarView2.setVisibility(booleanBoxingPositionGetIsDeletedGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): position
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(position) != 0
        flag 5 (0x20L): ViewDataBinding.safeUnbox(position) == 0
    flag mapping end*/
}

/*
 * Shows a PlatformEntity's telephone and working-time strings in a contact layout. setPlatform
 * stores the entity, raises dirty bit 0x1 and requests a rebind. executeBindings reads and clears
 * the flags under the lock and reads both strings when the entity bit or the invalidateAll bit 0x2
 * is set. It then writes them to the two text views, and a null entity clears both texts.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.baselibrary.data.entity.PlatformEntity;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class PlatformBinding extends PlatformBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The call container and the more icon are found by id into slots 3 and 4; slots 0 to 2
        // come from layout tags.
        viewsWithIds.put(R.id.ll_call_phone, 3);
        viewsWithIds.put(R.id.iv_more, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView workTimeText;

    public PlatformBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the tagged root 0, phone text 1 and work-time text 2, plus the two id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PlatformBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the icon, the container and the phone text; the root and the
        // work-time text stay private here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.workTimeText = (android.widget.TextView) bindings[2];
        this.workTimeText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0x2, which the mask 0x3 in
                // executeBindings includes.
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
        // Only BR.platform is accepted; any other id returns false and leaves the state as it was.
        if (BR.platform == variableId) {
            setPlatform((PlatformEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not an override, because PlatformBindingBase declares no setter; callers reach it through
     * this class or through setVariable.
     */
    public void setPlatform(@Nullable PlatformEntity platformEntity) {
        this.platformEntity = platformEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.platform);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlatformEntity platformEntity = this.platformEntity;
        java.lang.String platformEntityTel = null;
        java.lang.String platformEntityWorkTime = null;

        // Example: setPlatform(null) raises 0x1, 0x1 & 0x3 is not 0, the null check skips the
        // reads, and both views get null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (platformEntity != null) {
                    platformEntityWorkTime = platformEntity.getLiemi_intel_work_time();
                    platformEntityTel = platformEntity.getLiemi_intel_tel();
                }
        }
        // Writes the values read above under the same mask, so values are read and written for the
        // same changes.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.workTimeText, platformEntityWorkTime);
            // method : setText, attribute name : , attribute value :  platformEntityTel
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, platformEntityTel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): platform
        flag 1 (0x2L): null
    flag mapping end*/
}

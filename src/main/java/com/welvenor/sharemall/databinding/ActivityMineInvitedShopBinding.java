/*
 * Feeds a WeChat entity and a click listener into the invite screen: the entity supplies the
 * number text and the QR image address, and the listener goes to the copy and save buttons.
 * Construction maps six slots and sets mDirtyFlags to 0x4, so the first pass applies both inputs.
 * Setters record a dirty bit under the lock and request a rebind. executeBindings clears the bits,
 * refreshes only the views whose bits are set, then runs the title bar binding, which
 * invalidateAll and hasPendingBindings also cover.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.UpWechatEntity;

/**
 * Binds the inviting shop's WeChat card: its WeChat number and QR code, with copy and save buttons
 * that get the click listener.
 */
public class ActivityMineInvitedShopBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 the number text and 2 the QR image (both found by tag), 3
        // the title bar include, and 4 and 5 the two buttons found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"sharemall_include_title_bar"},
                new int[]{3},
                new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_copy_wechat_number, 4);
        sViewsWithIds.put(R.id.tv_save_qrcode, 5);
    }

    @NonNull
    private final TextView tvWechatNumber;
    @NonNull
    private final ImageView ivQrcode;
    @NonNull
    public final TextView tvCopyWechatNumber;
    @NonNull
    public final TextView tvSaveQrcode;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ItemBaseBinding includeTitleBar;
    @Nullable
    private UpWechatEntity mWechatEntity;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * Bit 0x1 means the entity changed, 0x2 the listener changed, 0x4 everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityMineInvitedShopBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMineInvitedShopBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWechatNumber = (TextView) bindings[1];
        // Tagged views have their mapping tag cleared once found; the id-mapped buttons keep
        // theirs.
        this.tvWechatNumber.setTag(null);
        this.ivQrcode = (ImageView) bindings[2];
        this.ivQrcode.setTag(null);
        this.tvCopyWechatNumber = (TextView) bindings[4];
        this.tvSaveQrcode = (TextView) bindings[5];
        this.includeTitleBar = (ItemBaseBinding) bindings[3];
        setContainedBinding(this.includeTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The entity's fields are read only during a pass. A change made inside the same object shows
     * only when this setter, invalidateAll or another rebind triggers a pass.
     */
    public void setWechatEntity(@Nullable UpWechatEntity wechatEntity) {
        this.mWechatEntity = wechatEntity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The entity cannot be set by id, only through setWechatEntity. A non-listener value for
        // clickListener throws ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold one snapshot, so both views in a branch read the same entity even if a
        // setter runs meanwhile.
        UpWechatEntity wechatEntity = mWechatEntity;
        View.OnClickListener clickListener = mClickListener;

        // 0x5 is the entity bit plus the all bit. After setWechatEntity alone the flags are 0x1,
        // so the text and image refresh, while 0x1 & 0x6 is 0 and the listeners stay.
        if ((dirtyFlags & 0x5L) != 0) {
            String wechat = null;
            String wechatImg = null;
            // With a null entity both values stay null and the adapters are still called, so the
            // views are not skipped.
            if (wechatEntity != null) {
                wechat = wechatEntity.getWechat();
                wechatImg = wechatEntity.getWechat_img();
            }
            TextViewBindingAdapter.setText(this.tvWechatNumber, wechat);
            ImageBindingAdapter.loadImage(this.ivQrcode, wechatImg);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // One listener serves both buttons, so it has to tell them apart by the view it
            // receives.
            this.tvCopyWechatNumber.setOnClickListener(clickListener);
            this.tvSaveQrcode.setOnClickListener(clickListener);
        }
        executeBindingsOn(includeTitleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation owes both branches through the single all bit.
            mDirtyFlags = 0x4L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work keeps this binding pending too.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

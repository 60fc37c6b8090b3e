/*
 * Fills the user info screen from a ShareMallUserInfoEntity and attaches one click listener to the
 * save text, avatar image and wechat hint. executeBindings reads the wechat number and QR image
 * once per pass. From their emptiness it derives the save label, which of the edit or text views
 * show, and the root background colour. The constructor maps twelve slots, clears the tags of the
 * bound views and ends in invalidateAll, so the first pass applies both the values and the
 * listener.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.widget.EquiRoundImageView;

/**
 * Binds userInfo and the click listener. Dirty bits are 0x2 userInfo, 0x4 full refresh and 0x2000
 * the listener. Text, visibility and background depend on whether the QR image and wechat number
 * are empty.
 */
public class UserInfoBindingImpl extends UserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 8 receives the title bar included under the root at slot 0; slots 9 to 11 are found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{8}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_wechat_number, 9);
        sViewsWithIds.put(R.id.tv_wechat_number, 10);
        sViewsWithIds.put(R.id.iv_upload_wechat_qr, 11);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView qrUploadHint;

    @Nullable
    private View.OnClickListener clickListener;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x4.
     */
    private long dirtyFlags = -1L;

    public UserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[9]
            , (EditText) bindings[1]
            , (EquiRoundImageView) bindings[11]
            , (ItemBaseBinding) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (View) bindings[2]
        );
        // init views
        this.nicknameEdit.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The QR upload hint is held only by this class, and every value pass makes it visible.
        this.qrUploadHint = (TextView) bindings[6];
        this.qrUploadHint.setTag(null);
        this.wechatHint.setTag(null);
        this.wechatQrHint.setTag(null);
        this.saveText.setTag(null);
        this.wechatValueText.setTag(null);
        this.divider.setTag(null);
        // init root
        this.setRootTag(root);
        // rebind
        this.invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable ShareMallUserInfoEntity UserInfo) {
        // Bit 0x2 alone triggers the value-dependent updates and leaves the listeners untouched.
        this.userInfo = UserInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // A listener change sets only 0x2000, which misses the 0x6 mask, so texts and
            // visibilities are not recomputed.
            this.dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Returns false for any id other than userInfo and clickListener, leaving the binding
        // unchanged.
        boolean b = false;
        if (BR.userInfo == variableId) {
            setUserInfo((ShareMallUserInfoEntity) variableValue);
            b = true;
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variableValue);
            b = true;
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and zero under the lock, so a setter called mid-pass schedules another
            // pass.
            this.dirtyFlags = 0;
        }
        // get values
        ShareMallUserInfoEntity userInfo = this.userInfo;
        // process values
        long dirtyMask;
        long dirtyBit;
        String saveLabel = null;
        String wechatNumber = null;
        int wechatEditVisible = View.VISIBLE;
        int wechatTextVisible = View.VISIBLE;
        int backgroundColor = 0;
        dirtyMask = 0x6L;
        // 0x6 is the userInfo bit 0x2 plus the full-refresh bit 0x4; when neither is set, every
        // derived value keeps its default and no view is written.
        dirtyBit = dirtyFlags & dirtyMask;
        if (dirtyBit != 0) {
            String wechatQrImage = null;
            // With a null entity both the QR image and the wechat number stay null before the
            // emptiness checks.
            if (userInfo != null) {
                wechatQrImage = userInfo.getWechat_img();
                wechatNumber = userInfo.getWechat();
            }
            boolean imageEmpty = ListUtils.isEmpty(wechatQrImage);
            boolean wechatEmpty = ListUtils.isEmpty(wechatNumber);
            if (dirtyBit != 0) {
                dirtyFlags |= imageEmpty ? 0x10L | 0x400L : 0x8L | 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= wechatEmpty ? 0x40L | 0x100L | 0x1000L
                    : 0x20L | 0x80L | 0x800L;
            }
            // An empty QR image gives the plain save label; otherwise the label for saving the QR
            // code is used.
            saveLabel = imageEmpty ? saveText.getResources().getString(R.string.sharemall_save)
                : saveText.getResources().getString(R.string.sharemall_save_qrcode);
            // without a wechat number the edit field is shown, otherwise the plain text
            wechatEditVisible = wechatEmpty ? View.VISIBLE : View.GONE;
            // The two visibilities are always opposite, so only one of the edit group and the text
            // group is shown.
            wechatTextVisible = wechatEmpty ? View.GONE : View.VISIBLE;
            // Example: an empty wechat number gives gray_F2 and shows the edit views, while a
            // non-empty number gives white and shows the value text.
            int colorRes = wechatEmpty ? R.color.gray_F2 : R.color.white;
            // The colour resource is resolved through the root layout and later turned into a
            // drawable for its background.
            backgroundColor = getColorFromResource(rootLayout, colorRes);
        }
        // update UI
        if (dirtyBit != 0) {
            TextViewBindingAdapter.setText(nicknameEdit, wechatNumber);
            nicknameEdit.setVisibility(wechatEditVisible);
            ViewBindingAdapter.setBackground(rootLayout, Converters.convertColorToDrawable(backgroundColor));
            // The upload hint is made visible on every value pass whatever the data holds.
            qrUploadHint.setVisibility(View.VISIBLE);
            wechatHint.setVisibility(wechatTextVisible);
            wechatQrHint.setVisibility(wechatEditVisible);
            TextViewBindingAdapter.setText(saveText, saveLabel);
            TextViewBindingAdapter.setText(wechatValueText, wechatNumber);
            wechatValueText.setVisibility(wechatTextVisible);
            divider.setVisibility(wechatEditVisible);
        }
        // 0x2000 is the click listener: save, QR upload and copy (full refresh 0x4 too).
        if ((dirtyFlags & 0x2004L) != 0) {
            saveText.setOnClickListener(clickListener);
            avatarImage.setOnClickListener(clickListener);
            wechatHint.setOnClickListener(clickListener);
        }
        // update includes
        executeBindingsOn(titleBarBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // Invalidating the title bar too means a full refresh also rebinds the include.
        titleBarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding has bits left or the title bar include reports pending work.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

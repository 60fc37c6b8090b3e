/*
 * Holds the phone login screen's input fields, check box and buttons, and gives one click listener
 * to four tappable text views. etPhone, etCode and cbAgreement are only looked up, never bound, so
 * their contents are read and set by the code that holds this binding. The listener is stored by
 * setClickListener or setVariable, marked with bit 0x1, and applied in executeBindings.
 * invalidateAll sets 0x2, so construction also triggers one pass.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Binds the phone login screen: phone and SMS code fields, the get-code button, the agreement
 * check box and link, the login button (tv_confirm) and the WeChat entry. The click listener goes
 * to every button.
 */
public class ActivityLoginPhoneBinding2 extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Eight slots: the root at 0, then the seven ids at 1 to 7; the constructor reads the
        // views back by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.tv_get_code, 3);
        sViewsWithIds.put(R.id.cb_agreement, 4);
        sViewsWithIds.put(R.id.tv_agreement, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.tv_login_wechat, 7);
    }

    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView tvLoginWechat;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private View.OnClickListener mClickListener;
    /**
     * 0x1 is the listener bit and 0x2 the full-rebind bit; the all-bits start lasts only until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginPhoneBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLoginPhoneBinding2(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.etPhone = (EditText) bindings[1];
        this.etCode = (EditText) bindings[2];
        this.tvGetCode = (TextView) bindings[3];
        this.cbAgreement = (CheckBox) bindings[4];
        this.tvAgreement = (TextView) bindings[5];
        this.btnLogin = (TextView) bindings[6];
        this.tvLoginWechat = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        // The bit is set under the same lock that executeBindings uses, so a listener set during a
        // pass is picked up on the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            // A variable of another type than View.OnClickListener fails the cast here rather than
            // being ignored.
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
        View.OnClickListener clickListener = mClickListener;

        // Only the four text views get the listener; the check box and the two edit fields are not
        // touched. For example, right after invalidateAll the flags are 0x2, so the listener held
        // at that time, null if none was set, is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvGetCode.setOnClickListener(clickListener);
            this.tvAgreement.setOnClickListener(clickListener);
            this.btnLogin.setOnClickListener(clickListener);
            this.tvLoginWechat.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

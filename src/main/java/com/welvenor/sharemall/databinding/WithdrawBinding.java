/*
 * Base for the withdraw binding. It holds the bank card, code, name and phone EditTexts, the
 * get-code and bank name texts, the withdraw button and a guide WebView. Three variables are
 * declared here: a phone string, an after-text-changed handler and a VIPWithdrawEntity. Each is
 * set through an abstract setter that the subclass implements with its own dirty bit.
 * onFieldChange returns false, so only those setters trigger rebinds.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.withdraw.VIPWithdrawEntity;

import skin.support.widget.SkinCompatTextView;

public abstract class WithdrawBinding extends ViewDataBinding {

    protected String phone;
    protected TextViewBindingAdapter.AfterTextChanged handler;
    protected VIPWithdrawEntity withdrawEntity;

    /**
     * The views arrive already cast from the subclass's mapped array, so the parameter order must
     * match its casts.
     */
    protected WithdrawBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText bankCardEdit, EditText codeEdit, EditText nameEdit, EditText phoneEdit
        , TextView getCodeText, TextView bankNameText
        , SkinCompatTextView withdrawButton, WebView guideWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankCardEdit = bankCardEdit;
        this.codeEdit = codeEdit;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.getCodeText = getCodeText;
        this.bankNameText = bankNameText;
        this.withdrawButton = withdrawButton;
        this.guideWebView = guideWebView;
    }

    @NonNull
    public final EditText bankCardEdit;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView getCodeText;
    @NonNull
    public final TextView bankNameText;
    @NonNull
    public final SkinCompatTextView withdrawButton;
    @NonNull
    public final WebView guideWebView;

    public abstract void setHandler(@Nullable TextViewBindingAdapter.AfterTextChanged handler);

    public abstract void setWithdrawEntity(@Nullable VIPWithdrawEntity withdrawEntity);

    public abstract void setPhone(@Nullable String phone);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

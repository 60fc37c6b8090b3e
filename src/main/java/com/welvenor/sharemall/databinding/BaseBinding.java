package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the deposit screen's binding: the QR code image, the included title shadow, the content
 * block and the copy button. phoneText is the deposit address shown as text, copyText the QR code
 * image address.
 */
public abstract class BaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LayoutTitleShadowBinding titleBar;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final TextView tvClickCopyPhone;

    protected String phoneValue;
    protected String copyValue;

    protected BaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView icon, LayoutTitleShadowBinding titleBar, LinearLayout llContent,
            TextView tvClickCopyPhone) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.llContent = llContent;
        this.tvClickCopyPhone = tvClickCopyPhone;
    }

    public abstract void setPhoneText(@Nullable String phoneText);

    public abstract void setCopyText(@Nullable String copyText);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

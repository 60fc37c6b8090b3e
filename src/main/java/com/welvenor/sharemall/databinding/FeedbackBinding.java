/*
 * Holds the views of a feedback form (a text field, an image, the root layout and a confirm text)
 * and the click listener that a subclass binds; the constructor only stores the views, and
 * onFieldChange reports no observable changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class FeedbackBinding extends ViewDataBinding  {

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView confirmText;

    /**
     * Set through the subclass's setter and applied to views during its binding pass; it stays
     * null until a listener is set.
     */
    protected View.OnClickListener clickHandler;

    protected FeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText contentEdit

            , ImageView imageView

            , LinearLayout rootLayout

            , TextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.contentEdit = contentEdit;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.confirmText = confirmText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

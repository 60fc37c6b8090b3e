/*
 * Base binding for a rounded image item. It exposes the avatar and selection icon views and holds
 * the text, click listener and checked state that its subclass binds. setChecked is abstract here,
 * so callers that hold only this base type can still change the selection.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final ImageView selectIcon;
    protected String text;
    protected View.OnClickListener clickListener;
    /**
     * Set through setChecked. In RoundedImageItemBinding it decides whether the selection icon is
     * VISIBLE or GONE.
     */
    protected boolean checked;


    protected RoundedImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundedImageView avatar
            , ImageView selectIcon) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.selectIcon = selectIcon;
    }
    public abstract void setChecked(boolean checked);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

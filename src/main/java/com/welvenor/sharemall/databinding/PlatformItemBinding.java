/*
 * Holds final references to a platform item layout's containers, images, texts, divider and nested
 * title bar, supplied once by a subclass constructor. It also declares setters for two layout
 * variables: a title string and a PlatformEntity.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.data.entity.PlatformEntity;

public abstract class PlatformItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clBody;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ItemBaseBinding includeTitleBar;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final View divider;

    /**
     * The variable fields are protected so that the subclass implementing the setters can store
     * and read them.
     */
    protected String title;

    protected PlatformEntity platform;

    /**
     * Views arrive by position in this parameter order. The title bar is attached as a contained
     * binding right after it is assigned.
     */
    protected PlatformItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout clRoot,
                                  ConstraintLayout clBody, ImageView ivLogo, ImageView ivBadge, ImageView ivArrow,
                                  ImageView ivCheck, ImageView ivClose, ItemBaseBinding includeTitleBar, TextView tvName,
                                  TextView tvPrice, TextView tvDesc, TextView tvStatus, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.clRoot = clRoot;
        this.clBody = clBody;
        this.ivLogo = ivLogo;
        this.ivBadge = ivBadge;
        this.ivArrow = ivArrow;
        this.ivCheck = ivCheck;
        this.ivClose = ivClose;
        this.includeTitleBar = includeTitleBar;
        setContainedBinding(this.includeTitleBar);
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvDesc = tvDesc;
        this.tvStatus = tvStatus;
        this.divider = divider;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setPlatform(@Nullable PlatformEntity platform);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

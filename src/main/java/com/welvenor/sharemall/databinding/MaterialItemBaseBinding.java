/*
 * Abstract base for a material item binding. It keeps final references to the item's views: top
 * bar, head and icon images, three content images, like count, nickname, content, time and the
 * comment-count row. It also declares the protected material and clickListener variables for a
 * subclass to bind. A subclass passes each view, already cast, to the constructor, which only
 * stores it. onFieldChange always returns false, so observable field changes never mark anything
 * dirty here.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.floor.MaterialEntity;

public abstract class MaterialItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ImageView ivImage3;
    @NonNull
    public final RelativeLayout rlTopBar;
    @NonNull
    public final RelativeLayout rlCommentCount;
    @NonNull
    public final TextView tvLikeCount;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    // variables
    protected MaterialEntity material;
    protected android.view.View.OnClickListener clickListener;
    /**
     * localFieldCount sizes ViewDataBinding's table of observed local fields. The view arguments
     * must be passed in the declared order, because several share a type, for example the five
     * ImageViews.
     */
    protected MaterialItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      ImageView ivIcon,
                                      ImageView ivHead,
                                      ImageView ivImage1,
                                      ImageView ivImage2,
                                      ImageView ivImage3,
                                      RelativeLayout rlTopBar,
                                      RelativeLayout rlCommentCount,
                                      TextView tvLikeCount,
                                      TextView tvNickname,
                                      TextView tvContent,
                                      TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivHead = ivHead;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.rlTopBar = rlTopBar;
        this.rlCommentCount = rlCommentCount;
        this.tvLikeCount = tvLikeCount;
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

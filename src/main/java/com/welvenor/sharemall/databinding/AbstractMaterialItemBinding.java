/*
 * Base binding for a material post row. It exposes the head image, two picture slots, a picture
 * list and six text views, and declares the MaterialEntity and click listener that subclasses fill
 * and bind. No observable fields are registered, so onFieldChange always answers false. Updates
 * are driven by the subclass's own dirty flags, as in MaterialItemBinding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.floor.MaterialEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public abstract class AbstractMaterialItemBinding extends ViewDataBinding {
    /**
     * Written by subclass setters and read in their executeBindings; this class never touches this
     * field or the entity below.
     */
    protected View.OnClickListener clickListener;
    protected MaterialEntity material;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivPicFirst;
    @NonNull
    public final ImageView ivPicSecond;
    @NonNull
    public final MyRecyclerView rvPic;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvTime;

    /**
     * Views arrive already found by the subclass, so the argument order must match this parameter
     * list. Swapping two views of the same type would compile and bind the wrong view.
     */
    protected AbstractMaterialItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivHead, ImageView ivPicFirst, ImageView ivPicSecond, MyRecyclerView rvPic, TextView tvNickname
        , TextView tvContent, TextView tvLike, TextView tvComment, TextView tvShare, TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.ivHead = ivHead;
        this.ivPicFirst = ivPicFirst;
        this.ivPicSecond = ivPicSecond;
        this.rvPic = rvPic;
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
        this.tvLike = tvLike;
        this.tvComment = tvComment;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

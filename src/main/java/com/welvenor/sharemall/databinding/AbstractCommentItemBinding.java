/*
 * Base binding for a comment row. It holds typed references to the avatar, four image slots, a
 * rating bar and four text views, plus a comment entity and a click listener that subclasses set.
 * The constructor only stores views a subclass has already located. No observable fields are
 * watched, so onFieldChange never requests a rebind by itself.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.CommentEntity;
import com.welvenor.sharemall.widget.RatingBarView;

public abstract class AbstractCommentItemBinding extends ViewDataBinding {
    /**
     * Both this listener and the entity below are declared for subclasses; this class reads
     * neither.
     */
    protected View.OnClickListener clickListener;
    protected CommentEntity comment;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivImageFirst;
    @NonNull
    public final ImageView ivImageSecond;
    @NonNull
    public final ImageView ivImageThird;
    @NonNull
    public final ImageView ivImageFourth;
    @NonNull
    public final RatingBarView ratingBar;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvReply;

    /**
     * rootView goes to ViewDataBinding as the binding root, while root is only stored as the
     * public ConstraintLayout field.
     */
    protected AbstractCommentItemBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount
        , ConstraintLayout root, ImageView ivAvatar, ImageView ivImageFirst, ImageView ivImageSecond
        , ImageView ivImageThird, ImageView ivImageFourth, RatingBarView ratingBar, TextView tvName, TextView tvContent
        , TextView tvTime, TextView tvReply) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivImageFirst = ivImageFirst;
        this.ivImageSecond = ivImageSecond;
        this.ivImageThird = ivImageThird;
        this.ivImageFourth = ivImageFourth;
        this.ratingBar = ratingBar;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvReply = tvReply;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

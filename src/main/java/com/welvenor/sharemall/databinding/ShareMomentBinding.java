/*
 * Base binding for a share moment card. It exposes the avatar, share icon, image list and six text
 * views as public fields, and holds the moment entity and click listener stored by
 * ShareMomentItemBinding's setters. The subclass constructor decides which mapped view lands in
 * each field, and its executeBindings() fills them from the entity.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.sharemoment.ShareMomentEntity;

/**
 * Base for a share moment card. Field names do not always match the bound data, so check the
 * subclass's executeBindings() before relying on a name.
 */
public abstract class ShareMomentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final RecyclerView imageList;
    @NonNull
    public final TextView earnText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView goodsCountText;
    /**
     * May be null. The subclass then binds null strings and sets the two related-item views to
     * INVISIBLE, because is_related_item stays 0.
     */
    protected ShareMomentEntity moment;
    /**
     * In the subclass one listener is shared by four views: avatar, share icon, comment text and
     * content text.
     */
    protected View.OnClickListener clickListener;


    protected ShareMomentBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView avatar
            , ImageView shareIcon
            , RecyclerView imageList
            , TextView earnText
            , TextView timeText
            , TextView commentText
            , TextView likeText
            , TextView contentText
            , TextView goodsCountText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.shareIcon = shareIcon;
        this.imageList = imageList;
        this.earnText = earnText;
        this.timeText = timeText;
        this.commentText = commentText;
        this.likeText = likeText;
        this.contentText = contentText;
        this.goodsCountText = goodsCountText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

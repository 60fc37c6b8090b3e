/*
 * Base binding for a comment row. The subclass passes in seven views, which are kept here as
 * public final fields. Three protected variables (comment, position, click listener) are filled by
 * the subclass setters and read by its executeBindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.CommentEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.welvenor.sharemall.widget.RatingBarView;

public abstract class AbstractCommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RatingBarView ratingBar;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final MyRecyclerView imageList;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nicknameText;

    /**
     * Input for the subclass's 0x1 dirty bit. Its author, content, time and replied-to comment
     * feed five views.
     */
    protected CommentEntity comment;

    /**
     * Boxed, so it may be null. The subclass reads it through safeUnbox, so null counts as 0 and
     * picks the larger top margin.
     */
    protected Integer position;

    protected View.OnClickListener clickListener;

    protected AbstractCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView avatarImage
            , RatingBarView ratingBar
            , RelativeLayout commentLayout
            , MyRecyclerView imageList
            , TextView contentText
            , TextView timeText
            , TextView nicknameText
    ) {
        // Java requires the superclass to be built first. The final view fields are set right
        // after, so they are all non-null once construction ends.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.ratingBar = ratingBar;
        this.commentLayout = commentLayout;
        this.imageList = imageList;
        this.contentText = contentText;
        this.timeText = timeText;
        this.nicknameText = nicknameText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

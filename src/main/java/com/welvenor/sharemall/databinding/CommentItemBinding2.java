/*
 * Binds one CommentEntity and one click listener onto a comment row: avatar, nickname, content,
 * comment count, total level, rating bar, reply view and up to three thumbnails. Each setter
 * stores its value, ORs a dirty bit under the object lock and asks for a rebind. executeBindings
 * later takes and clears those bits in one locked step. Bit 0x1 (comment) or 0x4 (full rebind)
 * drives the text, image and visibility updates, while bit 0x2 (listener) or 0x4 drives the click
 * listeners. Views and the comment, clickListener and ratingBar fields come from
 * AbstractCommentItemBinding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.CommentEntity;
import com.welvenor.sharemall.widget.RatingBarView;

import java.util.List;

public class CommentItemBinding2 extends AbstractCommentItemBinding {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry an id but no binding expression; mapBindings stores them at the mapped
     * slots 12 and 13 of the 14-slot array, and the constructor passes them on to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 12);
        sViewsWithIds.put(R.id.textView11, 13);
    }

    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    /**
     * Slot 1; shows the comment count string exactly as read from the entity, without formatting.
     */
    @NonNull
    private final TextView commentCountView;
    /**
     * Slot 2; shows the total level through a string resource format and is hidden together with
     * the other comment views.
     */
    @NonNull
    private final TextView totalLevelView;

    /**
     * Starts with every bit set. The constructor's invalidateAll() then narrows it to the full-rebind bit 0x4,
     * so the first executeBindings() pass runs both update branches.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills a 14-entry array, indices 0 to 13,
     * which the private constructor unpacks by fixed index.
     */
    public CommentItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The 0 tells ViewDataBinding there are no observable local fields to listen to.
     */
    private CommentItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[7],
                (ImageView) bindings[3],
                (ImageView) bindings[8],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (ImageView) bindings[12],
                (RatingBarView) bindings[5],
                (TextView) bindings[13],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[11]);

        // Clearing the tags removes the markers mapBindings used to find bound views; setRootTag
        // then links root back to this binding.
        this.root.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivImageFirst.setTag(null);
        this.ivImageSecond.setTag(null);
        this.ivImageThird.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.commentCountView = (TextView) bindings[1];
        this.commentCountView.setTag(null);
        this.totalLevelView = (TextView) bindings[2];
        this.totalLevelView.setTag(null);
        this.ratingBar.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        this.tvReply.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 marks the listener. The OR happens under the same lock that executeBindings() uses to clear the
     * flags, so a change made during a pass is kept for the next one.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1 and notifies under BR.entity, the same id that setVariable routes to this
     * setter; a null entity is accepted and blanks the row on the next pass.
     */
    public void setComment(@Nullable CommentEntity entity) {
        this.comment = entity;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    /**
     * Routes a variable id to its setter and returns false for any other id; a value of the wrong
     * type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setComment((CommentEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked block means a setter that runs during this
        // pass sets its bit again for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommentEntity entity = this.comment;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String commentCount = null;
        java.lang.String commentId = null;
        java.lang.String totalLevel = null;
        java.lang.String userName = null;
        CommentEntity.UBean u = null;
        java.lang.String avatarUrl = null;
        java.lang.String content = null;
        List<String> imgs = null;
        String combineTotalLevel = null;
        boolean commentEmpty = false;

        int imgSize = 0;
        int rootVisibility = 0;
        int commentVisibility = 0;
        int thirdImgVisibility = 0;
        int firstImgVisibility = 0;
        int secondImgVisibility = 0;
        String secondImgUrl = null;
        String thirdImgUrl = null;
        String firstImgUrl = null;

        // 5 is 0x1 (comment) | 0x4 (full rebind), so a listener-only change (0x2) skips all of
        // this work.
        long dirtyFlags_5 = dirtyFlags & 5;
        if (dirtyFlags_5 != 0) {

            // With a null entity every local stays null or zero, so the pass clears the texts,
            // hides the comment views and hides the image strip.
            if (entity != null) {
                // read comment.u
                u = entity.getU();
                // read comment.num_commet
                commentCount = entity.getNum_commet();
                // read comment.commet_id
                commentId = entity.getCommet_id();
                // read comment.total_level
                totalLevel = entity.getTotal_level();
                // read comment.content
                content = entity.getContent();
                // read comment.meCommetImgs
                imgs = entity.getMeCommetImgs();
            }


            if (u != null) {
                // read comment.u.nickname
                userName = u.getNickname();
                // read comment.u.head_url
                avatarUrl = u.getHead_url();
            }

            // TextUtils.isEmpty is true for both null and "", so an entity without a comment id
            // hides the avatar, total level, rating bar, texts and reply view.
            commentEmpty = TextUtils.isEmpty(commentId);
            // totalLevel is passed to the format even when it is null.
            combineTotalLevel = totalLevelView.getResources().getString(R.string.sharemall_format_total_level, totalLevel);
            if (dirtyFlags_5 != 0) {
                if (commentEmpty) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }


            // Size and URLs come only from a non-null list; getFromList is asked for indices 0 to
            // 2 whatever the size, and the visibilities computed below hide slots beyond the list.
            if (imgs != null) {
                // read comment.meCommetImgs.size()
                imgSize = imgs.size();
                secondImgUrl = getFromList(imgs, 1);
                thirdImgUrl = getFromList(imgs, 2);
                firstImgUrl = getFromList(imgs, 0);
            }

            // GONE removes the comment views from layout, while the image slots below use
            // INVISIBLE and so keep their space.
            commentVisibility = commentEmpty ? View.GONE : View.VISIBLE;
            boolean imgSizeMore2 = imgSize > 2;
            boolean imgSizeMore0 = imgSize > 0;
            boolean imgSizeMore1 = imgSize > 1;
            if (dirtyFlags_5 != 0) {
                if (imgSizeMore2) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if (dirtyFlags_5 != 0) {
                if (imgSizeMore0) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }
            if (dirtyFlags_5 != 0) {
                if (imgSizeMore1) {
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 2048L;
                }
            }

            // Example: 2 images give first and second VISIBLE, third INVISIBLE and root VISIBLE; 0
            // images, or a null list, give all three INVISIBLE and root GONE.
            thirdImgVisibility = imgSizeMore2 ? View.VISIBLE : View.INVISIBLE;
            rootVisibility = imgSizeMore0 ? View.VISIBLE : View.GONE;
            firstImgVisibility = imgSizeMore0 ? View.VISIBLE : View.INVISIBLE;
            secondImgVisibility = imgSizeMore1 ? View.VISIBLE : View.INVISIBLE;
        }
        // 6 is 0x2 (listener) | 0x4 (full rebind).
        long dirtyFlags_6 = dirtyFlags & 6;


        // tvContent receives the nickname and tvTime receives the comment content; the avatar goes
        // through loadHeadImage while the thumbnails go through loadImage.
        if (dirtyFlags_5 != 0) {
            this.root.setVisibility(rootVisibility);
            ImageBindingAdapter.loadHeadImage(this.ivAvatar, avatarUrl);
            this.ivAvatar.setVisibility(commentVisibility);
            ImageBindingAdapter.loadImage(this.ivImageFirst, firstImgUrl);
            this.ivImageFirst.setVisibility(firstImgVisibility);
            ImageBindingAdapter.loadImage(this.ivImageSecond, secondImgUrl);
            this.ivImageSecond.setVisibility(secondImgVisibility);
            ImageBindingAdapter.loadImage(this.ivImageThird, thirdImgUrl);
            this.ivImageThird.setVisibility(thirdImgVisibility);
            TextViewBindingAdapter.setText(this.commentCountView, commentCount);
            TextViewBindingAdapter.setText(this.totalLevelView, combineTotalLevel);
            this.totalLevelView.setVisibility(commentVisibility);
            this.ratingBar.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.tvContent, userName);
            this.tvContent.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.tvTime, content);
            this.tvTime.setVisibility(commentVisibility);
            this.tvReply.setVisibility(commentVisibility);
        }
        // The same listener goes to the three thumbnails and the reply view; a null listener is
        // set as null on all four.
        if (dirtyFlags_6 != 0) {
            this.ivImageFirst.setOnClickListener(clickListener);
            this.ivImageSecond.setOnClickListener(clickListener);
            this.ivImageThird.setOnClickListener(clickListener);
            this.tvReply.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void invalidateAll() {
        // Bit 0x4 is in both masks, so the next executeBindings() reapplies every value and listener.
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll, and after any setter call, until a pass
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

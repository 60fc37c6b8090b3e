/*
 * Binds one comment row. setComment and setPosition store a value, set a bit in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Bit 0x1 covers the comment and drives avatar, nickname,
 * time, content and the reply line; bit 0x4 covers the position and drives the root's top margin.
 * Bit 0x8 is the full-invalidate mark, so every view is refreshed after construction or
 * invalidateAll.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.baselibrary.widget.MarginBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.CommentEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.welvenor.sharemall.widget.RatingBarView;

public class CommentItemBinding extends AbstractCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id rather than by binding tag go to fixed slots 6 to 8 of the
        // bindings array. Slots 0 to 5 are filled from the other bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_star_server, 6);
        sViewsWithIds.put(R.id.rv_img, 7);
        sViewsWithIds.put(R.id.rl_comment, 8);
    }

    /**
     * Root and reply text are bound only in this class, so they stay private instead of joining
     * the base class's public view fields.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView replyText;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x8 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;

    public CommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a nine-slot array. The private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameters: 1 avatar, 6 rating bar, 8
        // comment layout, 7 image list, 4 content, 3 time, 2 nickname.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RatingBarView) bindings[6]
                , (RelativeLayout) bindings[8]
                , (MyRecyclerView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The tags on bound views were needed only to map them into the array, so they are cleared
        // once each view is stored.
        this.avatarImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyText = (TextView) bindings[5];
        this.replyText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any single bits. 0x8 alone matches both masks,
            // 0x9 and 0xc, in executeBindings, so every view is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x8, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.spacing routes to setPosition, so setting spacing changes the top margin. An unknown
        // id returns false, and a value of the wrong type throws ClassCastException on the cast.
        if (BR.entity == variableId) {
            setComment((CommentEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.spacing == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 0x4 makes only the 0xc block recompute the margin, leaving the comment-driven
            // views untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.spacing);
        super.requestRebind();
    }

    public void setComment(@Nullable CommentEntity comment) {
        this.comment = comment;
        synchronized (this) {
            // Bit 0x1 makes the 0x9 block reread every comment field and rewrite all six comment
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one snapshot of comment
        // and position.
        CommentEntity comment = this.comment;
        java.lang.String tocomentContent = null;
        java.lang.String replyTextTextViewResourcesGetStringR1Id = null;
        java.lang.String uNickname = null;
        java.lang.String commentCreate_time = null;
        java.lang.String uHead_url = null;
        int tocomentContentIsEmptyInt8VISIBLE = 0;
        java.lang.String commentContent = null;
        CommentEntity.UBean u = null;
        CommentEntity.ToCommetBean toComent = null;
        Integer position = this.position;
        float positionInt0Int10 = 0.0F;
        boolean tocomentContentIsEmpty = false;

        boolean positionIsNullBoolean0 = false;

        // 0x9 is the comment bit 0x1 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null comment leaves every local null. The text views then receive null, the
                // avatar loader receives a null URL, and the reply line is hidden.
                if (comment != null) {
                    // read comment.u
                    u = comment.getU();
                    // read comment.to_commet
                    toComent = comment.getTo_commet();
                    // read comment.create_time
                    commentCreate_time = comment.getCreate_time();
                    // read comment.content
                    commentContent = comment.getContent();
                }
                // Separate null checks let a comment with no author or no replied-to comment still
                // bind its other fields.
                if (u != null) {
                    // read u.nickname
                    uNickname = u.getNickname();
                    // read u.head_url
                    uHead_url = u.getHead_url();
                }
                // The reply text is formatted even when the replied-to content is null, and the
                // empty test then hides it. Null or empty content gives GONE; "nice" gives VISIBLE
                // and shows the formatted reply.
                if (toComent != null) {
                    // read toComent.content
                    tocomentContent = toComent.getContent();
                }
                // read replyText.getResources().getString(R.string.sharemall_format_reply, tocomentContent)
                replyTextTextViewResourcesGetStringR1Id = replyText.getResources().getString(R.string.sharemall_format_reply, tocomentContent);
                // read TextUtils.isEmpty(tocomentContent)
                tocomentContentIsEmpty = TextUtils.isEmpty(tocomentContent);
            if((dirtyFlags & 0x9L)!= 0) {
                if (tocomentContentIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(tocomentContent) ? View.GONE : View.VISIBLE
                tocomentContentIsEmptyInt8VISIBLE = tocomentContentIsEmpty ? View.GONE : View.VISIBLE;
        }
        // 0xc is the position bit 0x4 or 0x8. safeUnbox maps null to 0, so position null or 0
        // gives a top margin of d_10, and position 3 gives dp_0.
        if ((dirtyFlags & 0xcL) != 0) {


                // read ViewDataBinding.safeUnbox(position) == 0
                positionIsNullBoolean0 = ViewDataBinding.safeUnbox(position) == 0;
            if((dirtyFlags & 0xcL)!= 0) {
                if (positionIsNullBoolean0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


                // read positionIsNullBoolean0 ? rootLayout.getResources().getDimension(R.dimen.d_10) : rootLayout.getResources().getDimension(R.dimen.dp_0)
                positionInt0Int10 = positionIsNullBoolean0 ? rootLayout.getResources().getDimension(R.dimen.d_10) : rootLayout.getResources().getDimension(R.dimen.dp_0);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Each group of view writes is guarded by the same mask as the values computed for it,
            // so inputs that did not change cause no view calls.
            ImageBindingAdapter.loadImage(this.avatarImage, uHead_url);
            TextViewBindingAdapter.setText(this.replyText, replyTextTextViewResourcesGetStringR1Id);
            this.replyText.setVisibility(tocomentContentIsEmptyInt8VISIBLE);
            TextViewBindingAdapter.setText(this.contentText, commentContent);
            TextViewBindingAdapter.setText(this.timeText, commentCreate_time);
            TextViewBindingAdapter.setText(this.nicknameText, uNickname);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Resources.getDimension returns pixels, so the margin passed here is already scaled
            // for screen density.
            MarginBindingAdapter.setMarginTop(this.rootLayout, positionInt0Int10);
        }
    }
}

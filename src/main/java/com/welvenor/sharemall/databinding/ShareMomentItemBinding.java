/*
 * Binds one share moment card from a ShareMomentEntity and a click listener. setMoment and
 * setClickListener store their value, set bit 0x1 or 0x2 and request a rebind. invalidateAll()
 * sets 0x4, which every mask in executeBindings() includes. An entity pass reads the nickname,
 * head URL, create time, share amount and related-item flag. It loads the head image, fills three
 * text views and shows or hides two views depending on whether the item is related. A pass with
 * only the listener bit rewires the four clickable views and leaves the text as it is.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.sharemoment.ShareMomentEntity;

public class ShareMomentItemBinding extends ShareMomentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 9 (likeText) and slot 10 (imageList) are found by id. executeBindings() sets no text on them, and
        // their tags are not cleared.
        viewIds.put(R.id.tv_content_text, 9);
        viewIds.put(R.id.rv_goods, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView nameText;

    /**
     * Stays -1 until the constructor's invalidateAll() sets it to 0x4.
     */
    private long dirtyFlags = -1L;

    public ShareMomentItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eleven slots: 0 to 8 are found by tag in the layout, and 9 and 10 are found by
        // id.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private ShareMomentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Slot to field: 1 avatar, 5 shareIcon, 10 imageList, 7 earnText, 6 timeText, 4
        // commentText, 9 likeText, 8 contentText and 3 goodsCountText. Slot 0 (root) and slot 2
        // (nameText) are kept in this class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[3]);
        this.avatar.setTag(null);
        this.shareIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.earnText.setTag(null);
        this.timeText.setTag(null);
        this.commentText.setTag(null);
        this.contentText.setTag(null);
        this.goodsCountText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both 0x5 and 0x6, so the pass it triggers writes every bound view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id not listed returns false. A value of the wrong type fails at the cast with
        // ClassCastException.
        switch (variableId) {
            case BR.entity:
                setMoment((ShareMomentEntity) variable);
                return true;
            case BR.clickListener:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setMoment(@Nullable ShareMomentEntity moment) {
        this.moment = moment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareMomentEntity moment = this.moment;
        View.OnClickListener _listener = this.clickListener;
        String momentNickname = null;
        String momentHead_url = null;
        String momentCreate_time = null;
        String momentShare = null;
        int momentIs_related_item = 0;
        String momentShareToStringMomentShar = null;
        boolean momentIs_related_item1 = false;
        int momentIs_related_item1AndroidVisibility = 0;

        // Mask 0x5 is the entity bit or the full-rebind bit. With a null moment the strings stay
        // null and is_related_item stays 0. The earnings string is still formatted from
        // R.string.sharemall_format_about_earns, with null as the argument.
        if ((dirtyFlags & 0x5L) != 0) {


            if (moment != null) {
                // read moment.nickname
                momentNickname = moment.getNickname();
                // read moment.head_url
                momentHead_url = moment.getHead_url();
                // read moment.create_time
                momentCreate_time = moment.getCreate_time();
                // read moment.share
                momentShare = moment.getShare();
                // read moment.is_related_item
                momentIs_related_item = moment.getIs_related_item();
            }


            // read @string/sharemall_format_about_earns
            momentShareToStringMomentShar = earnText.getResources().getString(R.string.sharemall_format_about_earns, momentShare);
            // read moment.is_related_item != 0
            momentIs_related_item1 = momentIs_related_item != 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (momentIs_related_item1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read moment.is_related_item != 0 ? View.VISIBLE : View.INVISIBLE
            momentIs_related_item1AndroidVisibility = ((momentIs_related_item1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: is_related_item 2 makes earnText and timeText VISIBLE. A value of 0 makes them
        // INVISIBLE, which hides them but keeps their space in the layout.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadHeadImage(this.avatar, momentHead_url);
            TextViewBindingAdapter.setText(this.nameText, momentNickname);
            TextViewBindingAdapter.setText(this.earnText, momentShareToStringMomentShar);
            this.earnText.setVisibility(momentIs_related_item1AndroidVisibility);
            this.timeText.setVisibility(momentIs_related_item1AndroidVisibility);
            TextViewBindingAdapter.setText(this.goodsCountText, momentCreate_time);
        }
        // Mask 0x6 is the listener bit or the full-rebind bit. Passing a null listener removes the
        // click listener from all four views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatar.setOnClickListener(_listener);
            this.shareIcon.setOnClickListener(_listener);
            this.commentText.setOnClickListener(_listener);
            this.contentText.setOnClickListener(_listener);
        }
    }
}

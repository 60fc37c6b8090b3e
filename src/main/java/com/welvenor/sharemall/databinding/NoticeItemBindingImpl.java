/*
 * Binds a notice entry and a click listener to a notice row. Each setter records its bit in
 * mDirtyFlags (0x1 notice, 0x2 listener; invalidateAll uses 0x4) and schedules a rebind.
 * executeBindings() then fills the title and time texts, shows or hides the divider from the
 * notice's read state, and separately attaches the listener to the root layout.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.data.entity.UserNoticeEntity;

public class NoticeItemBindingImpl extends NoticeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View dividerView;

    private long mDirtyFlags = -1L;

    public NoticeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the divider at 1, the title at 2 and the create time at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NoticeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.dividerView = (android.view.View) bindings[1];
        this.dividerView.setTag(null);
        this.rootLayout.setTag(null);
        this.createTimeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x5 and 0x6 masks below, so a full rebind rewrites the
            // texts, the divider and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            // Returns false for any id other than entity and clickListener, and leaves both fields
            // unchanged in that case.
            setNotice((com.welvenor.sharemall.data.entity.UserNoticeEntity.NoticeDetailsEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNotice(@Nullable UserNoticeEntity.NoticeDetailsEntity Notice) {
        this.notice = Notice;
        synchronized (this) {
            // ORed so that a pending listener change or full rebind is not dropped when the notice
            // changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.UserNoticeEntity.NoticeDetailsEntity notice = this.notice;
        java.lang.String entityTitle = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int entityIsRead = 0;
        boolean isRead = false;
        int dividerVisibility = 0;
        java.lang.String entityCreateTime = null;

        // Entered when the notice changed (0x1) or on a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {


            // A null notice leaves the title and time null and is_read at 0, so that row shows its
            // divider.
            if (notice != null) {
                // read entity.title
                entityTitle = notice.getTitle();
                // read entity.isRead
                entityIsRead = notice.getIs_read();
                // read entity.createTime
                entityCreateTime = notice.getCreate_time();
            }

            // read entity.isRead == 1
            isRead = entityIsRead == 1;
            if ((dirtyFlags & 0x5L) != 0) {
                if (isRead) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read entity.isRead == 1 ? View.GONE : View.VISIBLE
            dividerVisibility = isRead ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            this.dividerView.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.createTimeText, entityCreateTime);
            TextViewBindingAdapter.setText(this.titleText, entityTitle);
        }
        // Guarded by 0x6, so the listener is reattached only when it changed or on a full rebind;
        // a null listener is passed straight to setOnClickListener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

}

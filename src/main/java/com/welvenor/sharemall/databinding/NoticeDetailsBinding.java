/*
 * Renders a notice's details. setDetails or setVariable stores the entity in the inherited
 * mNoticeDetails field, raises dirty bit 0x1 and schedules a rebind. executeBindings reads the
 * read count, title and creation time, and formats the count with the
 * sharemall_format_notice_read_num string resource. It then writes the results to three inherited
 * text views. Bit 0x2 marks a full invalidation from the constructor, and the shared 0x3 mask
 * makes either bit redo the whole pass.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.UserNoticeEntity;

public class NoticeDetailsBinding extends UserNoticeDetailsBaseBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public NoticeDetailsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all from view tags: 0 is the root, and the three text views go to the
        // superclass in index order 3, 2, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NoticeDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These views were assigned by the superclass constructor, so their tags can only be
        // cleared after super returns.
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setDetails(@Nullable UserNoticeEntity.NoticeDetailsEntity details) {
        // Null is allowed; the next pass then falls back to a read count of 0 and null texts.
        this.mNoticeDetails = details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.welvenor.sharemall.BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.entity is handled; a wrong type throws ClassCastException at the cast, and any
        // other id returns false.
        if (com.welvenor.sharemall.BR.entity == variableId) {
            setDetails((UserNoticeEntity.NoticeDetailsEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset in one locked step, so a concurrent setter's bit survives
            // into the next pass.
            mDirtyFlags = 0;
        }
        // The count defaults to 0, so a null entity still produces a formatted string instead of
        // skipping the format step.
        int numReadVal = 0;
        java.lang.String titleString = null;
        java.lang.String createTimeString = null;
        java.lang.String androidStringFormatNoticeReadNumNumReadVal = null;
        UserNoticeEntity.NoticeDetailsEntity details = mNoticeDetails;

        if ((dirtyFlags & 0x3L) != 0) {

                if (details != null) {
                    // read details.read_num
                    numReadVal = details.getRead_num();
                    // read details.title
                    titleString = details.getTitle();
                    // read details.create_time
                    createTimeString = details.getCreate_time();
                }

                // This runs outside the null check, so it executes on every pass that matches the
                // mask. getString fills the resource's format pattern with the int as its single
                // argument, using titleText's resources; for example, a read count of 12 is passed
                // as that argument.
                androidStringFormatNoticeReadNumNumReadVal = titleText.getResources().getString(R.string.sharemall_format_notice_read_num, numReadVal);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidStringFormatNoticeReadNumNumReadVal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, createTimeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, titleString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which the 0x3 mask still covers, so every view
                // is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Holds the views and variables for a notice list row: the root layout, a create-time text and a
 * title text, plus the notice details entity and a click listener. NoticeItemBindingImpl passes
 * the views in and writes both variables from its setters.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

import com.welvenor.sharemall.data.entity.UserNoticeEntity;

public abstract class NoticeItemBinding extends android.databinding.ViewDataBinding {

    protected UserNoticeEntity.NoticeDetailsEntity notice;
    protected android.view.View.OnClickListener clickListener;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView createTimeText;
    @NonNull
    public final android.widget.TextView titleText;

    protected NoticeItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
                                , android.widget.LinearLayout rootLayout
            , android.widget.TextView createTimeText
            , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.createTimeText = createTimeText;
        this.titleText = titleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

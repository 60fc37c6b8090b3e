/*
 * Holds the views and variables for one logistics tracking row: an icon, date, time and info
 * texts, and three plain views for the top, the middle line and the bottom.
 * LogisticItemBindingImpl locates the seven views and passes them in through the constructor, and
 * its setters write the logistics entry and position fields declared here.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

public abstract class LogisticItemBinding extends android.databinding.ViewDataBinding {

    protected com.welvenor.sharemall.data.entity.order.LogisticEntity.ListBean logistics;
    /**
     * A primitive int, unlike the boxed position in the goods binding, so it starts at 0 and can
     * never hold null.
     */
    protected int position;
    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView infoText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.view.View bottomView;
    @NonNull
    public final android.view.View lineView;
    @NonNull
    public final android.view.View topView;

    protected LogisticItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
                                  , android.widget.ImageView iconView
            , android.widget.TextView dateText
            , android.widget.TextView infoText
            , android.widget.TextView timeText
            , android.view.View bottomView
            , android.view.View lineView
            , android.view.View topView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.dateText = dateText;
        this.infoText = infoText;
        this.timeText = timeText;
        this.bottomView = bottomView;
        this.lineView = lineView;
        this.topView = topView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

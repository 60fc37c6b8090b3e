/*
 * Abstract data-binding base for a notice details layout. It keeps the bound notice details entity
 * in mNoticeDetails and exposes title, time and content text views, which a subclass passes to the
 * constructor after mapping them from the layout.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;

import com.welvenor.sharemall.data.entity.UserNoticeEntity;

public abstract class UserNoticeDetailsBaseBinding extends android.databinding.ViewDataBinding {

    /**
     * Protected so that a subclass setter can store the entity and its executeBindings can read
     * it.
     */
    protected UserNoticeEntity.NoticeDetailsEntity mNoticeDetails;

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView contentText;

    protected UserNoticeDetailsBaseBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView timeText
        , android.widget.TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

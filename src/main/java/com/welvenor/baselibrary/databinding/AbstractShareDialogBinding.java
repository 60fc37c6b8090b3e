/*
 * Base binding for a dialog layout that exposes four RelativeLayout rows, a TextView label for
 * each row and a cancel TextView. A subclass passes in all nine and they are stored as public
 * final fields.
 */
package com.welvenor.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractShareDialogBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView qqText;
    @NonNull
    public final RelativeLayout qqLayout;
    @NonNull
    public final RelativeLayout qqZoneLayout;
    @NonNull
    public final TextView qqZoneText;
    @NonNull
    public final RelativeLayout wechatCircleLayout;
    @NonNull
    public final TextView wechatCircleText;
    @NonNull
    public final RelativeLayout wechatFriendLayout;
    @NonNull
    public final TextView wechatFriendsText;


    /**
     * The parameters come as the four layouts, then the cancel text, then the four row texts. This
     * order differs from the field declarations, so a caller must match parameter positions rather
     * than field order. DialogShareLayoutBinding passes mapBindings slots 5, 7, 3, 1, 9, 6, 8, 4
     * and 2 in that sequence.
     */
    protected AbstractShareDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout qqLayout
        , RelativeLayout qqZoneLayout
        , RelativeLayout wechatCircleLayout
        , RelativeLayout wechatFriendLayout
        , TextView cancelText
        , TextView qqText
        , TextView qqZoneText
        , TextView wechatCircleText
        , TextView wechatFriendsText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.qqLayout = qqLayout;
        this.qqZoneLayout = qqZoneLayout;
        this.wechatCircleLayout = wechatCircleLayout;
        this.wechatFriendLayout = wechatFriendLayout;
        this.cancelText = cancelText;
        this.qqText = qqText;
        this.qqZoneText = qqZoneText;
        this.wechatCircleText = wechatCircleText;
        this.wechatFriendsText = wechatFriendsText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

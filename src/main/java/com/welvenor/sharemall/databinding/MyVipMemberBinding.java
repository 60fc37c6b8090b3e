/*
 * Abstract base for a VIP member row binding. It holds a checkbox, avatar, name, level and price
 * view passed in by a subclass, plus the click listener, member entity and position that subclass
 * setters fill. onFieldChange returns false because no observable field is watched.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;

public abstract class MyVipMemberBinding extends android.databinding.ViewDataBinding {
    protected MyVipMemberBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox checkBox, android.widget.ImageView avatarView, android.widget.TextView nameView, android.widget.TextView levelView, android.widget.TextView priceView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.levelView = levelView;
        this.priceView = priceView;
    }
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.ImageView avatarView;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView levelView;
    @NonNull
    public final android.widget.TextView priceView;
    /**
     * These fields are protected so subclass setters can store the values that the subclass's
     * executeBindings reads; each is null until set.
     */
    protected android.view.View.OnClickListener clickListener;
    protected com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity member;
    protected Integer position;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

/*
 * Abstract binding for a VIP member row. It exposes avatar, name, level and expiry views and holds
 * a boxed VIP flag and a member entity, which a subclass binds into those views. Because the flag
 * is a Boolean object, it can be null.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class MyVipMemberBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView expireText;
    // variables
    protected Boolean isVip;
    protected com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity member;

    protected MyVipMemberBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatarImage
        , android.widget.TextView nameText
        , android.widget.TextView levelText
        , android.widget.TextView expireText
    ) {
        super(bindingComponent, root, localFieldCount);
            this.avatarImage = avatarImage;
            this.nameText = nameText;
            this.levelText = levelText;
            this.expireText = expireText;
    }

    /**
     * Returns false for every field, because this layout registers no observable fields and so
     * never rebinds from one.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

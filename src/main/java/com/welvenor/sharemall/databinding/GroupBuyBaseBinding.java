/*
 * Abstract holder for the group-buy section. It keeps the root linear layout, the auto-polling
 * recycler view and two text views that a subclass maps from its root. It declares the item and
 * click-listener fields and the abstract setClickListener that the subclass's rebinding works
 * from.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.widget.AutoPollRecyclerView;

public abstract class GroupBuyBaseBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final AutoPollRecyclerView rvGroup;
    @NonNull
    public final TextView tvJoinMember;
    @NonNull
    public final TextView tvSubtitle;
    protected GroupBuyBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llRoot
        , AutoPollRecyclerView rvGroup
        , TextView tvJoinMember
        , TextView tvSubtitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRoot = llRoot;
        this.rvGroup = rvGroup;
        this.tvJoinMember = tvJoinMember;
        this.tvSubtitle = tvSubtitle;
    }
    /**
     * Abstract, so code holding the base type can set the listener; the subclass also marks it
     * dirty and requests a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    protected GoodsDetailedEntity.GroupItemBean groupItem;
    protected View.OnClickListener clickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

/*
 * Abstract holder for a titled list screen. It keeps the root layout, the recycler view and the
 * binding of an included title layout, and registers that included binding as contained by this
 * one.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class ListBaseBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final ItemBaseBinding includedTitle;
    @NonNull
    public final MyXRecyclerView rvList;
    protected ListBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlRoot
        , ItemBaseBinding includedTitle
        , MyXRecyclerView rvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlRoot = rlRoot;
        this.includedTitle = includedTitle;
        // Registering the child makes rebind requests from the included title binding go through
        // this binding.
        setContainedBinding(this.includedTitle);
        this.rvList = rvList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

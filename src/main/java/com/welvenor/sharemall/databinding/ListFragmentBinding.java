/*
 * Abstract base for list-page bindings: holds the recycler, a container and three text views, plus
 * a position and a click listener that subclasses store through the abstract setters and apply in
 * their binding pass. It declares no observable fields, so rebinding happens only through those
 * setters.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class ListFragmentBinding extends ViewDataBinding {

    /**
     * Written by setPosition in subclasses and read in their binding pass; in ListContentBinding
     * the default 0 keeps the container GONE.
     */
    protected int mPosition;

    @NonNull
    public final MyXRecyclerView recyclerView;
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView actionView;

    protected View.OnClickListener mClickListener;

    /**
     * Views are stored in parameter order; the three TextView parameters share a type, so swapping
     * two arguments still compiles.
     */
    protected ListFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MyXRecyclerView recyclerView, LinearLayout container, TextView titleView, TextView subtitleView, TextView actionView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }

    public abstract void setPosition(int position);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

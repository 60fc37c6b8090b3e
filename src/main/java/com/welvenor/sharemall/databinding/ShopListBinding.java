/*
 * Holds the views of a shop list screen: two images, three linear layouts, a MyXRecyclerView, a
 * plain RecyclerView and a title text. It binds no variables, so a subclass only passes the mapped
 * views in, and onFieldChange reports no observable changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class ShopListBinding extends ViewDataBinding  {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final MyXRecyclerView recyclerView;

    /**
     * A second list next to recyclerView, typed as a plain RecyclerView.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters arrive in a fixed order that the subclass must follow; the three LinearLayouts
     * and the two ImageViews share types, so a swap would compile and attach the wrong views.
     */
    protected ShopListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView firstImage

            , ImageView secondImage

            , LinearLayout firstLayout

            , LinearLayout secondLayout

            , LinearLayout thirdLayout

            , MyXRecyclerView recyclerView

            , RecyclerView listView

            , TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

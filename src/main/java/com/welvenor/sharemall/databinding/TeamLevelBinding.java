/*
 * Holds the views of a team level list screen, plus the click listener that a subclass applies.
 * The views are level, relationship and income filters with their texts, a sort row, push texts
 * and a list. The constructor only stores the views, and onFieldChange reports no observable
 * changes.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.MyXRecyclerView;

public abstract class TeamLevelBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout incomeLayout;

    @NonNull
    public final LinearLayout levelLayout;

    @NonNull
    public final LinearLayout relationshipLayout;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final TextView incomeText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView pushText;

    @NonNull
    public final TextView pushTotalText;

    @NonNull
    public final TextView relationshipText;

    @NonNull
    public final MyXRecyclerView recyclerView;

    /**
     * Written by the subclass setter and read in its binding pass; it starts as null, so the views
     * get no listener until one is set and bound.
     */
    protected View.OnClickListener clickHandler;

    /**
     * The eleven views are stored in the order given; several share the LinearLayout or TextView
     * type, so the subclass must pass them in this exact order.
     */
    protected TeamLevelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout rootLayout

            , LinearLayout incomeLayout

            , LinearLayout levelLayout

            , LinearLayout relationshipLayout

            , LinearLayout sortLayout

            , TextView incomeText

            , TextView levelText

            , TextView pushText

            , TextView pushTotalText

            , TextView relationshipText

            , MyXRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.incomeLayout = incomeLayout;
        this.levelLayout = levelLayout;
        this.relationshipLayout = relationshipLayout;
        this.sortLayout = sortLayout;
        this.incomeText = incomeText;
        this.levelText = levelText;
        this.pushText = pushText;
        this.pushTotalText = pushTotalText;
        this.relationshipText = relationshipText;
        this.recyclerView = recyclerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

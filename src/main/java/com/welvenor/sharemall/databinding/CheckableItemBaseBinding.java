/*
 * Abstract data-binding holder for a row with two check boxes, a line image and a divider view.
 * The constructor stores the four views that a subclass pulls from its mapped view array. The
 * subclass handles the click listener through dirty flags and a rebind.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

public abstract class CheckableItemBaseBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final CheckBox checkBoxLeft;
    @NonNull
    public final CheckBox checkBoxRight;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final View viewDivider;
    protected CheckableItemBaseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBoxLeft
        , CheckBox checkBoxRight
        , ImageView ivLine
        , View viewDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxLeft = checkBoxLeft;
        this.checkBoxRight = checkBoxRight;
        this.ivLine = ivLine;
        this.viewDivider = viewDivider;
    }

    /**
     * Read by the subclass's executeBindings, which applies it to both check boxes when a rebind
     * runs.
     */
    protected View.OnClickListener clickListener;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields: nothing to rebind.
        return false;
    }
}

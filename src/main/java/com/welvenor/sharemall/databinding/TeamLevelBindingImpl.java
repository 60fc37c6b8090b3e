/*
 * Maps the team level layout into twelve slots (the root in 0, the title bar include in 1 and the
 * ids in 2 to 11) and keeps one listener that reaches the views only through the dirty bits.
 * setClickHandler ORs in 0x1 and invalidateAll sets 0x2. executeBindings consumes both under the
 * lock, applies the listener and then runs the title bar's pending bindings.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

/**
 * Passes the screen's click listener to the filters and the push buttons, and rebinds the
 * included title bar.
 */
public class TeamLevelBindingImpl extends TeamLevelBinding {

    /**
     * Twelve must equal the highest slot in the id map plus one, here tv_push at 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1},
                new int[]{R.layout.sharemall_include_title_bar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_sort, 2);
        VIEW_IDS.put(R.id.ll_level, 3);
        VIEW_IDS.put(R.id.tv_level, 4);
        VIEW_IDS.put(R.id.ll_relationship, 5);
        VIEW_IDS.put(R.id.tv_relationship, 6);
        VIEW_IDS.put(R.id.ll_income, 7);
        VIEW_IDS.put(R.id.tv_income, 8);
        VIEW_IDS.put(R.id.xrv_data, 9);
        VIEW_IDS.put(R.id.tv_push_total, 10);
        VIEW_IDS.put(R.id.tv_push, 11);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows this to 0x2.
     */
    private long dirtyFlags = -1L;

    @Nullable
    private final ItemBaseBinding titleBar;

    public TeamLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    private TeamLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order; for example, ll_income's
        // slot 7 goes to incomeLayout and ll_sort's slot 2 goes to sortLayout.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (com.welvenor.baselibrary.widget.MyXRecyclerView) bindings[9]
                );
        this.rootLayout.setTag(null);
        this.titleBar = (com.welvenor.sharemall.databinding.ItemBaseBinding) bindings[1];
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies under BR.clickListener, the same id setVariable accepts, so observers of that
        // id see the change.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The screen hands its listener over as clickListener; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Taken and cleared in one locked step, so bits set afterwards wait for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        // Example: 0x1 & 0x3 is 1, so the three filter layouts and both push texts get the
        // listener; sortLayout and the texts inside the filters are not given one here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.levelLayout.setOnClickListener(clickHandler);
            this.relationshipLayout.setOnClickListener(clickHandler);
            this.incomeLayout.setOnClickListener(clickHandler);
            this.pushText.setOnClickListener(clickHandler);
            this.pushTotalText.setOnClickListener(clickHandler);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is a full rebind, 0x1 a changed listener.
            dirtyFlags = 0x2L;
        }
        // Invalidating the title bar makes its bindings pending too, so executeBindingsOn has work
        // to do on the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on any bit of this binding; otherwise it defers to the title bar.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

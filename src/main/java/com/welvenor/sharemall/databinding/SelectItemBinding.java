/*
 * Binds a selectable text row. The string set under BR.entity is written into the CheckedTextView
 * whenever the text bit 0x1 or the full-rebind bit 0x2 is pending. The selected icon is found by
 * id and passed to the base class but is not written here. No checked state is bound, so this
 * binding does not change the view's checked mark.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class SelectItemBinding extends SelectableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // iv_selected is slot 2 and is never written in executeBindings(), so its tag is not cleared.
        viewIds.put(R.id.iv_selected, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Stays -1 until the constructor's invalidateAll() sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public SelectItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 root, 1 checked text (found by tag) and 2 selected icon (found
        // by id).
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private SelectItemBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The base constructor takes the icon before the text, the reverse of slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (CheckedTextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkedText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 marks a text change; executeBindings() tests both with mask
            // 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.entity is accepted; any other id returns false and changes nothing.
        switch (variableId) {
            case BR.entity:
                setText((String) variable);
                return true;
        }
        return false;
    }

    public void setText(@Nullable String text) {
        // The field is declared in SelectableItemBinding. It is stored before the bit is set, so
        // the next pass reads the new value.
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies BR.entity so that it matches the id accepted in setVariable.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;

        // Example: after setText("A") the flags are 0x1, or 0x3 if the invalidateAll() pass has
        // not yet run. Either way the mask 0x3 matches and "A" is written; a null text writes
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.checkedText, text);
        }
    }
}

/*
 * Concrete binding for a login layout. mapBindings finds the back button, the mobile and code
 * inputs, the get-code text, the agree checkbox and the agreement and confirm texts. It also finds
 * an included image-code layout, which becomes a child binding. Invalidation, pending checks and
 * executeBindings each also act on that child, so its views are rebound with this one. A click
 * listener passed through setVariable is attached by id to three text views rather than stored.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;

public class LoginBinding extends AddressEditBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The include sits inside the view at slot 1 (the footer layout), and its binding goes to
        // slot 2. The three arrays line up by position, one entry per include.
        includes.setIncludes(1
            , new String[] {"sharemall_layout_image_code"}
            , new int[] {2}
            , new int[] {R.layout.sharemall_layout_image_code});
        viewIds.put(R.id.iv_back, 3);
        viewIds.put(R.id.et_mobile, 4);
        viewIds.put(R.id.et_code, 5);
        viewIds.put(R.id.tv_get_code, 6);
        viewIds.put(R.id.cb_agree, 7);
        viewIds.put(R.id.tv_agreement, 8);
        viewIds.put(R.id.tv_confirm, 9);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout footerLayout;
    @Nullable
    private final ImageCodeBindingBase includedImageCode;

    public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 for the root, 1 for the footer, 2 for the included binding, and 3 to 9 for
        // the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own order, so the slots are not in numeric
        // order; for example, slot 7 (cb_agree) goes first.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        this.includedImageCode = (ImageCodeBindingBase) bindings[2];
        // Registers the child, so a rebind the child requests is routed through this binding.
        setContainedBinding(this.includedImageCode);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, though this binding has no
        // data of its own to apply.
        executeBindingsOn(includedImageCode);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The child is invalidated too, so one pass of this binding also refreshes it.
        // includedImageCode is used without a null check, so the include must exist in the layout.
        includedImageCode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here too, so anyone waiting on this binding also waits
        // for the included layout.
        if (includedImageCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.welvenor.sharemall.BR.clickListener == variableId) {
            // The screen's listener goes to the views it handles.
            for (int id : new int[]{com.welvenor.sharemall.R.id.tv_agreement, com.welvenor.sharemall.R.id.tv_confirm,
                    com.welvenor.sharemall.R.id.tv_get_code}) {
                getRoot().findViewById(id).setOnClickListener((android.view.View.OnClickListener) variable);
            }
            return true;
        }
        // Any other variable id is reported as not handled.
        boolean variableSet = false;
        return variableSet;
    }

}

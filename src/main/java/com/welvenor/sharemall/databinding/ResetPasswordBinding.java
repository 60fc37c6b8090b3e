/*
 * Binds the reset-password screen: a relative-layout root with an included title bar, a code
 * field, two new-password fields and a save button, all handed to FormEditBindingBase. The screen
 * has no expressions of its own, so its bindings pass only forwards to the included title-bar
 * binding. invalidateAll and hasPendingBindings also consult that included binding, so the title
 * bar refreshes along with the screen.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class ResetPasswordBinding extends FormEditBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table has six slots; root index 0 places the sharemall_include_title_bar
        // layout in slot 1, which the constructor casts to ItemBaseBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"sharemall_include_title_bar"}, new int[]{1}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_input_code, 2);
        sViewsWithIds.put(R.id.et_input_new_password, 3);
        sViewsWithIds.put(R.id.et_input_new_password_again, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ResetPasswordBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6
                , sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent _bindingComponent, View _root, Object[] _boundObjects) {
        // Slot order passed up: button 5, code field 2, new password 3, repeated password 4, title
        // bar 1.
        super(_bindingComponent, _root, 1
                , (Button) _boundObjects[5]
                , (EditText) _boundObjects[2]
                , (EditText) _boundObjects[3]
                , (EditText) _boundObjects[4]
                , (ItemBaseBinding) _boundObjects[1]
        );
        this.rootLayout = (RelativeLayout) _boundObjects[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void setFirstText(@Nullable String firstText) {
        // Stores the text only; no dirty bit is set and no rebind is requested.
        this.firstText = firstText;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.firstText == variableId) {
            setFirstText((String) variable);
            return true;
        }
        if (BR.secondText == variableId) {
            setSecondText((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSecondText(@Nullable String secondText) {
        this.secondText = secondText;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding keeps its own flags, so its pending work is run from inside this
        // pass.
        executeBindingsOn(includedToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is this binding's own flag; the included toolbar is invalidated too, so both
            // rebind together.
            mDirtyFlags = 8;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending for this screen.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

/*
 * Binds a layout that shows a phone number string in a text view and loads the icon image from a
 * second string, below an included title-shadow layout. setPhoneText and setCopyText store their
 * value, set dirty bit 2 or 4 under the lock and request a rebind. invalidateAll sets bit 8, and
 * executeBindings applies whatever bits are set. A click listener is not stored: setVariable
 * attaches it straight to the copy-phone view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class CopyPhoneBinding extends BaseBinding {

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView phoneText;
    /**
     * Six slots; the title-shadow layout is included under slot 0 and placed in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(6);
    /**
     * Views found by id: the content layout goes to slot 4 and the click-to-copy text to slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"sharemall_layout_title_shadow"}, new int[]{3}, new int[]{R.layout.sharemall_layout_title_shadow});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 4);
        sViewsWithIds.put(R.id.tv_click_copy_phone, 5);
    }

    /**
     * Bits: 2 phone text, 4 copy text, 8 full rebind. The -1 start value is replaced by 8 through
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public CopyPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CopyPhoneBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 父类构造函数
        super(bindingComponent, view, 1
                , (ImageView) bindings[1]
                , (LayoutTitleShadowBinding) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]);
        this.icon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Applied at once instead of through a dirty bit, so invalidateAll never re-applies it; a
        // non-listener value fails the cast, while null removes the view's listener.
        if (BR.clickListener == variableId) {
            // The screen's listener goes to the views it handles.
            for (int id : new int[]{com.welvenor.sharemall.R.id.tv_click_copy_phone}) {
                getRoot().findViewById(id).setOnClickListener((android.view.View.OnClickListener) variable);
            }
            return true;
        }
        // A non-String value fails the cast; an unknown id falls through to return false.
        if (BR.phoneText == variableId) {
            this.setPhoneText((String) variable);

        } else if (BR.copyText == variableId) {
            this.setCopyText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPhoneText(@Nullable String _phoneText) {
        this.phoneValue = _phoneText;
        synchronized (this) {
            // Bit 2 makes the next pass reset only the phone text view.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.phoneText);
        super.requestRebind();
    }

    @Override
    public void setCopyText(@Nullable String copyText) {
        this.copyValue = copyText;
        synchronized (this) {
            // Bit 4 makes the next pass reload the icon from this string.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.copyText);
        super.requestRebind();
    }

    /**
     * 绑定布局
     */
    @Override
    protected void executeBindings() {
        // Snapshot and clear the bits under the lock so bits set by setters during this pass are
        // kept for the next one.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String phoneText = this.phoneValue;
        String copyText = this.copyValue;
        // 12 is copy bit 4 plus full bit 8; the icon is loaded from copyText, which may be null.
        if ((dirtyFlags & 12) != 0) {
            ImageBindingAdapter.loadImage(this.icon, copyText);
        }
        // 10 is phone bit 2 plus full bit 8. Example: calling only setPhoneText gives 2; 2 & 12 is
        // 0 so the icon is left alone, and 2 & 10 is 2 so the phone text is set.
        if ((dirtyFlags & 10) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phoneText);
        }
        // The title-shadow binding is passed to executeBindingsOn on every pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        //子布局数据
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone passes both the 12 and 10 masks in executeBindings.
            this.mDirtyFlags = 8L;
        }
        //子布局数据
        titleBar.invalidateAll();
        super.requestRebind();
    }
}

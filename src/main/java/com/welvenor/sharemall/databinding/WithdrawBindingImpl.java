/*
 * Binds the withdraw screen. The phone string fills a formatted hint, the withdraw entity fills
 * bank card, name and bank name, and the handler becomes an after-text-changed watcher on the four
 * inputs. Each setter sets its own dirty bit (phone 0x1, handler 0x2, entity 0x4), and the
 * full-refresh bit 0x8 is part of every mask, so a full pass redoes all three groups. A click
 * listener passed to setVariable is applied to views at once instead of through executeBindings.
 * The title bar and image code includes are invalidated, checked and executed along with this
 * binding.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.withdraw.VIPWithdrawEntity;

import skin.support.widget.SkinCompatTextView;

public class WithdrawBindingImpl extends WithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The image code layout sits in the bottom container at slot 2 and lands in slot 10, while
        // the title bar sits in the top container at slot 1 and lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, new String[]{"sharemall_layout_image_code_two"}, new int[]{10}, new int[]{R.layout.sharemall_layout_image_code_two});
        sIncludes.setIncludes(1, new String[]{"sharemall_include_title_bar"}, new int[]{9}, new int[]{R.layout.sharemall_include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 13 have no expressions and are found by id.
        sViewsWithIds.put(R.id.tv_get_code, 11);
        sViewsWithIds.put(R.id.wv_guide, 12);
        sViewsWithIds.put(R.id.tv_withdraw, 13);
    }

    // views
    @NonNull
    private final RelativeLayout relativeRoot;
    @NonNull
    private final LinearLayout linearLayoutTop;
    @NonNull
    private final LinearLayout linearLayoutBottom;
    @NonNull
    private final TextView phoneHintText;
    @Nullable
    private final ItemBaseBinding titleBarBinding;
    @Nullable
    private final ImageCodeBaseBinding imageCodeBinding;

    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x8.
     */
    private long dirtyFlags = -1L;

    public WithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private WithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base parameter list; for example, slot 8 is the code field
        // and slot 13 the withdraw button.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (EditText) bindings[8]
            , (EditText) bindings[3]
            , (EditText) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (SkinCompatTextView) bindings[13]
            , (WebView) bindings[12]);
        // init include
        this.titleBarBinding = (ItemBaseBinding) bindings[9];
        // Both includes are registered as contained before invalidateAll runs, since that method
        // calls into each of them.
        this.setContainedBinding(titleBarBinding);
        this.imageCodeBinding = (ImageCodeBaseBinding) bindings[10];
        this.setContainedBinding(imageCodeBinding);
        // init views
        this.bankCardEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[0];
        this.relativeRoot.setTag(null);
        this.linearLayoutTop = (LinearLayout) bindings[1];
        this.linearLayoutTop.setTag(null);
        this.linearLayoutBottom = (LinearLayout) bindings[2];
        this.linearLayoutBottom.setTag(null);
        this.phoneHintText = (TextView) bindings[7];
        this.phoneHintText.setTag(null);
        this.bankNameText.setTag(null);
        // init root
        this.setRootTag(root);
        // rebind
        this.invalidateAll();
    }

    @Override
    public void setHandler(@Nullable TextViewBindingAdapter.AfterTextChanged Handler) {
        // Bit 0x2 reattaches the watchers on the next pass without touching any text.
        this.handler = Handler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setWithdrawEntity(@Nullable VIPWithdrawEntity WithdrawEntity) {
        // Bit 0x4 rewrites the bank card, name and bank name on the next pass.
        this.withdrawEntity = WithdrawEntity;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.withdrawEntity);
        super.requestRebind();
    }

    @Override
    public void setPhone(@Nullable String phone) {
        // Bit 0x1 recomputes only the phone hint text.
        this.phone = phone;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean b = false;
        if (BR.phone == variableId) {
            setPhone((String) variableValue);
            b = true;
        } else if (BR.handler == variableId) {
            setHandler((TextViewBindingAdapter.AfterTextChanged) variableValue);
            b = true;
        } else if (BR.withdrawEntity == variableId) {
            setWithdrawEntity((VIPWithdrawEntity) variableValue);
            b = true;
        } else if (BR.clickListener == variableId) {
            // The screen's listener goes to the bank choice, the code buttons and withdraw.
            View.OnClickListener listener = (View.OnClickListener) variableValue;
            // These listeners are set at once and no dirty bit is marked, so a later invalidateAll
            // does not reapply them; a null value removes them.
            bankNameText.setOnClickListener(listener);
            getCodeText.setOnClickListener(listener);
            withdrawButton.setOnClickListener(listener);
            // The image code view is looked up by id inside the include's root, which the
            // constructor has already mapped.
            imageCodeBinding.getRoot().findViewById(R.id.iv_image_code).setOnClickListener(listener);
            b = true;
        }
        return b;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and zero under the lock, so setters called during this pass mark the next
            // one.
            this.dirtyFlags = 0;
        }
        // get values
        String phone = this.phone;
        TextViewBindingAdapter.AfterTextChanged handler = this.handler;
        VIPWithdrawEntity withdrawEntity = this.withdrawEntity;
        // process values
        long dirtyMask;
        long dirtyBit;
        // 0x9 is phone 0x1 plus full refresh 0x8; when neither is set, the format string is not
        // built at all.
        dirtyMask = 0x9L;
        dirtyBit = dirtyFlags & dirtyMask;
        String phoneFormat = dirtyBit != 0
            ? phoneHintText.getResources().getString(R.string.sharemall_format_withdraw_phone, phone)
            : null;

        // 0xa pairs the handler bit 0x2 with full refresh 0x8.
        long handlerBit = dirtyFlags & 0xaL;

        // 0xc pairs the entity bit 0x4 with full refresh, and the masked value itself is what gets
        // tested.
        dirtyMask = dirtyFlags & 0xcL;
        String bankCard = null;
        String bankName = null;
        String name = null;
        if (dirtyMask != 0) {
            // A null entity leaves all three strings null, so the fields are set from null.
            if (withdrawEntity != null) {
                name = withdrawEntity.getName();
                bankName = withdrawEntity.getBank_name();
                bankCard = withdrawEntity.getBank_card();
            }
        }
        // update UI
        if (dirtyMask != 0) {
            TextViewBindingAdapter.setText(bankCardEdit, bankCard);
            TextViewBindingAdapter.setText(nameEdit, name);
            TextViewBindingAdapter.setText(bankNameText, bankName);
        }
        // Only afterTextChanged is wired; the before and on-change callbacks and the
        // inverse-binding listener are passed as null.
        if (handlerBit != 0) {
            TextViewBindingAdapter.setTextWatcher(bankCardEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, handler, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(codeEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, handler, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(nameEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, handler, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, handler, (InverseBindingListener) null);
        }
        if (dirtyBit != 0) {
            TextViewBindingAdapter.setText(phoneHintText, phoneFormat);
        }
        // update includes
        executeBindingsOn(titleBarBinding);
        // Both includes run after this binding's own views are updated.
        executeBindingsOn(imageCodeBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0x9, 0xa and 0xc masks, so it refreshes the phone hint,
            // watchers and entity fields together. By contrast, setPhone alone yields 0x1 and
            // refreshes only the hint.
            this.dirtyFlags = 0x8L;
        }
        titleBarBinding.invalidateAll();
        // Both includes are invalidated, so each reports pending until its own pass runs.
        imageCodeBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending while either include still has work, even after this binding's own bits are
        // cleared.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.imageCodeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}

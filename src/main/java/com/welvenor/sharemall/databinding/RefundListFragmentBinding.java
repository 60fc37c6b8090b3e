/*
 * Binds one refund list card from a RefundListEntity, a checked flag and a click listener. Each
 * setter stores its value, sets its dirty bit and requests a rebind. executeBindings() then takes
 * the bits under the lock and writes only the view groups whose bit, or the full-rebind bit, is
 * set. The entity supplies the status text and both button labels, and a button whose label
 * ListUtils.isEmpty reports as empty is set to GONE. The checked flag hides or shows the button
 * row as a whole, and the one listener is set on both buttons.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.order.RefundListEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

/**
 * Flag bits: 0x1 entity, 0x2 click listener, 0x4 checked, and 0x8 full rebind set by invalidateAll(). Each
 * view group in executeBindings() tests its own bit together with 0x8.
 */
public class RefundListFragmentBinding extends RefundListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // There are six slots: 0 root, 1 status text, 2 button row, 3 left button, 4 right button
        // and 5 recycler view.
        viewIds = new SparseIntArray();
        // rv_goods is slot 5 and is never written in executeBindings(), so unlike slots 0 to 4 its tag is left
        // as is.
        viewIds.put(R.id.rv_goods, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout buttonRow;

    /**
     * Stays -1 until the constructor's invalidateAll() sets it to 0x8.
     */
    private long dirtyFlags = -1L;

    public RefundListFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private RefundListFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The base constructor takes the views in its own order (recycler, left button, right
        // button, status), not in slot order.
        super(bindingComponent, root, 0
                , (MyRecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonRow = (LinearLayout) bindings[2];
        this.buttonRow.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.statusText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask in executeBindings(), so the first pass after invalidateAll() writes all views.
            dirtyFlags = 0x8L;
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
        // Any id not listed returns false. setChecked takes a primitive, so passing null for
        // BR.checked throws NullPointerException on unboxing.
        switch (variableId) {
            case BR.entity:
                setRefundEntity((RefundListEntity) variable);
                return true;
            case BR.clickListener:
                setClickListener((View.OnClickListener) variable);
                return true;
            case BR.checked:
                setChecked((boolean) variable);
                return true;
        }
        return false;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The field is stored before the bit is set, so the executeBindings() that follows reads the new
            // value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setRefundEntity(@Nullable RefundListEntity refundEntity) {
        this.refundEntity = refundEntity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter running during executeBindings() sets its bit
        // again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RefundListEntity entity = this.refundEntity;
        View.OnClickListener _listener = this.clickListener;
        boolean _checked = this.checked;
        String entityLeftBtnText = null;
        String entityStatusToString = null;
        String entityRightBtnText = null;
        int buttonRowVisibleGone = 0;
        // These cache the ListUtils.isEmpty result for each label, so each button's visibility is
        // decided from one check.
        boolean ListUtilsIspEntityLeftBtnText1 = false;
        boolean ListUtilsIspEntityRightBtnText2 = false;
        int LeftButtonAndroidVisibilityViewGoneLe = 0;
        int RightButtonAndroidVisibilityViewGoneR = 0;

        if ((dirtyFlags & 0x9L) != 0) {


            // With a null entity the three strings stay null and are still passed to
            // ListUtils.isEmpty and then to the views.
            if (entity != null) {
                // read entity.statusToString
                entityStatusToString = entity.getStatusToString();
                // read entity.leftBtnText
                entityLeftBtnText = entity.getLeftBtnText();
                // read entity.rightBtnText
                entityRightBtnText = entity.getRightBtnText();
            }


            // read ListUtils.isEmpty(entity.leftBtnText)
            ListUtilsIspEntityLeftBtnText1 = ListUtils.isEmpty(entityLeftBtnText);
            // read ListUtils.isEmpty(entity.rightBtnText)
            ListUtilsIspEntityRightBtnText2 = ListUtils.isEmpty(entityRightBtnText);
            if ((dirtyFlags & 0x9L) != 0) {
                if (ListUtilsIspEntityLeftBtnText1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (ListUtilsIspEntityRightBtnText2) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read ListUtils.isEmpty(entity.leftBtnText) ? View.GONE : View.VISIBLE
            LeftButtonAndroidVisibilityViewGoneLe = ((ListUtilsIspEntityLeftBtnText1) ? (View.GONE) : (View.VISIBLE));
            // read ListUtils.isEmpty(entity.rightBtnText) ? View.GONE : View.VISIBLE
            RightButtonAndroidVisibilityViewGoneR = ((ListUtilsIspEntityRightBtnText2) ? (View.GONE) : (View.VISIBLE));
        }

        // Mask 0xc is the checked bit or the full-rebind bit. Example: checked = true gives
        // !checked = false, so the row gets GONE. After invalidateAll() with checked still false,
        // the row is VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

            // read !checked
            {
                final boolean checked1_ = !_checked;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (_checked) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read !checked ? View.VISIBLE : View.GONE
                buttonRowVisibleGone = ((checked1_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Mask 0xa is the listener bit or the full-rebind bit. Passing a null listener removes the
        // click listener from both buttons.
        if ((dirtyFlags & 0xaL) != 0) {
            this.leftButton.setOnClickListener(_listener);
            this.rightButton.setOnClickListener(_listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.buttonRow.setVisibility(buttonRowVisibleGone);
        }
        // Each button gets its text and then its visibility. Example: if isEmpty reports the left
        // label empty and the right one not, the left button is GONE and the right one VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.leftButton, entityLeftBtnText);
            this.leftButton.setVisibility(LeftButtonAndroidVisibilityViewGoneLe);
            TextViewBindingAdapter.setText(this.rightButton, entityRightBtnText);
            this.rightButton.setVisibility(RightButtonAndroidVisibilityViewGoneR);
            TextViewBindingAdapter.setText(this.statusText, entityStatusToString);
        }
    }
}

/*
 * Binds one browse-record row. setBrowseRecord and setClickListener store their values under dirty
 * bits 1 and 2. executeBindings turns the record into an image, a title, a formatted click count
 * and an order-status badge, and attaches the listener to the arrow image. Seven slots are mapped,
 * and only the recycler view is registered by id. invalidateAll sets bit 4, which is in both the
 * record mask 5 and the listener mask 6, so a full rebind refreshes every bound view.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.VipBrowseRecordEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class VipBrowseRecordItemBinding extends BrowseRecordBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is the recycler view, located through its id.
        sViewsWithIds.put(R.id.rv_browse, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView itemTitleText;
    /**
     * Bits: 1 record, 2 listener, 4 invalidate all. Starting at -1 leaves all of them pending
     * before the first bind.
     */
    private long mDirtyFlags = -1L;

    public VipBrowseRecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VipBrowseRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base: item image 1, arrow image 5, recycler 6, click count 4, order
        // status 2. The root (0) and title view (3) are kept in this class.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[5], (MyRecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[2]);
        // Clears the tags on each bound view once mapBindings has used them to collect the views.
        this.itemImage.setTag((Object) null);
        this.arrowImage.setTag((Object) null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.itemTitleText = (TextView) bindings[3];
        this.itemTitleText.setTag((Object) null);
        this.clickCountText.setTag((Object) null);
        this.orderStatusText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 only drives the arrow listener update; OR keeps any record or invalidate bit
            // already pending.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setBrowseRecord(@Nullable VipBrowseRecordEntity browseRecord) {
        this.browseRecord = browseRecord;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies under BR.entity, the id setVariable routes to this setter.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setBrowseRecord((VipBrowseRecordEntity) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        int orderStatusTextTextColor;
        Drawable orderStatusTextViewBgDrawable;
        long dirtyFlags;
        String clickCountString;
        String orderStatusTextText;

        String clicksData;
        String itemImgData;
        String itemTitleData;
        int isOrderData;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and reset under the lock, so a concurrent setter's bit is either seen now or
            // kept for the next pass.
            this.mDirtyFlags = 0;
        }
        VipBrowseRecordEntity browseRecord = this.browseRecord;
        View.OnClickListener clickListener = this.clickListener;

        // Mask 5: the record changed (1) or a full invalidation (4).
        if ((dirtyFlags & 5) != 0) {
            if (browseRecord != null) {
                // read browseRecord.click_number
                clicksData = browseRecord.getClick_number();
                // read browseRecord.item_img
                itemImgData = browseRecord.getItem_img();
                // read browseRecord.item_title
                itemTitleData = browseRecord.getItem_title();
                // read browseRecord.is_order
                isOrderData = browseRecord.getIs_order();


            } else {
                // A null record binds as null texts and image and an is_order of 0, so the badge
                // shows the not-bought style.
                clicksData = null;
                itemImgData = null;
                itemTitleData = null;
                isOrderData = 0;
            }
            // is_order 0 maps to orderTypeData 1 (not bought), and any other value maps to 0. For
            // example, is_order 2 gives 0 and the filled badge.
            int orderTypeData = 0;
            if (isOrderData == 0) {
                orderTypeData = 1;
            } else {
                orderTypeData = 0;
            }
            // Formats the click count into the resource string; the value is passed as an argument
            // even when it is null.
            clickCountString = this.clickCountText.getResources().getString(R.string.sharemall_format_click_count, clicksData);

            if ((dirtyFlags & 5L) != 0) {
                if (orderTypeData != 0) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 32L;
                }
            }
            // Not bought gives the outlined drawable, EBC77F text and the not-buy label. Bought
            // gives the filled drawable, white text and the buy label.
            orderStatusTextViewBgDrawable = (orderTypeData != 0) ?
                    getDrawableFromResource(orderStatusText, R.drawable.sharemall_radius_2dp_stroke_1dp_ebc77f) : getDrawableFromResource(orderStatusText, R.drawable.sharemall_radius_2dp_ebc77f);
            orderStatusTextTextColor = (orderTypeData != 0) ? getColorFromResource(orderStatusText, R.color.color_EBC77F) : getColorFromResource(orderStatusText, R.color.white);
            orderStatusTextText = (orderTypeData != 0) ? orderStatusText.getResources().getString(R.string.sharemall_browse_order_not_buy) :
                    orderStatusText.getResources().getString(R.string.sharemall_browse_order_buy);
        } else {
            // Placeholders only: the view updates below run under the same mask 5 and are skipped
            // on this path.
            clicksData = null;
            itemImgData = null;
            itemTitleData = null;
            clickCountString = null;
            orderStatusTextViewBgDrawable = null;
            orderStatusTextTextColor = 0;
            orderStatusTextText = null;
        }

        // The six record-driven view updates run together, so a record change always rewrites the
        // badge's background, text and colour at once.
        if ((dirtyFlags & 5L) != 0) {
            ImageBindingAdapter.loadImage(itemImage, itemImgData);
            TextViewBindingAdapter.setText(itemTitleText, itemTitleData);
            TextViewBindingAdapter.setText(clickCountText, clickCountString);
            ViewBindingAdapter.setBackground(orderStatusText, orderStatusTextViewBgDrawable);
            TextViewBindingAdapter.setText(orderStatusText, orderStatusTextText);
            this.orderStatusText.setTextColor(orderStatusTextTextColor);
        }
        // Mask 6: the listener changed (2) or a full invalidation (4); a null listener is set as
        // it is.
        if ((dirtyFlags & 6L) != 0) {
            this.arrowImage.setOnClickListener(clickListener);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}

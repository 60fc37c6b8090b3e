/*
 * Fills a group-buy product card from an ExtensionGroupEntity and puts one click listener on its
 * action button. Each setter stores its value, raises its own dirty bit (0x1 for the entity, 0x2
 * for the listener) and requests a rebind. executeBindings reads and clears the bits under the
 * instance lock, works out every text and visibility from the entity's status and item, then
 * writes them to the views. Status 0 shows the status container and hides the status text and
 * price tag. Any other status does the reverse, and the text is the success string for status 1
 * and the fail string otherwise.
 */
package com.welvenor.sharemall.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.groupon.ExtensionGroupEntity;

public class GrouponProductBinding extends GrouponProductBindingBase {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ll_good, 10);
        viewsWithIds.put(R.id.rl_good_detail, 11);
        viewsWithIds.put(R.id.rl_price, 12);
        viewsWithIds.put(R.id.cv_time_group, 13);
        viewsWithIds.put(R.id.tv_join_member, 14);
        viewsWithIds.put(R.id.rv_member, 15);
        viewsWithIds.put(R.id.tv_fighting, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.welvenor.baselibrary.widget.RoundImageView goodsImage;
    @NonNull
    private final com.welvenor.sharemall.widget.StrikeTextView oldPriceText;
    @NonNull
    private final android.widget.LinearLayout statusContainer;
    @NonNull
    private final android.widget.TextView statusText;

    public GrouponProductBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover the tagged views 0 to 9 and the id-mapped views 10 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    private GrouponProductBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order; a cast
        // throws ClassCastException if the layout puts a different view type in that slot.
        super(bindingComponent, root, 0
            , (cn.iwgang.countdownview.CountdownView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (com.welvenor.sharemall.widget.GoodsTitleSkinTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Views used only by this class stay private here, and each one has its mapping tag
        // cleared after the lookup.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsImage = (com.welvenor.baselibrary.widget.RoundImageView) bindings[1];
        this.goodsImage.setTag(null);
        this.oldPriceText = (com.welvenor.sharemall.widget.StrikeTextView) bindings[4];
        this.oldPriceText.setTag(null);
        this.statusContainer = (android.widget.LinearLayout) bindings[6];
        this.statusContainer.setTag(null);
        this.statusText = (android.widget.TextView) bindings[7];
        this.statusText.setTag(null);
        this.actionButton.setTag(null);
        this.remarkText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.priceTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones flags with the single invalidateAll bit 0x4. Both
                // masks 0x5 and 0x6 include that bit, so the next pass refreshes every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than BR.entity and BR.clickListener return false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.entity == variableId) {
            setGroupEntity((ExtensionGroupEntity) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroupEntity(@Nullable ExtensionGroupEntity groupEntity) {
        // Assigned before the dirty bit is raised, so the pass started by requestRebind reads the
        // new entity.
        this.groupEntity = groupEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable into a local once, so every view in this pass is bound from the same
        // values.
        ExtensionGroupEntity groupEntity = this.groupEntity;
        View.OnClickListener clickListener = this.clickListener;
        // These defaults reach the views when the entity or its item is null: null texts and a
        // status of 0.
        boolean groupEntityStatusGetStatusInt0 = false;
        java.lang.String actionButtonGroupEntityGetButton = null;
        java.lang.String groupEntityItemGetTitle = null;
        java.lang.String groupEntityItemGetShowOldPrice = null;
        int statusTextAndroidVisibilityVisibleViewGONEViewVISIBLE = 0;
        int groupEntityStatus = 0;
        boolean isSuccess = false;
        java.lang.String groupEntityItemGetRemark = null;
        java.lang.String groupEntityItemGetImgUrl = null;
        int priceTagAndroidVisibilityVisibleViewGONEViewVISIBLE = 0;
        java.lang.String groupEntityItemGetShowPriceGroupEntityItemGetShowPrice = null;
        com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity groupEntityItem = null;
        java.lang.String statusTextAndroidStringGroupEntityIsStatusAllBooleanTrueStatusTextAndroidStringGroupEntityIsStatusAllBooleanTrueStatusTextContextGetStringR_stringSharemall_groupon_failStatusTextContextGetStringR_stringSharemall_groupon_successVariablesStatusTextContext = null;
        int statusContainerAndroidVisibilityVisibleViewGONEViewVISIBLE = 0;

        // Mask 0x5 is the entity bit plus the invalidateAll bit; a change to the listener alone
        // (0x2) skips all the entity reads.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null entity the status stays 0, so the card shows the status container
                // with every text null.
                if (groupEntity != null) {
                    // read groupEntity.status
                    groupEntityStatus = groupEntity.getStatus();
                    // read groupEntity.item
                    groupEntityItem = groupEntity.getItem();
                    // read groupEntity.button
                    actionButtonGroupEntityGetButton = groupEntity.getButton();
                }


                // read status == 0
                groupEntityStatusGetStatusInt0 = (groupEntityStatus) == (0);
                // read status == 1
                isSuccess = (groupEntityStatus) == (1);
            // Records which branch of the status == 0 test was taken, as the flag mapping below
            // lists, in the local copy only; mDirtyFlags was already zeroed and is not changed.
            if((dirtyFlags & 0x5L) != 0) {
                if(groupEntityStatusGetStatusInt0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // The same branch record for status == 1: bit 0x10 when true, 0x8 when false.
            if((dirtyFlags & 0x5L) != 0) {
                if(isSuccess) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // A null item leaves the title, both prices, the remark and the image URL null, so
                // the image loader receives a null URL.
                if (groupEntityItem != null) {
                    // read groupEntity.item.title
                    groupEntityItemGetTitle = groupEntityItem.getTitle();
                    // read groupEntity.item.showOldPrice
                    groupEntityItemGetShowOldPrice = groupEntityItem.getShowOldPrice();
                    // read groupEntity.item.remark
                    groupEntityItemGetRemark = groupEntityItem.getRemark();
                    // read groupEntity.item.img_url
                    groupEntityItemGetImgUrl = groupEntityItem.getImg_url();
                    // read groupEntity.item.showPrice
                    groupEntityItemGetShowPriceGroupEntityItemGetShowPrice = groupEntityItem.getShowPrice();
                }


                // read status == 0 ? View.GONE : View.VISIBLE
                statusTextAndroidVisibilityVisibleViewGONEViewVISIBLE = groupEntityStatusGetStatusInt0 ? View.GONE : View.VISIBLE;
                // read status == 0 ? View.VISIBLE : View.GONE
                statusContainerAndroidVisibilityVisibleViewGONEViewVISIBLE = groupEntityStatusGetStatusInt0 ? View.VISIBLE : View.GONE;
                // read status == 0 ? View.GONE : View.VISIBLE
                priceTagAndroidVisibilityVisibleViewGONEViewVISIBLE = groupEntityStatusGetStatusInt0 ? View.GONE : View.VISIBLE;



                // read status == 1 ? @string/sharemall_groupon_success : @string/sharemall_groupon_fail
                statusTextAndroidStringGroupEntityIsStatusAllBooleanTrueStatusTextAndroidStringGroupEntityIsStatusAllBooleanTrueStatusTextContextGetStringR_stringSharemall_groupon_failStatusTextContextGetStringR_stringSharemall_groupon_successVariablesStatusTextContext = isSuccess ? statusText.getResources().getString(R.string.sharemall_groupon_success) : statusText.getResources().getString(R.string.sharemall_groupon_fail);
        }


        // Example: status 1 gives a GONE container, a VISIBLE status text with the success string
        // and a VISIBLE price tag. Status 2 gives the same visibilities with the fail string.
        // Status 0 still sets the fail string, but the status text is GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            // The image goes through ImageBindingAdapter.loadImage; the old price, like the other
            // texts, goes through TextViewBindingAdapter.setText.
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.goodsImage, groupEntityItemGetImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.oldPriceText, groupEntityItemGetShowOldPrice);
            // method : setVisibility, attribute name : , attribute value :  statusContainerAndroidVisibilityVisibleViewGONEViewVISIBLE
            this.statusContainer.setVisibility(statusContainerAndroidVisibilityVisibleViewGONEViewVISIBLE);
            // method : setText, attribute name : , attribute value :  statusTextAndroidStringGroupEntityIsStatusAllBooleanTrueStatusTextAndroidStringGroupEntityIsStatusAllBooleanTrueStatusTextContextGetStringR_stringSharemall_groupon_failStatusTextContextGetStringR_stringSharemall_groupon_successVariablesStatusTextContext
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusTextAndroidStringGroupEntityIsStatusAllBooleanTrueStatusTextAndroidStringGroupEntityIsStatusAllBooleanTrueStatusTextContextGetStringR_stringSharemall_groupon_failStatusTextContextGetStringR_stringSharemall_groupon_successVariablesStatusTextContext);
            // method : setVisibility, attribute name : , attribute value :  statusTextAndroidVisibilityVisibleViewGONEViewVISIBLE
            this.statusText.setVisibility(statusTextAndroidVisibilityVisibleViewGONEViewVISIBLE);
            // method : setText, attribute name : , attribute value :  actionButtonGroupEntityGetButton
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonGroupEntityGetButton);
            // method : setText, attribute name : , attribute value :  groupEntityItemGetRemark
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, groupEntityItemGetRemark);
            // titleText is a GoodsTitleSkinTextView, but it is set through the same TextView
            // adapter as the plain text views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, groupEntityItemGetTitle);
            // method : setText, attribute name : , attribute value :  groupEntityItemGetShowPriceGroupEntityItemGetShowPrice
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, groupEntityItemGetShowPriceGroupEntityItemGetShowPrice);
            // method : setVisibility, attribute name : , attribute value :  priceTagAndroidVisibilityVisibleViewGONEViewVISIBLE
            this.priceTag.setVisibility(priceTagAndroidVisibilityVisibleViewGONEViewVISIBLE);
        }
        // Mask 0x6 is the listener bit plus the invalidateAll bit, so a change to the entity alone
        // leaves the button's listener as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): groupEntity
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): status == 1 false
        flag 4 (0x10L): status == 1 true
        flag 5 (0x20L): status == 0 false
        flag 6 (0x40L): status == 0 true
        flag 7 (0x80L): status == 0 false
        flag 8 (0x100L): status == 0 true
    flag mapping end*/
}

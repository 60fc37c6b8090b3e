/*
 * Binds one VIP-store banner cell from three inputs: the banner's image URL, a shared click
 * listener and the cell's position. Each setter stores its value, raises its bit (0x1 banner, 0x2
 * listener, 0x4 position) and requests a rebind. executeBindings reads and clears the flags under
 * the lock, then applies three separate groups, each checked against its own bit plus the
 * invalidateAll bit 0x8. Position 0, or a null position, shows bannerLayout and gives the root the
 * d_20 left margin. Any other position hides bannerLayout and uses the dp_0 margin.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;

public class VipStoreBannerBinding extends VipBannerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public VipStoreBannerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no id table, so the root, image, layout and title all come from layout
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VipStoreBannerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed up in the order image 1, layout 3, title 2; the FrameLayout in slot 0
        // is kept here as rootLayout.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.bannerImage.setTag(null);
        this.bannerLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in all three masks 0x9, 0xa and 0xc, so the next pass sets the image,
                // the listeners, the visibility and the margin.
                mDirtyFlags = 0x8L;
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
        // The banner comes in under BR.entity; unknown ids return false, and a value of the wrong
        // type throws ClassCastException at its cast.
        if (BR.entity == variableId) {
            setBanner((com.welvenor.sharemall.data.entity.vip.VipStoreEntity.BannerBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.position == variableId) {
            // The cast to Integer lets a null position through; it is later read as 0.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable com.welvenor.sharemall.data.entity.vip.VipStoreEntity.BannerBean banner) {
        this.banner = banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under BR.entity, the same id that setVariable sends to setBanner.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvenor.sharemall.data.entity.vip.VipStoreEntity.BannerBean banner = this.banner;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String bannerImgUrl = null;
        int positionLeftBlockVisibleGone = 0;
        float positionRootLayoutMarginLeftJavaLangObjectNullD0fRootLayoutGetResourcesGetDimensionR_dimenD20FloatRootLayoutGetResourcesGetDimensionR_dimenDp_0 = 0;
        java.lang.Integer position = this.position;

        // Mask 0x9 means the banner changed or invalidateAll ran; a null banner leaves the URL
        // null for the image loader.
        if ((dirtyFlags & 0x9L) != 0) {



                if (banner != null) {
                    // read banner.img_url
                    bannerImgUrl = banner.getImg_url();
                }
        }
        // Mask 0xc means the position changed or invalidateAll ran. safeUnbox turns a null Integer
        // into 0, so a null position behaves like the first one.
        if ((dirtyFlags & 0xcL) != 0) {


                // read ViewDataBinding.safeUnbox(position) == 0
                boolean positionLeftBlockVisibleGoneJavaLangObjectViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(position) == 0;
                // The branch bits go on the local copy only; mDirtyFlags is not changed.
                if((dirtyFlags & 0xcL) != 0) {
                    if(positionLeftBlockVisibleGoneJavaLangObjectViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read safeUnbox(position) == 0 ? @dimen/d_20 : @dimen/dp_0
                positionRootLayoutMarginLeftJavaLangObjectNullD0fRootLayoutGetResourcesGetDimensionR_dimenD20FloatRootLayoutGetResourcesGetDimensionR_dimenDp_0 = positionLeftBlockVisibleGoneJavaLangObjectViewGONEViewVISIBLE ? rootLayout.getResources().getDimension(R.dimen.d_20) : rootLayout.getResources().getDimension(R.dimen.dp_0);
                // read safeUnbox(position) == 0 ? View.VISIBLE : View.GONE
                positionLeftBlockVisibleGone = positionLeftBlockVisibleGoneJavaLangObjectViewGONEViewVISIBLE ? View.VISIBLE : View.GONE;
        }
        // Example: setPosition(2) alone raises 0x4, so only the 0xc group runs: bannerLayout
        // becomes GONE and the margin uses dp_0, while the image and the listeners keep their last
        // values.
        if ((dirtyFlags & 0x9L) != 0) {

            ImageBindingAdapter.loadImage(this.bannerImage, bannerImgUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The same listener goes on the image, the layout and the title; a null listener
            // clears it from all three.
            this.bannerImage.setOnClickListener(clickListener);
            // method : setOnClickListener, attribute name : , attribute value :  clickListener
            this.bannerLayout.setOnClickListener(clickListener);
            // method : setOnClickListener, attribute name : , attribute value :  clickListener
            this.bannerTitle.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // method : setVisibility, attribute name : , attribute value :  positionLeftBlockVisibleGone
            this.bannerLayout.setVisibility(positionLeftBlockVisibleGone);
            // getDimension returns the margin in pixels as a float, and that value is passed with
            // rootLayout to MarginBindingAdapter.setMarginLeft.
            com.welvenor.baselibrary.widget.MarginBindingAdapter.setMarginLeft(this.rootLayout, positionRootLayoutMarginLeftJavaLangObjectNullD0fRootLayoutGetResourcesGetDimensionR_dimenD20FloatRootLayoutGetResourcesGetDimensionR_dimenDp_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a material item. The constructor maps fourteen views, hands eleven to the base class,
 * keeps the root layout, summary row and total-number text itself, and schedules a full rebind.
 * setMaterial and setClickListener store their value, set bit 0 or bit 1 and request a rebind.
 * executeBindings snapshots and clears the flags. On bit 0 or the full-invalidate bit 2 it derives
 * text, image URLs and visibilities from the entity and writes them to the views. On bit 1 or bit
 * 2 it reattaches the listener to the three images and the time text.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.MaterialEntity;

import java.util.List;

public class MaterialItemBinding2 extends MaterialItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 13 of the bindings array are filled by id here; the private constructor
        // passes them to the base class but does not clear their tags.
        sViewsWithIds.put(R.id.iv_line, 11);
        sViewsWithIds.put(R.id.relativeLayout, 12);
        sViewsWithIds.put(R.id.text, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout llSummary;
    @NonNull
    private final TextView totalNumText;

    public MaterialItemBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MaterialItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Clears the mapping tags on the views that executeBindings writes to.
        this.ivIcon.setTag(null);
        this.ivImage1.setTag(null);
        this.ivImage2.setTag(null);
        this.ivImage3.setTag(null);
        // These three written views have no field in the base class, so this class keeps them.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalNumText = (TextView) bindings[1];
        this.totalNumText.setTag(null);
        this.llSummary = (LinearLayout) bindings[7];
        this.llSummary.setTag(null);
        this.rlCommentCount.setTag(null);
        this.tvNickname.setTag(null);
        this.tvContent.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 1 marks the listener; the 0x6 mask in executeBindings picks it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setMaterial(@Nullable MaterialEntity material) {
        this.material = material;
        synchronized(this) {
            // Bit 0 marks the entity, and the 0x5 mask recomputes every entity-derived value. The
            // change is announced under BR.entity, the same id that setVariable maps to
            // setMaterial.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The material arrives under the entity id; ids other than entity and clickListener return
        // false.
        if (BR.entity == variableId) {
            setMaterial((MaterialEntity) variable);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass works from one entity and one
        // listener.
        MaterialEntity material = this.material;
        View.OnClickListener clickListener = this.clickListener;
        // With a null entity or list the text and URL locals stay null. The visibilities are
        // always recomputed inside the 0x5 branch before they are used.
        String entityImage1 = null;
        int ivImage1Visibility = 0;
        String entityHeadUrl = null;
        Spanned entityRichTextHtml = null;
        String entityNickname = null;
        String entityTotalNum = null;
        int rlCommentCountVisibility = 0;
        String entityImage2 = null;
        String entityImage3 = null;
        int llSummaryVisibility = 0;
        int ivImage3Visibility = 0;
        int ivImage2Visibility = 0;

        // 0x5 is bit 0 (entity changed) or bit 2 (invalidateAll).
        if ((dirtyFlags & 0x5L) != 0) {
                String entityRichText = null;
                String entityId = null;
                List<String> entityImgs = null;

                // With a null entity every getter is skipped, so entityId and entityImgs stay null
                // and the item takes the empty-id, no-image path.
                if (material != null) {
                        entityRichText = material.getRich_text();
                        entityNickname = material.getNickname();
                        entityHeadUrl = material.getHead_url();
                        entityImgs = material.getImgs();
                        entityId = material.getId();
                        entityTotalNum = material.getTotal_num();
                }

                // Parses the rich text as HTML into a Spanned for the content view; a null rich
                // text stays null.
                entityRichTextHtml = entityRichText == null ? null : Html.fromHtml(entityRichText);

                // TextUtils.isEmpty is true for a null or zero-length id, so a missing entity also
                // hides the comment-count area.
                boolean entityIdEmpty = TextUtils.isEmpty(entityId);
            // Records the id branch in the local flags: 0x1000 for an empty id, 0x800 for a
            // present one.
            if((dirtyFlags & 0x5L) != 0) {
                if(entityIdEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // Size stays 0 for a null list, which sends every image visibility below to its
                // hidden value.
                int entityImgsSize = 0;
                if (entityImgs != null) {
                        // getFromList yields null for an index past the end, so a one-image list
                        // leaves image 2 and image 3 as null URLs.
                        entityImage1 = getFromList(entityImgs, 0);
                        entityImage2 = getFromList(entityImgs, 1);
                        entityImgsSize = entityImgs.size();
                        entityImage3 = getFromList(entityImgs, 2);
                }

                // An id such as "42" gives VISIBLE; a null or empty id gives GONE, which removes
                // the comment-count area from the layout.
                rlCommentCountVisibility = entityIdEmpty ? View.GONE : View.VISIBLE;
                // Three images give size 3, so all three flags are true; one image sets only
                // hasImages.
                boolean hasImage2 = entityImgsSize > 1;
                boolean hasImage3 = entityImgsSize > 2;
                boolean hasImages = entityImgsSize > 0;

            // Each size test sets one of a pair of local bits, e.g. 0x40 when a second image
            // exists and 0x20 when it does not.
            if((dirtyFlags & 0x5L) != 0) {
                if(hasImage2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(hasImage3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(hasImages) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
            }

                // Missing second and third images use INVISIBLE so they keep their space, while an
                // empty list hides the whole summary row with GONE. For example, one image gives
                // image 1 VISIBLE and images 2 and 3 INVISIBLE.
                ivImage2Visibility = hasImage2 ? View.VISIBLE : View.INVISIBLE;
                ivImage3Visibility = hasImage3 ? View.VISIBLE : View.INVISIBLE;
                llSummaryVisibility = hasImages ? View.VISIBLE : View.GONE;
                ivImage1Visibility = hasImages ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadHeadImage(this.ivIcon, entityHeadUrl);
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.ivImage1, entityImage1);
            this.ivImage1.setVisibility(ivImage1Visibility);
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.ivImage2, entityImage2);
            this.ivImage2.setVisibility(ivImage2Visibility);
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.ivImage3, entityImage3);
            this.ivImage3.setVisibility(ivImage3Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalNumText, entityTotalNum);
            this.llSummary.setVisibility(llSummaryVisibility);
            this.rlCommentCount.setVisibility(rlCommentCountVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, entityNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, entityRichTextHtml);
        }
        // 0x6 is bit 1 or bit 2, so a listener change, including to null, reattaches it to all
        // four views without repeating the image loads.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivImage1.setOnClickListener(clickListener);
            this.ivImage2.setOnClickListener(clickListener);
            this.ivImage3.setOnClickListener(clickListener);
            this.tvTime.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone stands for a full rebind and is covered by both the 0x5 and the 0x6
            // mask.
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
            return false;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): clickListener
        flag 2 (0x3L): null
        flags 3 to 12: branches taken on entity.imgs.size() and on TextUtils.isEmpty(entity.id)
    flag mapping end*/
}

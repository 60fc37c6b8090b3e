/*
 * Concrete binding for a material post row. setMaterial and setClickListener store their value,
 * mark a dirty bit and request a rebind; executeBindings later reads the fields and pushes them
 * into the views. The bits let one pass skip work: an entity change reloads text and image, a
 * listener change reattaches click handlers, and a full invalidation does both. mapBindings must
 * return 12 slots whose indexes match the casts in the private constructor.
 */
package com.welvenor.sharemall.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.MaterialEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class MaterialItemBinding extends AbstractMaterialItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only the picture list is mapped by id. The other views are found by their binding tags,
        // which is why slots 1 to 10 are not listed here.
        viewIds.put(R.id.rv_pic, 11);
    }

    // bit 0: material, bit 1: click listener, bit 2: full invalidation
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvNicknameDetail;

    public MaterialItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 for the root, 1 to 10 for the tagged views and 11 for rv_pic.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private MaterialItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, slot 4 is ivHead and slot 1 is
        // ivPicFirst.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (MyRecyclerView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            );
        // Each tagged view has its tag cleared after mapping. rvPic is left as it is, since it was
        // found by id rather than by tag.
        this.ivHead.setTag(null);
        this.ivPicFirst.setTag(null);
        this.ivPicSecond.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This text view is held here rather than in the base class, so only this binding reaches
        // it.
        this.tvNicknameDetail = (TextView) bindings[2];
        this.tvNicknameDetail.setTag(null);
        this.tvNickname.setTag(null);
        this.tvContent.setTag(null);
        this.tvLike.setTag(null);
        this.tvComment.setTag(null);
        this.tvShare.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A listener change sets bit 1 (0x2), which executeBindings tests with mask 0x6 alongside the
     * full-invalidation bit.
     */
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs this binding's observers; the view update itself is only
        // scheduled by requestRebind.
        notifyPropertyChanged(com.welvenor.sharemall.BR.clickListener);
        super.requestRebind();
    }
    /**
     * A null material is allowed: the next pass then writes null to each text view and to the
     * image loader.
     */
    public void setMaterial(@Nullable MaterialEntity material) {
        this.material = material;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The entity is announced under BR.entity, the same id that setVariable accepts for it.
        notifyPropertyChanged(com.welvenor.sharemall.BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MaterialEntity material = this.material;
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String stringMaterialRichText = null;
        java.lang.String materialNickname = null;
        java.lang.String materialHead_url = null;
        java.lang.String materialCreate_time = null;
        android.text.Spanned tvBodyFromHtmlStringMaterialRichText = null;

        // Mask 0x5 selects bit 0 (material changed) and bit 2 (full invalidation). After the
        // constructor the flags are 0x4, and 0x4 & 0x5 is nonzero, so the entity is read. After
        // only setClickListener they are 0x2, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (material != null) {
                    // read material.rich_text
                    stringMaterialRichText = material.getRich_text();
                    // read material.nickname
                    materialNickname = material.getNickname();
                    // read material.head_url
                    materialHead_url = material.getHead_url();
                    // read material.create_time
                    materialCreate_time = material.getCreate_time();
                }


                // read Html.fromHtml(material.rich_text)
                tvBodyFromHtmlStringMaterialRichText = stringMaterialRichText == null ? null : android.text.Html.fromHtml(stringMaterialRichText);
        }
        // Mask 0x6 selects bit 1 (listener) and bit 2; after setMaterial alone (0x1), the
        // listeners stay as they were. The same listener, possibly null, goes to all seven views,
        // so it must tell them apart by the clicked view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivHead.setOnClickListener(clickListener);
            this.ivPicFirst.setOnClickListener(clickListener);
            this.ivPicSecond.setOnClickListener(clickListener);
            this.tvNickname.setOnClickListener(clickListener);
            this.tvLike.setOnClickListener(clickListener);
            this.tvComment.setOnClickListener(clickListener);
            this.tvShare.setOnClickListener(clickListener);
        }
        // View contents are written after the listeners in the same pass, and only when the entity
        // bit or the full-invalidation bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            com.welvenor.baselibrary.widget.ImageBindingAdapter.loadImage(this.ivPicFirst, materialHead_url);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNicknameDetail, materialNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvBodyFromHtmlStringMaterialRichText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, materialCreate_time);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough because both masks in executeBindings include it, so one
                // pass refreshes every bound view and listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value for BR.entity is cast to MaterialEntity, so passing another type for that id
        // throws ClassCastException.
        if (com.welvenor.sharemall.BR.entity == variableId) {
            setMaterial((MaterialEntity) variable);
        }
        else if (com.welvenor.sharemall.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}

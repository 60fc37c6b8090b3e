/*
 * Backs a grid of chosen image paths plus one trailing tile, because getItemCount reports one more
 * position than there are items. Earlier positions show their image. The tail position shows an
 * add icon while fewer than maxCount images exist. Tapping the tail opens the image picker grid
 * with request code 100. Tapping an image opens the preview-and-delete screen with request code
 * 1003 at that index. bind and doClick share the canAddImage flag, so the tail's click depends on
 * how it was last bound. The context is cast to Activity when launching, so the adapter must be
 * built with an Activity.
 */
package com.welvenor.sharemall.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ClickItemBaseBinding;

import java.util.ArrayList;
import java.util.List;

/*
 * 多图选择适配器
 * */
public class MultiPicAdapter extends BaseRecyclerAdapter {
    private ArrayList<ImageItem> selectedImages;
    /**
     * The same value caps the picker's selection and hides the add tile. With 3 items the count is
     * 4 and the tail sits at position 3; since 3 < 3 is false, the icon is hidden and adding is
     * disabled.
     */
    private int maxCount = 3;
    /**
     * One flag for the whole adapter, not per holder: the most recent bind of the tail position
     * decides whether a tail tap opens the picker.
     */
    private boolean canAddImage = true;
    /**
     * When false, the tail tile hides both its container and its icon and adding is disabled
     * regardless of the count.
     */
    private boolean showAddButton = true;

    public MultiPicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_multi_pic;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position) {
        // The position is stored on the holder because bind and doClick read it. The item is
        // looked up by position, so null is passed. A tap on the tile reaches doClick, as the
        // base adapter's rows do.
        holder.itemView.setOnClickListener(holder::doClick);
        holder.position = position;
        holder.bind(null);
    }

    @Override
    public void setItems(List items) {
        // The conversion runs after the base call so that getItems already returns the new list.
        super.setItems(items);
        // selectedImages mirrors the items as picker ImageItems and is what the preview screen
        // receives.
        selectedImages = com.lzy.imagepicker.bean.ImageItemHelper.convert(getItems());
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new BaseViewHolder(binding) {

            @Override
            public void bind(Object o) {
                super.bind(o);
                // Only the extra tail position takes this branch; every lower position maps to a
                // real item.
                if (position == getItemCount() - 1) {
                    if (showAddButton) {
                        // At the tail, position equals the number of items, so the add icon shows
                        // while the count is below maxCount. An empty list gives position 0 and
                        // shows the icon.
                        if ( position< maxCount) {
                            itemBinding().iconView.setVisibility(View.VISIBLE);
                            itemBinding().iconView.setImageResource(R.mipmap.sharemall_ic_add_image);
                            canAddImage = true;
                        } else {
                            itemBinding().iconView.setVisibility(View.GONE);
                            canAddImage = false;
                        }
                    } else {
                        itemBinding().containerLayout.setVisibility(View.GONE);
                        itemBinding().iconView.setVisibility(View.GONE);
                        canAddImage = false;
                    }
                } else {
                    // Image tiles hide the container and show only the picture.
                    itemBinding().containerLayout.setVisibility(View.GONE);
                    itemBinding().iconView.setVisibility(View.VISIBLE);
                    // Items must be Strings or this cast throws. Paths starting with "http" load
                    // remotely; all others load as local files, both with the same placeholder.
                    if (((String) getItem(position)).startsWith("http")) {
                        ImageLoader.loadRemote(context, (String) getItem(position), itemBinding().iconView, R.drawable.baselib_bg_default_pic);
                    } else {
                        ImageLoader.loadLocal(context, (String) getItem(position), itemBinding().iconView, R.drawable.baselib_bg_default_pic);
                    }
                }
            }

            @Override
            public ViewDataBinding getBinding() {
                return itemBinding();
            }

            // The item layout must produce a ClickItemBaseBinding for this cast to hold.
            public ClickItemBaseBinding itemBinding() {
                return (ClickItemBaseBinding) super.getBinding();
            }

            @Override
            public void doClick(View view) {
                super.doClick(view);
                // A tail tap does nothing unless the last bind enabled adding.
                if (position == getItemCount() - 1 && canAddImage) {
                    com.lzy.imagepicker.ImagePicker.getInstance().setMultiMode(true);
                    // The limit is maxCount itself, not the number of slots left.
                    com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(maxCount);
                    Intent intent = new Intent(context, ImageGridActivity.class);
                    // The current items are sent only after setItems has run at least once, so the
                    // picker can show them as already chosen.
                    if (selectedImages != null) {
                        intent.putExtra("IMAGES", com.lzy.imagepicker.bean.ImageItemHelper.convert(getItems()));
                    }
                    ((Activity) context).startActivityForResult(intent, 100);
                } else if (position < getItemCount() - 1) {
                    Intent intent = new Intent(context, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", selectedImages);
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    ((Activity) context).startActivityForResult(intent, 1003);
                }
            }
        };
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * The extra position is the add tile, so an empty list still yields one row.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    /**
     * Routes binding through bindViewHolder, which sets the position and click listener that bind
     * and doClick depend on.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BaseViewHolder) holder, position);
    }
}

/*
 * One image cell in the share grid that toggles whether its URL is in the dialog's selectedImages.
 * The select icon's tag string, "select" or "unSelect", records the cell's state; each click flips
 * the tag, swaps the icon and removes or adds the item's URL in the list.
 */
package com.welvenor.sharemall.ui.sharemoment;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.RoundedImageBinding;

class ShareImageHolder extends BaseViewHolder {

    final ShareImageAdapter adapter;

    ShareImageHolder(ShareImageAdapter adapter, ViewDataBinding binding) {
        super(binding);
        this.adapter = adapter;
    }

    @Override
    public void bind(Object item) {
        // Every cell is drawn checked on bind, matching the dialog starting with all images
        // selected.
        getItemBinding().setChecked(true);
        super.bind(item);
    }

    @Override
    public ViewDataBinding getBinding() {
        return getItemBinding();
    }

    public RoundedImageBinding getItemBinding() {
        return (RoundedImageBinding) super.getBinding();
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        ImageView selectIon = getItemBinding().selectIcon;
        if (TextUtils.equals("select", selectIon.getTag().toString())) {
            selectIon.setTag("unSelect");
            // List.remove(Object) drops only the first equal string, so if a URL appears twice in
            // the list, one click removes one copy.
            adapter.dialog.selectedImages.remove(adapter.getItem(position));
            selectIon.setImageResource(R.mipmap.sharemall_ic_share_image_un_select);
        } else {
            selectIon.setTag("select");
            adapter.dialog.selectedImages.add(adapter.getItem(position));
            selectIon.setImageResource(R.mipmap.sharemall_ic_login_checked);
        }
    }
}

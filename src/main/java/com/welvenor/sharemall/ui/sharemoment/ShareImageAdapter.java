/*
 * Grid adapter of image URL strings for the share dialog. Every row uses the same item layout, and
 * each holder it creates is given this adapter, through which the holder reaches the URL at its
 * position and the dialog's selection list.
 */
package com.welvenor.sharemall.ui.sharemoment;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;

class ShareImageAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    final ShareMomentDialog dialog;

    ShareImageAdapter(ShareMomentDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_share_goods_image;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding viewDataBinding) {
        return new ShareImageHolder(this, viewDataBinding);
    }
}

/*
 * Renders a floor as a non-wrapping flex row of images, one per floor_data entry, each of which
 * opens its entry through openFloorItem when tapped. Margins come from the parsed entity's top and
 * bottom values. The bind and unbind overrides only forward the cast root.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

public class ImageFlexFloor extends BaseFloor {

    @Override
    public void unbindView(@NonNull View root) {
        com_unbindImages((FlexboxLayout) root);
    }

    public void com_unbindImages(@NonNull FlexboxLayout root) {
        super.unbindView(root);

    }

    @Override
    public void bindView(@NonNull View root) {
        com_attachImages((FlexboxLayout) root);
    }

    public void com_attachImages(@NonNull FlexboxLayout root) {
        super.bindView(root);

    }

    @Override
    public void postBindView(@NonNull View root) {
        com_bindImages((FlexboxLayout) root);
    }

    public void com_bindImages(@NonNull FlexboxLayout root) {
        NewFloorEntity model = JSON.parseObject(extras.toString(), NewFloorEntity.class);
        applyMargins(root, DensityUtils.dp2px(model.getTop()), DensityUtils.dp2px(model.getBottom()));
        // Removing the old images first means a rebind replaces the row rather than appending to
        // it.
        root.removeAllViews();
        root.setFlexWrap(FlexWrap.NOWRAP);
        // floor_data must be non-null here, since it is iterated without a check.
        for (NewFloorEntity.FloorDataBean item : model.getFloor_data()) {
            ImageView image = new ImageView(root.getContext());
            image.setImageResource(R.drawable.baselib_bg_default_pic);
            // Each listener captures its own loop item, so a tap opens that image's entry without
            // any index lookup.
            image.setOnClickListener(view -> onImageClick(item, view));
            // Every image asks for full width and wrap-content height; with NOWRAP set above, all
            // of them stay on one line.
            root.addView(image, new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageLoader.loadImage(root.getContext(), item.getImg_url(), image);
        }
    }

    /**
     * 图片点击
     */
    private void onImageClick(NewFloorEntity.FloorDataBean bean, View view) {
        openFloorItem(view.getContext(), bean);
    }
}

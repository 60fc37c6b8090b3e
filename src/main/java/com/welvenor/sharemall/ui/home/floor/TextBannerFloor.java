/*
 * Drives a scrolling text banner floor. Each floor_data entry becomes a text item made of its
 * title and time, and margins come from the parsed entity. Tapping an item opens its entry through
 * openFloorItem. Bind and unbind only forward the cast root.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.widget.MyTextBannerView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerFloor extends BaseFloor {

    @Override
    public void unbindView(@NonNull View root) {
        com_unbindTextBanner((LinearLayout) root);
    }

    public void com_unbindTextBanner(@NonNull LinearLayout root) {
        super.unbindView(root);

    }

    @Override
    public void bindView(@NonNull View root) {
        com_attachTextBanner((LinearLayout) root);
    }

    public void com_attachTextBanner(@NonNull LinearLayout root) {
        super.bindView(root);

    }

    @Override
    public void postBindView(@NonNull View root) {
        com_bindTextBanner((LinearLayout) root);
    }

    public void com_bindTextBanner(@NonNull LinearLayout root) {
        MyTextBannerView mtv = root.findViewById(R.id.tv_banner);
        NewFloorEntity model = JSON.parseObject(extras.toString(), NewFloorEntity.class);
        applyMargins(root, DensityUtils.dp2px(model.getTop()), DensityUtils.dp2px(model.getBottom()));
        List<MyTextBannerView.TextItem> list = new ArrayList<>();
        // floor_data must be non-null, since it is iterated without a check; the items keep the
        // list's order.
        for (NewFloorEntity.FloorDataBean item : model.getFloor_data())
            list.add(new MyTextBannerView.TextItem(item.getTitle(), item.getTime()));

        mtv.setItemOnClickListener((text, position) -> onTextItemClick(root, model, text, position));
        // The animator is stopped before the items are replaced and started again afterwards, so a
        // rebind swaps the data between a stop and a fresh start.
        mtv.stopViewAnimator();
        mtv.setData(list);
        mtv.startViewAnimator();

    }

    /**
     * 文字轮播点击
     */
    private void onTextItemClick(LinearLayout root, NewFloorEntity model, String text, int position) {
        // position indexes floor_data directly, which matches the order in which the text items
        // were added.
        NewFloorEntity.FloorDataBean bean = model.getFloor_data().get(position);
        openFloorItem(root.getContext(), bean);
    }
}

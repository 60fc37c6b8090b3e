/*
 * Fills an image carousel floor. The floor's extras are parsed into a NewFloorEntity, and its top
 * and bottom values become the root's margins. Each floor_data entry adds its image URL as one
 * page, and tapping a page hands the matching entry to openFloorItem. The unbind and bind
 * overrides only pass the cast root to the superclass, and the content is filled in postBindView.
 * Page views come from BannerImageHolder, which inflates an item layout and loads the page's URL
 * into its image.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;

public class BannerFloor extends BaseFloor {

    @Override
    public void unbindView(@NonNull View root) {
        com_unbindBanner((LinearLayout) root);
    }

    public void com_unbindBanner(@NonNull LinearLayout root) {
        super.unbindView(root);

    }

    @Override
    public void bindView(@NonNull View root) {
        com_attachBanner((LinearLayout) root);
    }

    public void com_attachBanner(@NonNull LinearLayout root) {
        super.bindView(root);

    }

    @Override
    public void postBindView(@NonNull View root) {
        com_bindBanner((LinearLayout) root);
    }

    /**
     * Expects extras to parse into a model whose floor_data list is non-null, since it is iterated
     * without a check; an empty list gives a carousel with no pages.
     */
    public void com_bindBanner(@NonNull LinearLayout root) {
        MZBannerView banner = root.findViewById(R.id.cb_banner);

        List<String> list = new ArrayList<>();
        NewFloorEntity model = JSON.parseObject(extras.toString(), NewFloorEntity.class);
        applyMargins(root, DensityUtils.dp2px(model.getTop()), DensityUtils.dp2px(model.getBottom()));
        for (NewFloorEntity.FloorDataBean item : model.getFloor_data())
            list.add(item.getImg_url());

        banner.setDelayedTime(6000);
        banner.setDuration(1800);
        banner.setIndicatorVisible(false);
        // The click position indexes floor_data directly, which works because list was filled from
        // floor_data in the same order; position 2 opens the third entry.
        banner.setBannerPageClickListener((view, position) -> onBannerItemClick(model, view, position));
        // Passing the method reference as the holder creator gives each page its own
        // BannerImageHolder, so the image field of one holder is not shared with another page.
        banner.setPages(list, this::createHolderCreator);
        banner.start();
    }

    /**
     * 轮播点击
     */
    private void onBannerItemClick(NewFloorEntity model, View view, int position) {
        NewFloorEntity.FloorDataBean bean = model.getFloor_data().get(position);
        openFloorItem(view.getContext(), bean);
    }

    /**
     * 创建轮播holder
     */
    private com.zhouwei.mzbanner.holder.MZViewHolder createHolderCreator() {
        return new BannerImageHolder();
    }

    /**
     * 轮播holder
     */
    private class BannerImageHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<String> {
        /**
         * Assigned in createView and read in onBind, so createView must have run on this holder
         * before onBind is called.
         */
        private ImageView bannerImage;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.sharemall_item_banner_base, null);
            bannerImage = (ImageView) view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String model) {
            // Loads through the application context rather than the context passed in.
            ImageLoader.loadImage(MApplication.getAppContext(), model, bannerImage, R.drawable.baselib_bg_default_pic);
        }
    }

}

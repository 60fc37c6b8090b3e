package com.welvenor.sharemall.data.entity;

import android.content.Context;

import com.welvenor.baselibrary.data.entity.BannerEntity;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.ui.home.floor.FloorRouter;

/**
 * Opens what a banner leads to. A banner's type and param mean what they mean for a floor entry,
 * so the floor router does the work.
 */
public class BannerJumpEntity {

    public void toJump(Context context, BannerEntity banner) {
        NewFloorEntity.FloorDataBean item = new NewFloorEntity.FloorDataBean();
        item.setType(banner.getType());
        item.setParam(banner.getParam());
        item.setTitle(banner.getName());
        FloorRouter.getInstance().routeFloorItem(context, item, null);
    }
}

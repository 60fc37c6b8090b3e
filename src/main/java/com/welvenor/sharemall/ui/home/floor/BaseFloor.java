/*
 * Shared helpers for Tangram cells that draw home-page floors: they read the floor type, route
 * item clicks with a page tag taken from the cell's service manager, and reset vertical margins.
 * Subclasses parse their floor entity during binding and then call these helpers.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.tmall.wireless.tangram.structure.BaseCell;

public class BaseFloor<V extends View> extends BaseCell<V> {

    protected int getFloorType(NewFloorEntity floorEntity) {
        return floorEntity.getRealType();
    }

    /**
     * Returns the tag of a FloorTag service on the cell's service manager. It returns null when
     * there is no manager or no such service, and that null is passed on to the router.
     */
    private String getPageTag() {
        if (serviceManager != null && serviceManager.getService(FloorTag.class) != null) {
            FloorTag layoutTag = serviceManager.getService(FloorTag.class);
            return layoutTag.getTag();
        }
        return null;
    }

    protected void openFloorItem(Context context, NewFloorEntity.FloorDataBean floorDataBean) {
        FloorRouter.getInstance().routeFloorItem(context, floorDataBean, getPageTag());
    }

    /**
     * Only views whose layout params support margins are changed. Left and right margins are
     * always set to zero.
     */
    protected void applyMargins(View view, int top, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(0, top, 0, bottom);
            view.requestLayout();
        }
    }

    /**
     * Same margin on top and bottom.
     */
    protected void applyMargins(View view, int margin) {
        applyMargins(view, margin, margin);
    }
}

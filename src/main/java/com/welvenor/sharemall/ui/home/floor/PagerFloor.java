/*
 * Binds a floor that holds a ViewPager and hands that pager to the PagerListener registered under
 * the floor's position id. On each bind it parses the floor entity from the cell's extras, sets
 * the bottom margin and uses the position id as the pager's view id. It also replaces the pager's
 * page-change listener. For floor types 9 and 12 the pager must be a ChildAutoHeightViewPager,
 * whose height is reset each time a page is selected.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.widget.ChildAutoHeightViewPager;

public class PagerFloor extends BaseFloor<LinearLayout> {

    @Override
    public void bindView(@NonNull LinearLayout view) {
        super.bindView(view);
    }

    @Override
    public void postBindView(@NonNull LinearLayout view) {
        ViewPager pager = view.findViewById(R.id.vp_content);
        NewFloorEntity floorEntity = JSON.parseObject(extras.toString(), NewFloorEntity.class);
        applyMargins(view, 0, DensityUtils.dpToPx(floorEntity.getBottom()));

        // The pager's view id becomes the floor's position id, which is also the key used below to
        // look up the listener.
        pager.setId(floorEntity.getPosId());
        // The listener added on an earlier bind is stored as a view tag under vp_content. Removing
        // it first stops listeners from piling up on a recycled pager.
        Object previous = pager.getTag(R.id.vp_content);
        if (previous instanceof PageChangeListener) {
            pager.removeOnPageChangeListener((PageChangeListener) previous);
        }
        pager.setTag(R.id.vp_content, null);
        // Only types 9 and 12 get a height-resetting listener. For other types the tag stays
        // cleared, so a later rebind removes nothing stale.
        if (getFloorType(floorEntity) == 9 || getFloorType(floorEntity) == 12) {
            PageChangeListener pageChangeListener = new PageChangeListener((ChildAutoHeightViewPager) pager);
            pager.addOnPageChangeListener(pageChangeListener);
            pager.setTag(R.id.vp_content, pageChangeListener);
        }
        // TabbedFloor registers itself under the same position id, so this call lets it fill the
        // pager with tabs. If no listener is registered for the id, nothing happens.
        if (serviceManager != null && serviceManager.getService(ListenerRegistry.class) != null) {
            ListenerRegistry registry = serviceManager.getService(ListenerRegistry.class);
            PagerListener listener = registry.getListener(floorEntity.getPosId());
            if (listener != null) {
                listener.onPagerReady(floorEntity.getPosId(), pager);
            }
        }
    }

    @Override
    public void unbindView(@NonNull LinearLayout view) {
        super.unbindView(view);
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        private ChildAutoHeightViewPager pager;

        /**
         * Keeps two pages on each side of the current one alive.
         */
        private PageChangeListener(ChildAutoHeightViewPager pager) {
            this.pager = pager;
            this.pager.setOffscreenPageLimit(2);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Recomputes the pager's height for the newly selected page.
            pager.resetHeight(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}

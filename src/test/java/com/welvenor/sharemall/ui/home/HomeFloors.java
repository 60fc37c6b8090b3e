package com.welvenor.sharemall.ui.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;

import java.util.List;

/** The floors of a floor page as the user sees them (Main's home tab, a store's home, a sub-floor page). */
public final class HomeFloors {

    private HomeFloors() {
    }

    /** The page of Main's home tab that is selected. */
    public static HomeCategoryFragment homePage(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                ViewPager pages = f.getView().findViewById(R.id.vp_content);
                assertTrue(ShopTestSupport.idleUntil(() -> pages.getAdapter() != null));
                return (HomeCategoryFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
            }
        }
        throw new AssertionError("Main shows no home tab");
    }

    /** The page's floor list, once its floors are drawn. */
    public static RecyclerView list(HomeCategoryFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rv_floor);
        assertTrue(ShopTestSupport.idleUntil(() -> drawsFloors(page, list)));
        return list;
    }

    /**
     * Whether the floors show: each floor that loads its goods, shops, coupons or scenes has them,
     * and a row is drawn as a floor, not as the list's refresh header or empty row.
     */
    private static boolean drawsFloors(HomeCategoryFragment page, RecyclerView list) {
        for (NewFloorEntity f : page.adapter.getItems()) {
            if (f.getType() >= 6 && f.getGoods_data() == null && f.getShops_list() == null && f.getCouponList() == null
                    && f.getGrouponSceneList() == null && f.getSecondkillSceneList() == null) {
                return false;
            }
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            int row = list.getChildAdapterPosition(list.getChildAt(i));
            int type = list.getChildViewHolder(list.getChildAt(i)).getItemViewType();
            if (row > 0 && row <= page.adapter.getDataCount() && type == page.adapter.getItem(row - 1).getType()) {
                return true;
            }
        }
        return false;
    }

    /** The page's first floor of the given type, scrolled into view. */
    public static View floor(HomeCategoryFragment page, int type) {
        RecyclerView list = list(page);
        List<NewFloorEntity> floors = page.adapter.getItems();
        for (int i = 0; i < floors.size(); i++) {
            if (floors.get(i).getType() == type) {
                // The list's first row is its refresh header.
                int row = i + 1;
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(row, 0);
                assertTrue(ShopTestSupport.idleUntil(() -> list.getLayoutManager().findViewByPosition(row) != null));
                return list.getLayoutManager().findViewByPosition(row);
            }
        }
        throw new AssertionError("No floor of type " + type);
    }
}

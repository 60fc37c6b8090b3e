/*
 * Binds a tab-strip floor that has a title and an optional "all" link, and fills a ViewPager that
 * PagerFloor supplies later with one fragment per tab. postBindView parses the floor entity and
 * registers this cell in the ListenerRegistry under its position id. When onPagerReady arrives
 * with a matching id, the cell stores the pager and builds seckill scene tabs (types 9 and 13) or
 * groupon category tabs (types 12 and 14). For types 9 and 12, each tab fragment reports its
 * loaded view back so the auto-height pager can size each page. The floorEntity, tabLayout and
 * viewPager fields are shared by these calls, so postBindView must run before onPagerReady.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welvenor.baselibrary.utils.DateUtils;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.baselibrary.widget.SlidingTextTabLayout;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.data.entity.floor.SeckillSceneEntity;
import com.welvenor.sharemall.data.entity.groupon.GrouponCategoryEntity;
import com.welvenor.sharemall.ui.home.GoodsActivityListFragment;
import com.welvenor.sharemall.ui.home.groupon.GrouponAreaActivity;
import com.welvenor.sharemall.ui.home.seckill.SeckillAreaActivity;
import com.welvenor.sharemall.widget.ChildAutoHeightViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TabbedFloor extends BaseFloor<LinearLayout> implements PagerListener {

    /**
     * Set in postBindView; onPagerReady and both loaders dereference it.
     */
    private NewFloorEntity floorEntity;
    private SlidingTextTabLayout tabLayout;
    /**
     * Supplied through onPagerReady and not looked up in this floor's own view.
     */
    private ViewPager viewPager;

    @Override
    public void bindView(@NonNull LinearLayout view) {
        super.bindView(view);
    }

    @Override
    public void postBindView(@NonNull LinearLayout view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tabLayout = view.findViewById(R.id.stl_title);
        TextView tvAll = view.findViewById(R.id.tv_all);

        floorEntity = JSON.parseObject(extras.toString(), NewFloorEntity.class);
        applyMargins(view, DensityUtils.dpToPx(floorEntity.getTop()), 0);

        tvTitle.setText(floorEntity.getTitle());
        // The "all" link may be missing from the layout. A click opens an area page chosen by
        // floor type.
        if (tvAll != null) tvAll.setOnClickListener(this::openAreaPage);
        if (serviceManager != null && serviceManager.getService(ListenerRegistry.class) != null) {
            // Registering lets the pager floor bound with the same position id call onPagerReady
            // on this cell. A later registration under that id replaces this one.
            serviceManager.getService(ListenerRegistry.class).register(floorEntity.getPosId(), this);
        }
    }

    /**
     * Builds one tab per groupon scene, titled with its name. Type 12 fragments use arguments 1, 2
     * and report loaded views with their tab index; other types use 0, 2 and no callback. An empty
     * scene list gives zero tabs.
     */
    private void loadGrouponTabs() {
        String[] titles = new String[floorEntity.getGrouponSceneList().size()];
        ArrayList<Fragment> fragments = new ArrayList<>(titles.length);

        for (int i = 0; i < titles.length; i++) {
            GrouponCategoryEntity entity = floorEntity.getGrouponSceneList().get(i);
            titles[i] = entity.getName();
            GoodsActivityListFragment fragment;
            if (getFloorType(floorEntity) == 12) {
                fragment = GoodsActivityListFragment.newInstance(entity.getId(), 1, 2)
                        .setLoadCallback(this::bindGrouponItem, i);
            } else {
                fragment = GoodsActivityListFragment.newInstance(entity.getId(), 0, 2);
            }
            fragments.add(fragment);
        }
        // Without a FragmentManagerHolder service no adapter is set, but the tab layout is still
        // bound to the pager.
        if (serviceManager != null && serviceManager.getService(FragmentManagerHolder.class) != null) {
            FragmentManager fragmentManager = serviceManager.getService(FragmentManagerHolder.class).getFragmentManager();
            viewPager.setAdapter(createPagerAdapter(fragmentManager, titles, fragments));
        }
        tabLayout.setOpenScan(false);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);

        // Tells Tangram that this cell's data changed once the tabs are in place.
        notifyDataChange();
    }

    private void openAreaPage(View v) {
        // Types 9 and 13 open the seckill area and types 12 and 14 the groupon area; any other
        // type does nothing.
        switch (getFloorType(floorEntity)) {
            case 9:
                IntentUtils.startActivity(v.getContext(), SeckillAreaActivity.class);
                break;
            case 12:
            case 14:
                IntentUtils.startActivity(v.getContext(), GrouponAreaActivity.class);
                break;
            case 13:
                IntentUtils.startActivity(v.getContext(), SeckillAreaActivity.class);
                break;
            default:
        }
    }

    /**
     * Builds the seckill tabs from the floor's scenes, with a placeholder tab for yesterday in
     * front and one for tomorrow at the end. Each tab gets a title and a status line.
     */
    public void loadSeckillTabs() {
        List<SeckillSceneEntity> sceneEntities = new ArrayList<>();
        // The device time is used only when the floor has no scenes; otherwise the first scene's
        // now_time decides which day is today.
        String nowTime = DateUtils.getCurrentTime();
        if (!ListUtils.isEmpty(floorEntity.getSecondkillSceneList())) {
            sceneEntities.addAll(floorEntity.getSecondkillSceneList());
            nowTime = sceneEntities.get(0).getNow_time();
        }

        // Timestamp for the start of the current day; every day comparison below is made against
        // it.
        long timeStamp = DateUtils.toTimestamp(DateUtils.getDayStart(nowTime));
        // Placeholder tabs for yesterday's and tomorrow's sessions around the current ones
        sceneEntities.add(0, new SeckillSceneEntity().setYesterday());
        // The tomorrow placeholder gets a time 86400001 ms after today's start, formatted to whole
        // seconds.
        sceneEntities.add(new SeckillSceneEntity().setTomorrow(DateUtils.formatDate(new Date(timeStamp + 86400001), "yyyy-MM-dd HH:mm:ss")));

        String[] titles = new String[sceneEntities.size()];
        String[] subtitles = new String[sceneEntities.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();

        // A scene that ends before today's start is labelled yesterday's selection and has ended.
        // One that starts more than 86400000 ms after today's start is labelled tomorrow's. Any
        // other scene is titled with its s_time, and its status compares start and end with its
        // own now_time. Example: start 10:00 and end 12:00 give underway at 11:00,
        // begin_in_a_minute at 09:00 and has_ended at 13:00.
        for (int i = 0; i < sceneEntities.size(); i++) {
            SeckillSceneEntity entity = sceneEntities.get(i);
            long day = DateUtils.toTimestamp(entity.getEnd_time());
            if (day < timeStamp) {
                titles[i] = ResourceUtils.getString(R.string.sharemall_yesterday_selection);
                subtitles[i] = ResourceUtils.getString(R.string.sharemall_has_ended);
            } else if (DateUtils.toTimestamp(entity.getStart_time()) > timeStamp + 86400000) {
                titles[i] = ResourceUtils.getString(R.string.sharemall_tomorrow_seckill_good);
                subtitles[i] = ResourceUtils.getString(R.string.sharemall_begin_in_a_minute);
            } else {
                titles[i] = entity.getS_time();
                if (DateUtils.toTimestamp(entity.getStart_time()) > DateUtils.toTimestamp(entity.getNow_time())) {
                    subtitles[i] = ResourceUtils.getString(R.string.sharemall_begin_in_a_minute);
                } else if (DateUtils.toTimestamp(entity.getEnd_time()) < DateUtils.toTimestamp(entity.getNow_time())) {
                    subtitles[i] = ResourceUtils.getString(R.string.sharemall_has_ended);
                } else {
                    subtitles[i] = ResourceUtils.getString(R.string.sharemall_underway);
                }
            }
            // Title and status share one tab label, on two lines.
            titles[i] = titles[i] + "\n" + subtitles[i];
            Fragment fragment = createSceneFragment(entity, i);
            fragments.add(fragment);
        }
        if (viewPager != null) {
            // Keeps two neighbouring pages alive on each side of the current one.
            viewPager.setOffscreenPageLimit(2);
            if (serviceManager != null && serviceManager.getService(FragmentManagerHolder.class) != null) {
                FragmentManager fragmentManager = serviceManager.getService(FragmentManagerHolder.class).getFragmentManager();
                viewPager.setAdapter(createPagerAdapter(fragmentManager, titles, fragments));
            }
        }
        tabLayout.setOpenScan(false);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);

        notifyDataChange();
    }

    /**
     * Type 9 fragments use arguments 1, 1 and report loaded views with the tab index; other types
     * use 0, 1 and no callback.
     */
    private Fragment createSceneFragment(SeckillSceneEntity entity, int i) {
        Fragment fragment;
        if (getFloorType(floorEntity) == 9) {
            fragment = GoodsActivityListFragment.newInstance(entity.getSeckill_scene_id(), 1, 1)
                    .setLoadCallback(this::bindSeckillItem, i);
        } else {
            fragment = GoodsActivityListFragment.newInstance(entity.getSeckill_scene_id(), 0, 1);
        }
        return fragment;
    }

    /**
     * getCount, getItem and getPageTitle index the same position. The titles array is built to the
     * same length as the fragment list, so each fragment has a title.
     */
    private FragmentStatePagerAdapter createPagerAdapter(FragmentManager supportFragmentManager, String[] titles, List<Fragment> fragments) {
        return new FragmentStatePagerAdapter(supportFragmentManager) {

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return titles[i];
            }
        };
    }

    /**
     * Passes a loaded tab view and its index to the auto-height pager. The cast needs the pager
     * from PagerFloor to be a ChildAutoHeightViewPager, which it must be for type 9.
     */
    private void bindSeckillItem(View view, int index) {
        ((ChildAutoHeightViewPager) viewPager).setObjectForPosition(view, index);
    }

    @Override
    public void unbindView(@NonNull LinearLayout view) {
        super.unbindView(view);
    }

    /**
     * Same as bindSeckillItem, but called by type 12 groupon tabs.
     */
    private void bindGrouponItem(View view, int index) {
        ((ChildAutoHeightViewPager) viewPager).setObjectForPosition(view, index);
    }


    /**
     * Returns early when the id differs from this floor's position id. On a match the pager is
     * stored before the loaders use it. Types other than 9, 12, 13 and 14 store the pager but load
     * no tabs.
     */
    @Override
    public void onPagerReady(int id, ViewPager viewPager) {
        if (id != floorEntity.getPosId()) return;
        this.viewPager = viewPager;
        switch (getFloorType(floorEntity)) {
            case 9:
            case 13:
                loadSeckillTabs();
                break;
            case 12:
            case 14:
                loadGrouponTabs();
                break;
            default:
        }
    }
}

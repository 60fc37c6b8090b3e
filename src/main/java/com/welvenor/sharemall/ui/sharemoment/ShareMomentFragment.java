/*
 * Hosts three ShareMomentContentFragment tabs, for types 1, 2 and 3, in a ViewPager linked to a
 * tab strip whose titles come from string resources in the same order. The status bar is set up
 * through ImmersionBar when the view is built, and again each time the fragment is shown after
 * being hidden.
 */
package com.welvenor.sharemall.ui.sharemoment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.gyf.barlibrary.ImmersionBar;
import com.welvenor.baselibrary.ui.BaseFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.TabPagerBinding2;

import java.util.ArrayList;

/**
 * 描述：分享时刻
 */
public class ShareMomentFragment extends BaseFragment<TabPagerBinding2> {

    public static final String TAG = ShareMomentFragment.class.getName();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .titleBar(R.id.top_view)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_hairring_fragment;
    }

    @Override
    protected void initView() {

        final String[] titles = {getString(R.string.sharemall_hairhome_recommended_goods),
                getString(R.string.sharemall_hairhome_marketing_material),
                getString(R.string.sharemall_hairhome_novice_betfair)};

        initImmersionBar();

        // The list order must match the titles: index 0 is type 1 under the first title, and so
        // on.
        fragments.add(ShareMomentContentFragment.newInstance(1));
        fragments.add(ShareMomentContentFragment.newInstance(2));
        fragments.add(ShareMomentContentFragment.newInstance(3));

        // The adapter returns the prebuilt instances from the list and does not create new ones,
        // with the count fixed by the list size.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        // A limit of 3 covers both other pages from any tab, so all three child fragments stay
        // loaded while the user switches tabs.
        binding.vpContainer.setOffscreenPageLimit(3);
        binding.vpContainer.setAdapter(adapter);
        // Selected and unselected text share one color, so only the indicator marks the current
        // tab.
        binding.tabTitle.setTextUnselectColor(getResources().getColor(R.color.black));
        binding.tabTitle.setTextSelectColor(getResources().getColor(R.color.black));
        binding.tabTitle.setIndicatorColor(getResources().getColor(R.color.black));
        binding.tabTitle.setViewPager(binding.vpContainer, titles);

        binding.tabTitle.setCurrentTab(0);

        binding.setClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }
}

/*
 * Hosts the user's groupon orders as four tabs over a view pager. Each tab is a
 * GrouponOrderFragment for one order state, and this activity is passed to each as its order
 * action listener. The intent extra "order_state" picks the starting tab. A page is asked to lay
 * out again each time it is selected.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityTabPagerBinding;
import com.welvenor.sharemall.ui.personal.order.BaseMineOrderActivity;

import java.util.ArrayList;

/*
* 描述：我的拼团
**/

public class MineGrouponActivity extends BaseMineOrderActivity<ActivityTabPagerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_tab_viewpager;
    }

    @Override
    protected void initView() {
        getTitleView().setText(R.string.sharemall_my_groupon);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The states -1, 0, 1 and 2 follow tab order and match the four titles below by position,
        // so a state's tab index is its state plus 1.
        fragments.add(GrouponOrderFragment.newInstance(-1, this));
        fragments.add(GrouponOrderFragment.newInstance(0, this));
        fragments.add(GrouponOrderFragment.newInstance(1, this));
        fragments.add(GrouponOrderFragment.newInstance(2, this));

        binding.tlGroup.setViewPager(binding.vpGroup,
                new String[]{getString(R.string.sharemall_all_order),
                        getString(R.string.sharemall_groupon_ing),
                        getString(R.string.sharemall_groupon_success),
                        getString(R.string.sharemall_groupon_fail)},
                this, fragments);

        // For example, an extra of 1 opens index 2, and a missing extra defaults to -1, which
        // opens index 0. The value is not range-checked.
        binding.tlGroup.setCurrentTab(getIntent().getIntExtra("order_state",
                -1) + 1);

        // All three colors are black, so selected and unselected titles look the same and only the
        // indicator marks the current tab.
        binding.tlGroup.setTextSelectColor(getResources().getColor(R.color.black));
        binding.tlGroup.setTextUnselectColor(getResources().getColor(R.color.black));
        binding.tlGroup.setIndicatorColor(getResources().getColor(R.color.black));

        binding.vpGroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page that has not created its view yet returns null and is skipped. Otherwise
                // the selected page is laid out again when shown.
                View view = fragments.get(position).getView();
                if (null != view) {
                    view.requestLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}

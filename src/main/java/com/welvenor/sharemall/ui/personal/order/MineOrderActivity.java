/*
 * Shows the user's orders as five tab pages, each an OrderModuleFragment for one order state, and
 * opens on the tab matching the "order_state" extra.
 */
package com.welvenor.sharemall.ui.personal.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityTabPagerBinding;

import java.util.ArrayList;

/**
 * 我的订单-列表
 */
public class MineOrderActivity extends BaseMineOrderActivity<ActivityTabPagerBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_tab_viewpager;
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_my_order));
        final ArrayList<Fragment> fragments = new ArrayList<>();
        // States -1 to 3 are added in the same order as the five tab titles, so a tab's index is
        // its state plus one.
        fragments.add(OrderModuleFragment.newInstance(-1, MineOrderActivity.this));
        fragments.add(OrderModuleFragment.newInstance(0, MineOrderActivity.this));
        fragments.add(OrderModuleFragment.newInstance(1, MineOrderActivity.this));
        fragments.add(OrderModuleFragment.newInstance(2, MineOrderActivity.this));
        fragments.add(OrderModuleFragment.newInstance(3, MineOrderActivity.this));
        binding.tlGroup.setViewPager(binding.vpGroup, new String[]{
                getString(R.string.sharemall_all_order),
                getString(R.string.sharemall_order_wait_pay),
                getString(R.string.sharemall_order_wait_send),
                getString(R.string.sharemall_order_wait_receive),
                getString(R.string.sharemall_order_wait_appraise)
        }, MineOrderActivity.this, fragments);
        binding.tlGroup.setTextSelectColor(getResources().getColor(R.color.black));
        binding.tlGroup.setTextUnselectColor(getResources().getColor(R.color.black));
        binding.tlGroup.setIndicatorColor(getResources().getColor(R.color.black));
        // Maps state to tab by adding one: with no extra the default -1 opens tab 0 (all orders),
        // and state 2 opens tab 3.
        binding.tlGroup.setCurrentTab(getIntent().getIntExtra("order_state", -1) + 1);

        binding.vpGroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Requests a fresh layout of the newly selected page's view, skipping pages whose
                // view has not been created yet.
                View view = fragments.get(position).getView();
                if (view != null) {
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

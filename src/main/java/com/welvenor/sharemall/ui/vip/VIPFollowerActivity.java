/*
 * Hosts two member list tabs in a view pager: the first is the advanced-member list and the second
 * is the fans list. Both tab labels include counts read from the cached VIP user info when the
 * screen opens, so they are not refreshed while it stays open. A "showFans" extra of any value
 * opens the second tab first. The fragments load their own data, so initData does nothing.
 */
package com.welvenor.sharemall.ui.vip;

import android.graphics.Color;
import android.support.v4.app.Fragment;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.cache.ShareMallManager;
import com.welvenor.sharemall.databinding.TabPagerBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

import java.util.ArrayList;

public class VIPFollowerActivity extends BaseSkinActivity<TabPagerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vipfollower;
    }

    @Override
    protected void initView() {
        getTitleView().setText("我的邀请用户");

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Type 1 makes the follower fragment request the advanced-member list instead of the fans
        // list.
        fragments.add(VIPFollowerFragment.newInstance(1));
        fragments.add(new VIPFansFragment());
        binding.tabLayout.setViewPager(binding.viewPager, new String[]{"高级会员 | " +ShareMallManager.getInstance().getVipUserInfo().getFirst_vip() +getString(R.string.sharemall_peopel),
                "普通会员 | "+ShareMallManager.getInstance().getVipUserInfo().getFans()+getString(R.string.sharemall_peopel)}, this, fragments);
        // Only the presence of the extra is checked; its value is ignored.
        if (getIntent().hasExtra("showFans"))binding.viewPager.setCurrentItem(1);
        binding.tabLayout.setIndicatorColor(Color.parseColor("#000000"));
        binding.tabLayout.setTextSelectColor(Color.parseColor("#000000"));
        binding.tabLayout.setTextUnselectColor(Color.parseColor("#555555"));
        binding.tabLayout.setIndicatorHeight(2.0F);
    }

    @Override
    protected void initData() {

    }
}

/*
 * Shows the user's coupons as four tabs over a ViewPager. Each tab is a MineCouponFragment built
 * with a status code. One setViewPager call binds the pager, the titles and the fragments, pairing
 * them by index.
 */
package com.welvenor.sharemall.ui.personal.coupon;

import android.support.v4.app.Fragment;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityMineCouponBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

import java.util.ArrayList;

/**
 * My coupons, one MineCouponFragment per status tab: usable (1), used (3), expired (2) and being
 * given away (4).
 */
public class MineCouponActivity extends BaseSkinActivity<ActivityMineCouponBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_mine_coupon;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_mine_coupon_title);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Fragment order must match the titles below.
        fragments.add(MineCouponFragment.newInstance(1));
        fragments.add(MineCouponFragment.newInstance(3));
        fragments.add(MineCouponFragment.newInstance(2));
        fragments.add(MineCouponFragment.newInstance(4));
        // Titles pair with fragments by position. So the third tab, "expired", shows status 2, and
        // the second, "used", shows status 3.
        binding.tlGroup.setViewPager(binding.vpGroup, new String[]{
                getString(R.string.sharemall_mine_coupon_usable),
                getString(R.string.sharemall_mine_coupon_used),
                getString(R.string.sharemall_mine_coupon_expired),
                getString(R.string.sharemall_mine_coupon_sharing)
        }, this, fragments);
    }
}

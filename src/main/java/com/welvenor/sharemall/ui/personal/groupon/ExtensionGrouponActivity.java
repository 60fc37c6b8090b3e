/*
 * Shows the user's extension group-buy orders as four swipeable tabs, each an
 * ExtensionGrouponOrderFragment created with the argument -1, 0, 1 or 2. The fragments list is
 * passed to the tab layout together with four titles. The same list is read back when a page is
 * selected, so that page's view can be laid out again.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityTabPagerBinding;
import com.welvenor.sharemall.ui.personal.order.BaseMineOrderActivity;

import java.util.ArrayList;

public class ExtensionGrouponActivity extends BaseMineOrderActivity<ActivityTabPagerBinding> {

  @Override
  protected int getLayoutId() {
    return R.layout.sharemall_activity_tab_viewpager;
  }

  @Override
  protected void initView() {
    getTitleView().setText(R.string.sharemall_my_extension_group);

    // Fragments are added in the same order as the titles below (-1 with all orders, 0 in
    // progress, 1 success, 2 failed), and onPageSelected indexes this list by page position, so
    // both lists must change together.
    ArrayList<Fragment> fragments = new ArrayList<>();
    fragments.add(ExtensionGrouponOrderFragment.newInstance(-1));
    fragments.add(ExtensionGrouponOrderFragment.newInstance(0));
    fragments.add(ExtensionGrouponOrderFragment.newInstance(1));
    fragments.add(ExtensionGrouponOrderFragment.newInstance(2));
    binding.tlGroup.setViewPager(binding.vpGroup, new String[]{
        getString(R.string.sharemall_all_order),
        getString(R.string.sharemall_groupon_ing),
        getString(R.string.sharemall_groupon_success),
        getString(R.string.sharemall_groupon_fail)}, this, fragments);

    // Selected and unselected text share one colour, so only the indicator marks the current tab.
    binding.tlGroup.setTextSelectColor(getResources().getColor(R.color.black));
    binding.tlGroup.setTextUnselectColor(getResources().getColor(R.color.black));
    binding.tlGroup.setIndicatorColor(getResources().getColor(R.color.black));
    binding.vpGroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        Fragment fragment = fragments.get(position);     // 当前页面fragment
        View view = fragment.getView();
        // getView() is null until the fragment has created its view, so a page that was never
        // shown is skipped.
        if (view != null) {        // 刷新当前页面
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

package com.welvenor.sharemall.ui.home.floor;

import android.support.v4.view.ViewPager;

/**
 * Called with a pos id and that floor's ViewPager. Implementations ignore ids that aren't theirs.
 */
public interface PagerListener {

    void onPagerReady(int id, ViewPager viewPager);
}

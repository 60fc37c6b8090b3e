/*
 * Shows a horizontally scrolling row of TextView tabs, one per ViewPager page, and keeps the
 * selected tab in step with the pager in both directions. The view registers itself as the pager's
 * page-change listener; a tab tap and onPageSelected both go through setCurrentTab, which moves
 * the pager if needed and then restyles every tab via updateTabStyles. updateTabStyles colours and
 * scales the tabs, scrolls the selected one toward the centre and invalidates, and onDraw paints
 * the indicator under the tab at currentTab. Style setters take effect at once, except
 * setOpenScan, which must come before setViewPager.
 */
package com.welvenor.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs bound to a ViewPager, with an indicator line under the selected tab. Tapping
 * a tab selects its page; paging moves the selection.
 */
public class SlidingTextTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Scale of the selected tab's text when textSelectScale is on; scaling leaves layout widths
     * untouched, so neighbouring tabs do not shift.
     */
    private static final float SELECT_SCALE = 1.15f;

    /**
     * Sole child of the scroll view; its children are the tabs in page order, so a child index is
     * a page index.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Index of the selected tab, read by both onDraw and updateTabStyles.
     */
    private int currentTab;
    private int textSelectColor = Color.BLACK;
    private int textUnselectColor = Color.GRAY;
    private float indicatorHeight;
    private boolean textSelectScale = true;
    /**
     * Read only while tabs are built, which is why setOpenScan affects only later tabs.
     */
    private boolean openScan = true;

    public SlidingTextTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTextTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Without this the scroll view would skip onDraw, and the indicator would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorPaint.setColor(Color.BLACK);
    }

    /**
     * Binds the pager, taking the tab titles from its adapter's page titles.
     */
    public void setViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives zero titles, so binding it clears the tabs.
        String[] titles = new String[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(viewPager, titles);
    }

    /**
     * Binds a pager that already has its adapter, with one title per page.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        // Detaches from a previously bound pager so its page changes stop moving these tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
        // Starts from the pager's current page rather than 0, so a pager that has already moved
        // stays aligned with its tab.
        currentTab = viewPager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Gives the pager an adapter over the fragments, then binds it.
     */
    public void setViewPager(ViewPager viewPager, String[] titles, FragmentActivity activity,
                             ArrayList<Fragment> fragments) {
        // Each fragment needs a title at the same index, since the adapter's getPageTitle reads
        // titles by page.
        viewPager.setAdapter(new FragmentAdapter(activity.getSupportFragmentManager(), fragments, titles));
        setViewPager(viewPager, titles);
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        int padding = (int) dp(12);
        tab.setPadding(padding, 0, padding, 0);
        tab.setOnClickListener(v -> setCurrentTab(position));
        // Wrap width lets the row outgrow the screen and scroll; zero width with weight 1 splits
        // the width equally and fits every tab on screen.
        LinearLayout.LayoutParams params = openScan
                ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        tabsContainer.addView(tab, params);
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    /**
     * Selects a tab and its page. An index outside the tabs is ignored.
     */
    public void setCurrentTab(int index) {
        if (index < 0 || index >= getTabCount()) {
            return;
        }
        currentTab = index;
        // Moving the pager fires onPageSelected, which calls back here; by then the pager is at
        // index, so this check stops the cycle after one round.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * Height of the indicator line in dp; 0 hides it.
     */
    public void setIndicatorHeight(float heightDp) {
        indicatorHeight = dp(heightDp);
        invalidate();
    }

    /**
     * Whether the selected tab's text is drawn larger than the others.
     */
    public void setTextSelectScale(boolean textSelectScale) {
        this.textSelectScale = textSelectScale;
        updateTabStyles();
    }

    /**
     * True lets tabs keep their text width and the row scroll; false shares the width equally.
     * Applies to tabs added afterwards.
     */
    public void setOpenScan(boolean openScan) {
        this.openScan = openScan;
    }

    private void updateTabStyles() {
        for (int i = 0; i < getTabCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            float scale = selected && textSelectScale ? SELECT_SCALE : 1f;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
        }
        View selected = tabsContainer.getChildAt(currentTab);
        if (selected != null) {
            // Centres the tab: in a 1000 px wide view, a 200 px tab whose left edge is at 1200
            // scrolls to 1200 - 400 = 800. Before layout all widths are 0.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View selected = tabsContainer.getChildAt(currentTab);
        if (selected == null || indicatorHeight <= 0) {
            return;
        }
        // A quarter of the tab's width is cut off each side: a 200 px tab gets a 100 px line
        // centred under it.
        float inset = selected.getWidth() / 4f;
        // Drawn along the bottom edge of this view, indicatorHeight pixels tall.
        canvas.drawRect(selected.getLeft() + inset, getHeight() - indicatorHeight,
                selected.getRight() - inset, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tabs in step when the user swipes between pages.
        setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float dp(float value) {
        // Converts dp to pixels with this view's display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Pages over a fixed list of fragments, with one title each.
     */
    public static class FragmentAdapter extends FragmentPagerAdapter {
        /**
         * Fragments and titles are paired by index; getCount uses the fragment list, so titles
         * needs at least as many entries.
         */
        private final List<Fragment> fragments;
        private final String[] titles;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}

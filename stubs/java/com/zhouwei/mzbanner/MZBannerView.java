/*
 * Stands in for MZBannerView (com.zhouwei.mzbanner, not served): an auto-playing image banner.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages made by holders from the creator, one per data item. When it can loop, the banner wraps
 * around from the last page to the first, and start() turns a page every delayed-time ms (a touch
 * holds it); the page turn takes the set duration. A dot indicator under the pages follows the
 * current page, and a tap on a page calls the click listener with its position in the data.
 */
public class MZBannerView<T> extends FrameLayout {

    /** Loop pages per data item, so that the pager can be swiped a long way either side. */
    private static final int LOOP_FACTOR = 500;

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> data = new ArrayList<>();
    private MZHolderCreator creator;
    private BannerPageClickListener clickListener;
    private int delayedTime = 3000;
    private boolean canLoop = true;
    private boolean playing;
    private int indicatorUnselectedRes;
    private int indicatorSelectedRes;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!playing || data.size() < 2) {
                return;
            }
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads none of the banner's own XML attributes, unlike MZBannerView, which takes settings
     * such as open_mz_mode, canLoop and the indicator alignment from the layout; here only the
     * setters change them.
     */
    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The pager fills the whole view and shows one page at a time in this stub, unlike
        // MZBannerView, whose default Meizu mode lets the neighbouring pages show at the sides.
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(realPosition(position));
            }
        });
        setDuration(800);
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    /** How long one page turn takes, in ms. */
    public void setDuration(int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new FixedDurationScroller(getContext(), duration));
        } catch (Exception e) {
            // The pager keeps its own turn speed.
        }
    }

    public void setIndicatorVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        indicatorUnselectedRes = unselectedRes;
        indicatorSelectedRes = selectedRes;
        showIndicator(realPosition(pager.getCurrentItem()));
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    public void setPages(List<T> pages, MZHolderCreator creator) {
        pause();
        data.clear();
        if (pages != null) {
            data.addAll(pages);
        }
        this.creator = creator;
        pager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        pager.setCurrentItem(loops() ? data.size() * (LOOP_FACTOR / 2) : 0, false);
        showIndicator(0);
    }

    /** Starts turning pages, when the banner can loop and has more than one page. */
    public void start() {
        if (!canLoop || data.size() < 2) {
            return;
        }
        playing = true;
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, delayedTime);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (playing) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(turnPage);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(turnPage);
                handler.postDelayed(turnPage, delayedTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, delayedTime);
        }
    }

    private boolean loops() {
        return canLoop && data.size() > 1;
    }

    private int realPosition(int pagerPosition) {
        return data.isEmpty() ? 0 : pagerPosition % data.size();
    }

    private void showIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ImageView dot = (ImageView) indicator.getChildAt(i);
            int res = i == selected ? indicatorSelectedRes : indicatorUnselectedRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setSize(dp(6), dp(6));
                circle.setColor(i == selected ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
                dot.setImageDrawable(circle);
            }
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return loops() ? data.size() * LOOP_FACTOR : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            MZViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, data.get(real));
            view.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onPageClick(v, real);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Makes every page turn take the same time. */
    private static class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}

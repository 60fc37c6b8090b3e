/*
 * Shows news lines in a ViewFlipper, one at a time. setData rebuilds one single-line TextView
 * child per item, startViewAnimator fades to the next line every three seconds, and
 * stopViewAnimator halts it. Each line's click handler reads the listener field at tap time, so a
 * listener set after setData still receives the clicks.
 */
package com.welvenor.sharemall.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One line of news at a time, turning to the next every few seconds while started. Tapping the
 * line reports its title and position.
 */
public class MyTextBannerView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(String text, int position);
    }

    private static final int INTERVAL_MS = 3000;

    private OnItemClickListener itemOnClickListener;

    public MyTextBannerView(Context context) {
        this(context, null);
    }

    public MyTextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setData(List<TextItem> items) {
        // Clears the previous lines, so a second setData call replaces them rather than appending;
        // an empty list leaves no children.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Copied into final locals so each click lambda keeps its own index and item.
            final int position = i;
            final TextItem item = items.get(i);
            TextView line = new TextView(getContext());
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            // The time follows two spaces only when it is present; a line too long for one row is
            // cut with an ellipsis at the end.
            line.setText(TextUtils.isEmpty(item.time) ? item.title : item.title + "  " + item.time);
            line.setOnClickListener(v -> {
                if (itemOnClickListener != null) {
                    // Reports the bare title without the time, along with the item's index in the
                    // list given to setData.
                    itemOnClickListener.onItemClick(item.title, position);
                }
            });
            addView(line);
        }
    }

    public void setItemOnClickListener(OnItemClickListener listener) {
        itemOnClickListener = listener;
    }

    /**
     * Turns lines only when there is more than one.
     */
    public void startViewAnimator() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopViewAnimator() {
        stopFlipping();
    }

    /**
     * One line: a title and the time it was posted.
     */
    public static class TextItem {
        final String title;
        final String time;

        public TextItem(String title, String time) {
            this.title = title;
            this.time = time;
        }
    }
}

/*
 * Stands in for XRecyclerView's LoadingMoreFooter (com.jcodecraeer.xrecyclerview, not served):
 * the default footer under the list.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A spinner and "loading" while more is loading, "no more" at the end, and hidden otherwise. */
class LoadingMoreFooter extends LinearLayout {

    static final int STATE_LOADING = 0;
    static final int STATE_COMPLETE = 1;
    static final int STATE_NOMORE = 2;

    private final ProgressBar progress;
    private final TextView text;

    LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progress = new ProgressBar(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = padding;
        addView(text, lp);
        setState(STATE_COMPLETE);
    }

    void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progress.setVisibility(VISIBLE);
                // These texts are fixed Chinese strings here, where the library's footer takes
                // them from its string resources.
                text.setText("正在加载...");
                setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                progress.setVisibility(GONE);
                text.setText("没有更多了");
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}

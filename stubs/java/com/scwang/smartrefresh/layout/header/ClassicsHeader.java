/*
 * Stands in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout, not served):
 * the arrow-and-text pull header.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An arrow (turned up once releasing would refresh, replaced by a spinner while refreshing) beside
 * a title telling the state and, if enabled, the time of the last refresh.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ImageView arrowView;
    private final ProgressBar progressView;
    private final TextView titleView;
    private final TextView lastTimeView;
    private boolean enableLastTime = true;
    private int finishDuration = 500;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        // The arrow has no picture until setArrowResource is called, unlike the library's header,
        // which draws its own arrow by default.
        arrowView = new ImageView(context);
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        lastTimeView = new TextView(context);
        lastTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        lastTimeView.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(lastTimeView);
        addView(arrowView, new LayoutParams(dp(20), dp(20)));
        addView(progressView, new LayoutParams(dp(20), dp(20)));
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(20);
        addView(texts, textParams);
        setAccentColor(Color.rgb(0x66, 0x66, 0x66));
        titleView.setText("下拉可以刷新");
    }

    /** Colour of the texts and the arrow. */
    public ClassicsHeader setAccentColor(int color) {
        titleView.setTextColor(color);
        lastTimeView.setTextColor(color);
        arrowView.setColorFilter(color);
        return this;
    }

    /** Title text size in sp. */
    public ClassicsHeader setTextSizeTitle(float size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public ClassicsHeader setArrowResource(int resId) {
        arrowView.setImageResource(resId);
        return this;
    }

    /** Whether the time of the last refresh is shown under the title. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        lastTimeView.setVisibility(enable && lastTime != null ? VISIBLE : GONE);
        return this;
    }

    /** How many ms the finished state stays shown before the header closes. */
    public ClassicsHeader setFinishDuration(int duration) {
        finishDuration = duration;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText("下拉可以刷新");
                arrowView.setVisibility(VISIBLE);
                progressView.setVisibility(GONE);
                arrowView.animate().rotation(0);
                break;
            case ReleaseToRefresh:
                titleView.setText("释放立即刷新");
                arrowView.animate().rotation(180);
                break;
            case Refreshing:
                titleView.setText("正在刷新...");
                arrowView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        progressView.setVisibility(GONE);
        titleView.setText(success ? "刷新完成" : "刷新失败");
        if (success) {
            // The time is kept only in memory, so it is lost when the app restarts and stays
            // hidden until the first successful refresh. The library's header saves it in shared
            // preferences and shows it from the start.
            lastTime = new Date();
            lastTimeView.setText("上次更新 " + new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(lastTime));
            lastTimeView.setVisibility(enableLastTime ? VISIBLE : GONE);
        }
        return finishDuration;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

package com.welvenor.sharemall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This month as a grid of seven columns (Sunday first). Days given to {@link #setDays(List)} are
 * marked with a red disc, as the days signed in.
 */
public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int MARK_COLOR = 0xFFE53935;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> days = new ArrayList<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Marks days of this month, 0 being the first.
     */
    public void setDays(List<Integer> days) {
        this.days.clear();
        if (days != null) {
            this.days.addAll(days);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A header row and up to six week rows, each a seventh of the width tall.
        setMeasuredDimension(width, resolveSize(width / 7 * 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int dayCount = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        float cell = getWidth() / 7f;
        paint.setTextSize(cell / 3f);
        float textShift = -(paint.descent() + paint.ascent()) / 2f;
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * (i + 0.5f), cell / 2f + textShift, paint);
        }
        for (int day = 0; day < dayCount; day++) {
            int slot = day + offset;
            float cx = cell * (slot % 7 + 0.5f);
            float cy = cell * (slot / 7 + 1.5f);
            boolean marked = days.contains(day);
            if (marked) {
                paint.setColor(MARK_COLOR);
                canvas.drawCircle(cx, cy, cell * 0.4f, paint);
            }
            paint.setColor(marked ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day + 1), cx, cy + textShift, paint);
        }
    }
}

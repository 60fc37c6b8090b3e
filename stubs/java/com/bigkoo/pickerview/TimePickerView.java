/*
 * Stands in for Android-PickerView's TimePickerView (com.bigkoo.pickerview, not served): a date
 * and time picker with wheels for the fields the caller asks for, kept inside a date range.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheels for year, month, day, hour, minute and second, each shown or hidden by the type array.
 * They start at the set date (or now), moved to the nearer end of the range when outside it.
 * Every wheel's bounds follow the range: a field is limited by the range start or end only while
 * all larger fields equal theirs, and the day never passes the month's length. Submit calls the
 * listener with the chosen date (hidden fields keep the initial date's values).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.title, builder.submitText);
        listener = builder.listener;
        start = builder.start != null ? (Calendar) builder.start.clone() : yearStart(1900);
        end = builder.end != null ? (Calendar) builder.end.clone() : yearEnd(2100);
        current = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> onWheelChanged(index, newValue));
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                        context.getResources().getDisplayMetrics()));
            }
            boolean shown = builder.type == null || i >= builder.type.length || builder.type[i];
            picker.setVisibility(shown ? View.VISIBLE : View.GONE);
            label.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, dp(200), 1));
            wheels.addView(label);
            pickers[i] = picker;
        }
        clampAndShow();
    }

    private void onWheelChanged(int index, int shownValue) {
        int value = shownValue - (FIELDS[index] == Calendar.MONTH ? 1 : 0);
        setField(FIELDS[index], value);
        clampAndShow();
    }

    /** Sets one field without letting a long day roll the date into the next month. */
    private void setField(int field, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Pulls each field, largest first, into its bounds and shows the bounds on the wheels. */
    private void clampAndShow() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int low = atStart ? start.get(field) : current.getActualMinimum(field);
            int high = atEnd ? end.get(field) : current.getActualMaximum(field);
            if (field == Calendar.DAY_OF_MONTH) {
                high = Math.min(high, current.getActualMaximum(field));
            }
            int value = Math.max(low, Math.min(high, current.get(field)));
            if (value != current.get(field)) {
                setField(field, value);
            }
            int offset = field == Calendar.MONTH ? 1 : 0;
            NumberPicker picker = pickers[i];
            picker.setMinValue(low + offset);
            picker.setMaxValue(Math.max(low, high) + offset);
            picker.setValue(value + offset);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), submitView);
        }
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return calendar;
    }

    private static Calendar yearEnd(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return calendar;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private int contentSize = 18;
        private String title;
        private String submitText;
        private Calendar start;
        private Calendar end;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /** The date the wheels start at; it is pulled into the range. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

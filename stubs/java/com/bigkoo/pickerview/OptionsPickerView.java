/*
 * Stands in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served): a
 * one-wheel picker over a list of options.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * One wheel showing each option's text. Submit calls the listener with the chosen index as
 * options1 (options2 and options3 are 0: there is one level).
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel;
    private List<T> items;

    public OptionsPickerView(Builder builder) {
        super(builder.context, null, null);
        this.listener = builder.listener;
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, dp(200), 1));
    }

    public void setPicker(List<T> items) {
        this.items = items;
        int count = items == null ? 0 : items.size();
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, count - 1));
        if (count > 0) {
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(0);
    }

    /** Preselects the option at this index; an index outside the list selects the first. */
    public void setSelectOptions(int option1) {
        int count = items == null ? 0 : items.size();
        wheel.setValue(option1 >= 0 && option1 < count ? option1 : 0);
    }

    @Override
    protected void onSubmit(View submitView) {
        if (listener != null) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, submitView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}

/*
 * Stands in for NewbieGuide's Controller (com.app.hubert.guide, not served): shows a guide's
 * pages one after another over the activity's content.
 */
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the first page once the content is laid out, moves to the next page on a tap (or on a
 * click of one of the page's click ids), and removes the guide after the last one. The number of
 * showings is kept per label in shared preferences; a guide already shown showCounts times is not
 * shown again unless it is set to always show.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private ViewGroup content;
    private GuideLayout current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        if (builder.pages.isEmpty() || builder.activity == null) {
            return;
        }
        SharedPreferences prefs = builder.activity.getSharedPreferences(PREFS, 0);
        String key = builder.label == null ? "" : builder.label;
        int shown = prefs.getInt(key, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        content = builder.activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        prefs.edit().putInt(key, shown + 1).apply();
        content.post(() -> {
            showPage(0);
            if (builder.listener != null) {
                builder.listener.onShowed(this);
            }
        });
    }

    /** Shows the next page, or removes the guide after the last one. */
    void showNextPage() {
        if (index + 1 < builder.pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (current == null) {
            return;
        }
        content.removeView(current);
        current = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }

    private void showPage(int page) {
        if (current != null) {
            content.removeView(current);
        }
        index = page;
        current = new GuideLayout(builder.activity, builder.pages.get(page), this, content);
        content.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

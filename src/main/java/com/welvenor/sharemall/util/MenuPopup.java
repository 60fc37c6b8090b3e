package com.welvenor.sharemall.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down menu: a view shown in a popup under an anchor, closed by a tap outside it or by
 * dismiss().
 */
public class MenuPopup {

    private final PopupWindow window;

    private MenuPopup(Context context, View view) {
        window = new PopupWindow(context);
        window.setContentView(view);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the menu under anchor, moved by x and y pixels.
     */
    public MenuPopup showAsDropDownAt(View anchor, int x, int y) {
        window.showAsDropDown(anchor, x, y);
        return this;
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {

        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public MenuPopup create() {
            return new MenuPopup(context, view);
        }
    }
}

/*
 * Builds the home pop-up entirely in code: an image of a fixed width with a small close label
 * pinned at its top end corner. The Builder collects the data and the cancelable flag, constructs
 * the dialog, then applies the flag. Tapping the image dismisses the dialog, then routes the
 * entity through FloorRouter.
 */
package com.welvenor.sharemall.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.baselibrary.widget.ImageBindingAdapter;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.HomeDialogEntity;
import com.welvenor.sharemall.ui.home.floor.FloorRouter;

/**
 * The home pop-up: its image opens the target it names, as a floor entry does; the close button
 * only dismisses.
 */
public class HomeDialog extends Dialog {

    /**
     * data must be non-null, since its image URL is read directly; a Builder without setData fails
     * here.
     */
    private HomeDialog(Context context, final HomeDialogEntity data) {
        super(context, R.style.showDialog);
        // Turns the dp sizes below into pixels; at density 3, the 280 dp image is 840 px wide.
        float density = context.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        ImageBindingAdapter.loadImage(image, data.getImg_url());
        image.setOnClickListener(v -> {
            // The dialog is dismissed before routing, so the opened target is not covered by the
            // pop-up.
            dismiss();
            FloorRouter.getInstance().routeFloorItem(getContext(), data, null);
        });
        TextView close = new TextView(context);
        close.setText(R.string.baselib_cancel);
        close.setGravity(Gravity.CENTER);
        close.setBackgroundResource(R.drawable.baselib_bg_dialog);
        close.setOnClickListener(v -> dismiss());
        FrameLayout content = new FrameLayout(context);
        content.addView(image, new FrameLayout.LayoutParams((int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        // 48 by 32 dp at the top end corner, drawn over the image because it is added after it.
        content.addView(close, new FrameLayout.LayoutParams((int) (48 * density), (int) (32 * density), Gravity.TOP | Gravity.END));
        setContentView(content);
    }

    public static class Builder {
        private final Context context;
        private HomeDialogEntity data;
        /**
         * Back presses and outside taps close the dialog unless setCancelable(false) is called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(HomeDialogEntity data) {
            this.data = data;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public HomeDialog build() {
            HomeDialog dialog = new HomeDialog(context, data);
            // Applied after construction, because the dialog only exists once the constructor has
            // run.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}

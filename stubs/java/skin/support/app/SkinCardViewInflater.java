/*
 * Stands in for skin-support-cardview's SkinCardViewInflater (skin.support, not served): makes
 * CardViews whose card colour follows the skin.
 */
package skin.support.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

public class SkinCardViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if (!"android.support.v7.widget.CardView".equals(name)) {
            return null;
        }
        return new SkinCardView(context, attrs);
    }

    /** A CardView that shows the skinned twin of its cardBackgroundColor resource. */
    private static class SkinCardView extends CardView implements SkinCompatSupportable {
        private final int colorResId;

        SkinCardView(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, android.support.v7.cardview.R.styleable.CardView);
            colorResId = a.getResourceId(android.support.v7.cardview.R.styleable.CardView_cardBackgroundColor, 0);
            a.recycle();
            SkinCompatManager.getInstance().addObserver(this);
            applySkin();
        }

        @Override
        public void applySkin() {
            // A card with no cardBackgroundColor resource is left unskinned in this stub, unlike
            // the library's card, which then picks a light or dark colour from the skinned
            // colorBackground.
            if (colorResId != 0) {
                int resId = SkinCompatManager.getInstance().getTargetResId(getContext(), colorResId);
                setCardBackgroundColor(ContextCompat.getColorStateList(getContext(), resId));
            }
        }
    }
}

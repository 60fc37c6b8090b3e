/*
 * Stands in for skin-support's SkinCompatTextView (skin.support, not served): a TextView whose
 * text colour and background follow the skin.
 */
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import skin.support.SkinCompatManager;

/**
 * Keeps the resource of its textColor (from the layout or its style) and of its background, and
 * shows their skinned twins whenever the skin changes.
 */
public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable {

    private int textColorResId;
    private SkinCompatBackgroundHelper backgroundHelper;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0);
        textColorResId = a.getResourceId(0, 0);
        a.recycle();
        backgroundHelper = new SkinCompatBackgroundHelper(this, attrs);
        SkinCompatManager.getInstance().addObserver(this);
        applySkin();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        if (textColorResId != 0) {
            int resId = SkinCompatManager.getInstance().getTargetResId(getContext(), textColorResId);
            setTextColor(ContextCompat.getColorStateList(getContext(), resId));
        }
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
    }
}

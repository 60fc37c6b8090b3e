/*
 * Stands in for skin-support's SkinCompatBackgroundHelper (skin.support, not served): keeps a
 * view's background resource following the skin.
 */
package skin.support.widget;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;

/**
 * Remembers the resource named by the view's android:background (or set later through
 * setBackgroundResource) and sets its skinned twin on every skin change.
 */
public class SkinCompatBackgroundHelper implements SkinCompatSupportable {

    /** Helpers of plain views, kept as long as their view lives (the manager holds them weakly). */
    private static final Map<View, SkinCompatBackgroundHelper> TRACKED = new WeakHashMap<>();

    private final WeakReference<View> view;
    private int backgroundResId;

    public SkinCompatBackgroundHelper(View view, AttributeSet attrs) {
        this.view = new WeakReference<>(view);
        if (attrs != null) {
            backgroundResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "background", 0);
        }
        SkinCompatManager.getInstance().addObserver(this);
        applySkin();
    }

    /** Makes a view that is not skinnable itself follow the skin with its background. */
    public static void track(View view, AttributeSet attrs) {
        TRACKED.put(view, new SkinCompatBackgroundHelper(view, attrs));
    }

    public void setBackgroundResource(int resId) {
        backgroundResId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        View target = view.get();
        if (target == null || backgroundResId == 0) {
            return;
        }
        int resId = SkinCompatManager.getInstance().getTargetResId(target.getContext(), backgroundResId);
        ViewCompat.setBackground(target, ContextCompat.getDrawable(target.getContext(), resId));
    }
}

/*
 * Stands in for skin-support-constraint-layout's SkinConstraintViewInflater (skin.support, not
 * served): makes ConstraintLayouts whose background follows the skin.
 */
package skin.support.constraint.app;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatBackgroundHelper;

public class SkinConstraintViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if (!"android.support.constraint.ConstraintLayout".equals(name)) {
            return null;
        }
        // A plain ConstraintLayout here; skin-support returns its SkinCompatConstraintLayout
        // subclass instead.
        ConstraintLayout layout = new ConstraintLayout(context, attrs);
        SkinCompatBackgroundHelper.track(layout, attrs);
        return layout;
    }
}

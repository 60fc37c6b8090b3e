/*
 * Stands in for skin-support-design's SkinMaterialViewInflater (skin.support, not served): makes
 * the design library's views with backgrounds that follow the skin.
 */
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatBackgroundHelper;

/** Handles the tags of android.support.design.widget, each made through its layout constructor. */
public class SkinMaterialViewInflater implements SkinLayoutInflater {

    private static final String PACKAGE = "android.support.design.widget.";

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if (!name.startsWith(PACKAGE)) {
            return null;
        }
        try {
            View view = (View) Class.forName(name).getConstructor(Context.class, AttributeSet.class)
                    .newInstance(context, attrs);
            SkinCompatBackgroundHelper.track(view, attrs);
            return view;
        } catch (Exception e) {
            return null;
        }
    }
}

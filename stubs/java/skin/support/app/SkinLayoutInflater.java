/*
 * Stands in for skin-support's SkinLayoutInflater (skin.support, not served): makes skinnable
 * views for the names it knows while layouts are inflated.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {

    /** A skinnable view for this tag name, or null to leave the name to the next factory. */
    View createView(Context context, String name, AttributeSet attrs);
}

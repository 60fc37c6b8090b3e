/*
 * Stands in for NewbieGuide (com.app.hubert.guide, not served): guide pages that dim the screen
 * around highlighted views, shown a limited number of times per label.
 */
package com.app.hubert.guide;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.getActivity());
    }
}

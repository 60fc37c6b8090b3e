/*
 * Holds a fragment manager as a cell service. TabbedFloor reads it to build its pager adapter and
 * sets no adapter when this holder is missing.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.support.v4.app.FragmentManager;

public class FragmentManagerHolder {

    private FragmentManager fragmentManager;

    public FragmentManagerHolder(FragmentManager fragmentManager) {
        setFragmentManager(fragmentManager);
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}

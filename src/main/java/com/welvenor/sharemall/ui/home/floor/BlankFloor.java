package com.welvenor.sharemall.ui.home.floor;

import android.view.View;

/**
 * Binds nothing, so the floor only takes up its layout space.
 */
public class BlankFloor extends com.tmall.wireless.tangram.structure.c.a.a_2 {

    @Override
    protected void a(View view) {

    }
}

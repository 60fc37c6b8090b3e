/*
 * A Tangram view holder whose root view needs no setup, so onRootViewCreated is left empty.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.content.Context;
import android.view.View;

import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class BlankFloor extends ViewHolderCreator.ViewHolder {

    public BlankFloor(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {

    }
}

/*
 * Defines a view that shows messages and is told when the code flow finishes, plus a presenter
 * that adds nothing.
 */
package com.welvenor.sharemall.contract;

import com.welvenor.baselibrary.presenter.BasePresenter;
import com.welvenor.baselibrary.ui.BaseView;

public interface CodeContract {

    interface CodeView extends BaseView {
        void showMessage(String msg);
        void onFinish();
    }

    interface CodePresenter extends BasePresenter {

    }
}

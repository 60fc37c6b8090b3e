/*
 * Defines a view that shows a list of strings and a result message, and a presenter that adds
 * nothing to BasePresenter.
 */
package com.welvenor.sharemall.contract;

import com.welvenor.baselibrary.presenter.BasePresenter;
import com.welvenor.baselibrary.ui.BaseView;

import java.util.List;

public interface ShareContract {

    interface ShareView extends BaseView {
        void showList(List<String> appInfos);
        void showMessage(String result);
    }

    interface SharePresenter extends BasePresenter {

    }
}

/*
 * Defines a view that receives a PayResult to display, and a presenter that adds nothing to
 * BasePresenter.
 */
package com.welvenor.sharemall.contract;

import com.welvenor.baselibrary.presenter.BasePresenter;
import com.welvenor.baselibrary.ui.BaseView;
import com.welvenor.sharemall.data.entity.order.PayResult;

public interface PayContract {

    interface PayView extends BaseView {
        void showPayResult(PayResult result);
    }

    interface PayPresenter extends BasePresenter {

    }
}

/*
 * Starts WeChat or Alipay payment for an order. Each request first fetches payment parameters from
 * OrderApi on an io thread. An errcode of 0 hands the data to launchWeChatPay or launchAliPay; any
 * other errcode or an ApiException shows a toast and ends the waiting state begun by showWarning.
 * The WeChat path only sends a PayReq, while Alipay's blocking payV2 runs on an io thread and its
 * result goes to showPayResult. The view is cast to RxAppCompatActivity, Context and Activity, so
 * it must be an activity.
 */
package com.welvenor.sharemall.presenter;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.contract.PayContract;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.entity.WXPayData;
import com.welvenor.sharemall.data.entity.order.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayPresenter implements PayContract.PayPresenter {

    private PayContract.PayView view;

    public PayPresenter(PayContract.PayView view) {
        this.view = view;
    }

    @Override public void onCreate() {
    }

    @Override public void onStart() {
    }

    @Override public void onResume() {
    }

    /**
     * The view reference is kept here, and the Rx chains end through their DESTROY binding.
     */
    @Override public void onDestroy() {
    }

    public void requestWeChatPay(String orderNum) {
        view.showWarning("");
        ApiClient.create(OrderApi.class)
                 .getWxPayInfo(orderNum, "WeChat")
                 .compose(RxSchedulers.<BaseData<WXPayData>>ioToMain())
                 .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                 .subscribe(new ApiObserver<BaseData<WXPayData>>() {
                     @Override
                     protected void onError(ApiException e) {
                         view.showToast(e.getErrorMessage());
                         view.updateNoMore();
                     }

                     @Override
                     public void onNext(BaseData<WXPayData> data) {
                         if (data.getErrcode() == 0) {
                             // On success the waiting state is not ended here; launchWeChatPay
                             // ends it only when the data is null.
                             launchWeChatPay(data.getData());
                         } else {
                             view.showToast(data.getErrmsg());
                             view.updateNoMore();
                         }
                     }

                     @Override
                     public void onComplete() {

                     }
                 });
    }

    public void requestAliPay(String orderNum) {
        view.showWarning("");
        ApiClient.create(OrderApi.class)
                 .getAppPayInfo(orderNum, "ALi")
                 .compose(RxSchedulers.<BaseData<String>>ioToMain())
                 .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                 .subscribe(new ApiObserver<BaseData<String>>() {
                     @Override
                     protected void onError(ApiException e) {
                         view.showToast(e.getErrorMessage());
                         view.updateNoMore();
                     }

                     @Override
                     public void onNext(BaseData<String> data) {
                         if (data.getErrcode() == 0) {
                             // The data string is passed unchanged to payV2 as the payment order
                             // info.
                             launchAliPay(data.getData());
                         } else {
                             view.showToast(data.getErrmsg());
                             view.updateNoMore();
                         }
                     }

                     @Override
                     public void onComplete() {

                     }
                 });
    }

    private void launchWeChatPay(WXPayData data) {
        // The request fields are copied one by one from the server's WXPayData.
        if (data != null) {
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();
            req.prepayId = data.getPrepayid();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = data.getSign();
            req.extData = "app data";
            // The IWXAPI is created with the activity and the appId; this class does not observe
            // the payment outcome afterwards.
            WXAPIFactory.createWXAPI((Context) view, req.appId).sendReq(req);
        } else {
            // Null data ends the waiting state without any message.
            view.updateNoMore();
        }
    }

    private void launchAliPay(String data) {
        // payV2 blocks until the payment UI returns, so it runs inside an Observable subscribed on
        // io and observed on main.
        Observable.create(new ObservableOnSubscribe<PayResult>() {
            @Override
            public void subscribe(ObservableEmitter<PayResult> e) throws Exception {
                try {
                    // PayTask needs an Activity, which is why view is cast here.
                    PayTask alipay = new PayTask((Activity) view);
                    // 调起支付宝接口，获取支付结果
                    Map<String, String> result = alipay.payV2(data, true);
                    // The raw result map is wrapped in PayResult for the view to interpret.
                    e.onNext(new PayResult(result));
                    e.onComplete();
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayResult data) {
                        view.showPayResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure reaches the view as showPayResult(null); RxJava sends no
                        // onComplete after onError, so updateNoMore runs only on the success path.
                        view.showPayResult(null);
                    }

                    @Override
                    public void onComplete() {
                        view.updateNoMore();
                    }
                });
    }
}

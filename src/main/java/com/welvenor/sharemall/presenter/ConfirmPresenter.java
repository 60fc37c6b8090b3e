/*
 * Requests a share item from the material API and reports the outcome to a CodeView. showWarning
 * starts a waiting state, and an errcode of 0 calls onFinish. Any other errcode or an ApiException
 * shows a message, and updateNoMore ends the waiting state on completion or error. The request is
 * bound to the view's DESTROY event, so the view must be an RxAppCompatActivity or an RxFragment.
 */
package com.welvenor.sharemall.presenter;

import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.contract.CodeContract;
import com.welvenor.sharemall.data.api.MaterialApi;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

public class ConfirmPresenter implements CodeContract.CodePresenter {

    private CodeContract.CodeView view;

    public ConfirmPresenter(CodeContract.CodeView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // After this, load must not be called, because load dereferences view without a null
        // check.
        view = null;
    }

    public void load() {
        // The waiting state begun here ends in updateNoMore from either onError or onComplete.
        view.showWarning("");
        ApiClient.create(MaterialApi.class).getShareItem(null)
                .compose(RxSchedulers.<BaseData>ioToMain())
                .compose(view instanceof RxAppCompatActivity ? ((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)
                        : ((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException e) {
                        view.updateNoMore();
                        view.showMessage(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        // Only errcode 0 counts as success; on the message path updateNoMore is
                        // left to onComplete, which the stream delivers after this item.
                        if (data.getErrcode() == 0) {
                            view.onFinish();
                        } else {
                            view.showMessage(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.updateNoMore();
                    }
                });
    }
}

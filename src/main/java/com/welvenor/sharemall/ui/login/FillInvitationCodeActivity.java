/*
 * Collects an invitation code and, on confirm, passes it to bindPhone from the base class. On
 * start it loads agreement 36 and shows its HTML content in the tips text. A failed request shows
 * the error message, while a nonzero errcode or missing data leaves the tips unchanged. The
 * request is bound to the activity's DESTROY event.
 */
package com.welvenor.sharemall.ui.login;

import android.text.Html;
import android.view.View;

import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.widget.LoginButtonWatcher;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.CodeInputBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class FillInvitationCodeActivity extends BaseLoginActivity<CodeInputBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_fill_invitation_code;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_confirm) {
            bindPhone(binding.etInvitationCode.getText().toString());
        }
    }

    @Override
    protected void initView() {
        // The watcher is not kept in a field; it links the confirm view to the invitation code
        // field and adds no canEnable rule.
        new LoginButtonWatcher(binding.tvConfirm, binding.etInvitationCode) {

        };
    }

    @Override
    protected void initData() {
        // Does not call super.initData(), so only the agreement request runs here.
        requestAgreement();
    }

    private void requestAgreement() {
        ApiClient.create(ApiService.class).getAgreement(36)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onFail(ApiException e) {
                showMessage(e.getErrorMessage());
            }

            // Only a zero errcode with non-null data updates the tips, and the content is parsed
            // as HTML before display.
            public void onSuccess(BaseData<AgreementEntity> body) {
                if (body.getErrcode() == 0) {
                    if (body.getData() != null) {
                        binding.tvTips.setText(Html.fromHtml(body.getData().getContent()));
                    }
                }
            }

            // ApiObserver delivers an untyped object, so onNext casts it to BaseData and routes it
            // through onSuccess.
            @Override
            public void onNext(Object o) {
                onSuccess((BaseData) o);
            }
        });
    }
}

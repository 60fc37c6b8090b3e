/*
 * Collects feedback text, a contact field and a phone number, checks them on the submit click, and
 * posts them to the mall feedback endpoint with no images. doClick runs the checks and calls
 * submitFeedback only when all of them pass. submitFeedback shows a progress dialog, applies the
 * shared RxSchedulers transformer and ties the subscription to the activity, so it is dropped on
 * destroy. The server's message is always shown, and the screen closes only when the error code is
 * zero.
 */
package com.welvenor.sharemall.ui.personal.setting;

import android.view.View;

import com.lzy.imagepicker.bean.ImageItem;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityFeedbackBinding;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class SuggestionFeedbackActivity extends BaseSkinActivity<ActivityFeedbackBinding> {
    private int maxImageCount = 4;
    private boolean allowImageSelect = true;
    private ArrayList<ImageItem> selectedImages = null;

    /**
     * Parameter start carries the contact field text, and image_url is sent as given; the only
     * caller passes null for it.
     */
    private void submitFeedback(String phone, final String content, String[] image_url, String start) {
        showProgress("");
        ApiClient.getService(MallApi.class).createFeedback(phone, content, image_url, start)
                .compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    // An Rx stream ends with either onError or onComplete, never both, so each of
                    // them has to hide the progress dialog itself.
                    @Override
                    protected void onError(ApiException e) {
                        hideProgress();
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        handleResult(data);
                    }

                    public void handleResult(BaseData data) {
                        showToast(data.getErrmsg());
                        // Zero means the feedback was accepted. Any other code leaves the form
                        // open, so the user can read the toast, edit the fields and send again.
                        if (data.getErrcode() == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_suggestion_feedback;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.bt_submit) {
            String content = mBinding.etContent.getText().toString();
            String phone = mBinding.etPhone.getText().toString();
            String start = mBinding.etConstant.getText().toString();
            // The checks run in a fixed order and stop at the first failure, so each toast names
            // one problem: empty content first, then empty contact text, then a missing or
            // malformed phone number.
            if (content.isEmpty()) {
                showToast(getString(R.string.sharemall_please_input_suggestion_content));
            } else if (ListUtils.isEmpty(start)) {
                showToast(getString(R.string.sharemall_suggestion_feedback_contact));
            } else if (phone.isEmpty() || !ListUtils.isPhone(phone)) {
                showToast(getString(R.string.sharemall_please_input_right_phone));
            } else {
                submitFeedback(phone, content, null, start);
            }
            return;
        }
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_suggestion_feedback));
        mBinding.btSubmit.setOnClickListener(this);

    }

    @Override
    protected void initData() {
    }
}

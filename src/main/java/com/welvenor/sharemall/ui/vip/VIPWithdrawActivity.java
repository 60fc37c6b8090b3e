/*
 * Collects a withdrawal of the VIP balance (name, bank, card number, amount and verification code)
 * and submits it to the server. initData, after the BaseImageCodeActivity setup, reads the cached
 * phone and then starts three independent requests: prefilled withdraw info that seeds bankCode
 * and bankName, the bank list behind the picker, and the agreement shown in guideWebView.
 * afterTextChanged enables the withdraw button only while isFormValid passes, and tv_withdraw runs
 * the checks in submitWithdraw. That method then either opens contract signing or sends the
 * request. After the contract page closes, onRestart refreshes the cached VIP info, so the next
 * tap sees the new sign state.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.adapters.TextViewBindingAdapter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.api.VipWithdrawApi;
import com.welvenor.sharemall.data.cache.ShareMallManager;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.ApplyVIPWithdrawVo;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;
import com.welvenor.sharemall.data.entity.withdraw.BankCodeEntity;
import com.welvenor.sharemall.data.entity.withdraw.VIPWithdrawEntity;
import com.welvenor.sharemall.databinding.WithdrawBinding;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.sharemall.ui.login.BaseImageCodeActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class VIPWithdrawActivity extends BaseImageCodeActivity<WithdrawBinding> implements TextViewBindingAdapter.AfterTextChanged {

    /**
     * Phone number from the cached ShareMallUserInfoEntity; it is returned by getPhone for the
     * base class's code request and sent with both the signing and the withdraw requests.
     */
    private String phone;
    /**
     * Null until loadBankList succeeds, and never empty once set, because an empty response
     * finishes the activity. tv_select_bank refuses to open the picker while it is null.
     */
    private List<BankCodeEntity> bankList;
    /**
     * Seeded by loadWithdrawInfo and overwritten by a picker selection; submitWithdraw reads these
     * fields, not the bankNameText view.
     */
    private String bankCode, bankName;
    /**
     * Built lazily by requestImageCode on the first bank tap after the list has loaded, then
     * reused, so its options stay those of that moment.
     */
    private OptionsPickerView<String> bankPicker;

    /**
     * A zero errcode opens WithdrawProgressActivity and finishes this screen; any other errcode
     * only shows the server message and keeps the form for another try.
     */
    private void applyWithdraw(ApplyVIPWithdrawVo vo) {

        showProgress("");
        ApiClient.create(VipWithdrawApi.class)
                .applyWithdraw(vo)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException exception) {
                        hideProgress();
                        showError(exception.getErrorMessage());
                    }

                    // Typed handler reached through the unchecked cast in onNext below.
                    public void onSuccess(BaseData baseData) {
                        if (baseData.getErrcode() != 0) {
                            ToastUtils.show(baseData.getErrmsg());
                        } else {
                            IntentUtils.startActivity(getContext(), WithdrawProgressActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object result) {
                        onSuccess((BaseData) result);
                    }
                });
    }

    /**
     * Checks run in a fixed order (name, bank, card number format, numeric amount, minimum amount,
     * balance, code) and the first failure shows its toast and returns, so one message appears at
     * a time. Example: "30" parses to 30.0, which is below 50 and shows sharemall_withdraw_ex;
     * "120" against a balance of "100" shows the not-enough-cash message instead.
     */
    private void submitWithdraw(String money,
                                String bankName,
                                String bankCode,
                                String bankCardNo,
                                String name,
                                String phone,
                                String compare_code) {
        if (ListUtils.isEmpty(name)) {
            ToastUtils.show(getString(R.string.sharemall_withdraw_input_name_hint));
            return;
        }

        if (ListUtils.isEmpty(bankName)) {
            ToastUtils.show(getString(R.string.sharemall_please_select_bank));
            return;
        }
        if (!ListUtils.isBankCardNo(bankCardNo)) {
            ToastUtils.show(getString(R.string.sharemall_please_input_cardno));
            return;
        }
        if (ListUtils.isEmpty(money) || !ListUtils.isNumeric(money)) {
            ToastUtils.show(getString(R.string.sharemall_please_input_amount));
            return;
        }

        // Parsed only after the empty and numeric checks above have passed.
        double v = Double.parseDouble(money);
        if (v < 50) {
            ToastUtils.show(getString(R.string.sharemall_withdraw_ex));
            return;
        }
        String balance = ShareMallManager.getInstance().getVipUserInfo().getBalance();
        // An empty cached balance skips the upper limit, leaving only the minimum of 50.
        if(!TextUtils.isEmpty(balance)){
            if (v > ListUtils.toDouble(balance)) {
                ToastUtils.show(R.string.sharemall_vip_withdraw_cash_not_enough);
                return;
            }
        }
        if (ListUtils.isEmpty(compare_code)) {
            ToastUtils.show(getString(R.string.sharemall_input_verification_code));
            return;
        }
        ApplyVIPWithdrawVo vo = new ApplyVIPWithdrawVo(money, bankName, bankCode, bankCardNo, name, phone, compare_code);
        // An Is_sign of 0 opens contract signing instead, and vo is not sent. The request is only
        // made on a later tap once Is_sign is nonzero (onRestart reloads it after the contract).
        if(ShareMallManager.getInstance().getVipUserInfo().getIs_sign() == 0){
            loadSignContract();
        }else {
            applyWithdraw(vo);
        }
    }

    /**
     * Presence checks only, plus a numeric phone; card format, amount and balance are checked
     * later in submitWithdraw. Returns true only when all five values pass.
     */
    private boolean isFormValid(String name, String bankName, String cardNo, String phone, String checkNumber) {
        if (ListUtils.isEmpty(name)) {
            return false;
        }

        if (ListUtils.isEmpty(bankName)) {
            return false;
        }
        if (ListUtils.isEmpty(cardNo)) {
            return false;
        }

        if (ListUtils.isEmpty(phone) || !ListUtils.isNumeric(phone)) {
            return false;
        }

        if (ListUtils.isEmpty(checkNumber)) {
            return false;
        }

        return true;
    }

    /**
     * Builds the bank picker rather than an image code: names are added in bankList order, so each
     * option index maps straight to the same index in bankList.
     */
    private void requestImageCode() {
        bankPicker = new OptionsPickerView<>(new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= bankList.size()) {
                    ToastUtils.show(getString(R.string.sharemall_please_click_after_sliding));
                    return;
                }
                // Example: choosing the third name gives options1 = 2, so the id and name of
                // bankList.get(2) become the selection and the label shows that name.
                bankCode = bankList.get(options1).getId();
                bankName = bankList.get(options1).getName();
                binding.bankNameText.setText(bankName);
            }
        }));

        List<String> list = new ArrayList<>();
        for (BankCodeEntity bank : bankList) {
            list.add(bank.getName());
        }
        bankPicker.setPicker(list);
    }

    @Override
    protected String getPhone() {
        return phone;
    }

    @Override
    protected String getCodeType() {
        // Code type "applyCash" is handed to the base class together with getPhone.
        return "applyCash";
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on each text change of the bound fields. The bank value is read from bankNameText,
        // which the picker or the prefilled binding fills, so choosing a bank alone does not
        // enable the button until the next text change.
        if (isFormValid(binding.nameEdit.getText().toString().trim(),
                binding.bankNameText.getText().toString().trim(),
                binding.bankCardEdit.getText().toString().trim(),
                binding.phoneEdit.getText().toString().trim(),
                binding.codeEdit.getText().toString().trim())) {
            binding.withdrawButton.setEnabled(true);
            // Valid forms get the enabled gradient background; invalid ones get a flat grey color.
            binding.withdrawButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sharemall_gradient_d72b18_d71857_yellow));
        } else {
            binding.withdrawButton.setEnabled(false);
            binding.withdrawButton.setBackgroundColor(getResources().getColor(R.color.color_c4c4c4));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vipwithdraw;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        int id = view.getId();
        // The verification code is passed untrimmed, while the other text fields are trimmed.
        if (id == R.id.tv_withdraw) {
            submitWithdraw(binding.phoneEdit.getText().toString().trim(),
                    bankName,
                    bankCode,
                    binding.bankCardEdit.getText().toString().trim(),
                    binding.nameEdit.getText().toString().trim(),
                    phone,
                    binding.codeEdit.getText().toString());
        } else if (id == R.id.tv_select_bank) {
            // The list arrives asynchronously from loadBankList, so a tap before it loads only
            // shows a wait message.
            if (bankList == null) {
                ToastUtils.show(getString(R.string.sharemall_error_wait_data_loading));
                return;
            }
            if (bankPicker == null) {
                // Built once; later taps show the same picker and keep its last selection.
                requestImageCode();
            }
            bankPicker.show();
        }
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_vip_withdraw_title));
    }

    @Override
    protected void initData() {
        // The base class setup runs first; the phone is then read from the cache before the three
        // requests start, because the binding and the image code request both use it.
        super.initData();
        phone = CacheManager.get(ShareMallUserInfoEntity.class).getPhone();
        binding.setPhone(phone);
        binding.setHandler(this);
        loadWithdrawInfo();
        loadBankList();
        loadAgreement();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the contract page: the signed state comes with the member's VIP info.
        loadVipUserInfo();
    }

    /**
     * Refreshes the cached VIP info without a progress dialog; the empty onComplete matches that.
     */
    private void loadVipUserInfo() {
        ApiClient.create(VipMemberApi.class)
                .getVipInfo(null)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<VIPUserInfoEntity>>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<VIPUserInfoEntity> data) {
                        // Saves only a successful response with data, so a failed refresh keeps
                        // the old Is_sign and balance in ShareMallManager.
                        if (data.getErrcode() == 0 && data.getData() != null) {
                            ShareMallManager.getInstance().saveVipUserInfo(data.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fills the form with the member's prefilled bank data.
     */
    private void loadWithdrawInfo() {
        showProgress("");
        ApiClient.create(VipWithdrawApi.class)
                .getPreInputBank(null)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException exception) {
                        hideProgress();
                        showError(exception.getErrorMessage());
                    }

                    public void onSuccess(BaseData<VIPWithdrawEntity> baseData) {
                        if (baseData.getErrcode() == 0 && baseData.getData() != null) {
                            binding.setWithdrawEntity(baseData.getData());
                            bankCode = baseData.getData().getBank_code();
                            bankName = baseData.getData().getBank_name();

                            // Applies the new withdrawEntity to the views immediately instead of
                            // waiting for the next frame.
                            binding.executePendingBindings();
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object result) {
                        onSuccess((BaseData) result);
                    }
                });
    }

    /**
     * The bank list is a precondition for the bank picker, so an error code or an empty list
     * closes the screen after the lack-of-info toast.
     */
    private void loadBankList() {
        ApiClient.create(VipWithdrawApi.class)
                .getBankList((String) null)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException exception) {
                        hideProgress();
                        showError(exception.getErrorMessage());
                    }

                    public void onSuccess(BaseData<List<BankCodeEntity>> baseData) {

                        if (baseData.getErrcode() == 0 && baseData.getData() != null && !baseData.getData().isEmpty()) {
                            bankList = baseData.getData();
                        } else {
                            ToastUtils.show(getString(R.string.sharemall_lack_info));
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object result) {
                        onSuccess((BaseData) result);
                    }
                });
    }

    private void loadAgreement() {
        // Agreement 18 is loaded into guideWebView.
        ApiClient.create(ApiService.class)
                .getAgreement(18)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                    }

                    public void onSuccess(BaseData<AgreementEntity> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null) {
                                // 允许加载混合内容
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW; the
                                    // setting exists only from Lollipop on.
                                    binding.guideWebView.getSettings().setMixedContentMode(0);
                                }
                                // Inline HTML is preferred; only when the content is empty is the
                                // param appended to BASE_URL and loaded as a page.
                                if (!ListUtils.isEmpty(data.getData().getContent())) {
                                    binding.guideWebView.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "UTF-8", null);
                                } else {
                                    binding.guideWebView.loadUrl(UrlConfig.BASE_URL + data.getData().getParam());
                                }
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object result) {
                        onSuccess((BaseData) result);
                    }

                });
    }

    /**
     * Sends the untrimmed name text and the cached phone. On success the returned string opens in
     * BaseWebviewActivity as webview_content with webview_type 2. Returning from that page
     * triggers onRestart, which reloads the sign state.
     */
    private void loadSignContract() {
        showProgress("");
        ApiClient.create(VipMemberApi.class)
                .signWithdraw(binding.nameEdit.getText().toString(), phone)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException exception) {
                        hideProgress();
                        showError(exception.getErrorMessage());
                    }

                    public void onSuccess(BaseData<String> data) {
                        if (data.getErrcode() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("webview_type", 2);
                            bundle.putString("webview_content", data.getData());
                            IntentUtils.startActivity(getContext(), BaseWebviewActivity.class, bundle);
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object result) {
                        onSuccess((BaseData) result);
                    }
                });
    }
}

/*
 * Creates a new delivery address or edits an existing one. An AddressEntity passed under the
 * "address_entity" intent extra switches the screen into edit mode. In initData the region list is
 * loaded once into a CityChoicePicker; the area label opens that picker and writes the chosen
 * province, city and district back into the form. The save button checks the fields and builds an
 * entity, and the confirmation dialog then calls addAddress or updateAddress. In edit mode the
 * top-right action goes through the same dialog to deleteAddress. Add and update return the
 * resulting entity with RESULT_OK and finish the screen.
 */
package com.welvenor.sharemall.ui.personal.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.welvenor.baselibrary.data.api.CityApi;
import com.welvenor.baselibrary.utils.KeyboardUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.BaseObserver;
import com.welvenor.baselibrary.data.http.RetrofitApiFactory;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.CityChoiceEntity;
import com.welvenor.baselibrary.ui.LoadingDialog;
import com.welvenor.baselibrary.widget.CityChoicePicker;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.AddressEntity;
import com.welvenor.sharemall.databinding.AddressEditBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * 地址编辑页面
 */
public class AddressAddActivity extends BaseSkinActivity<AddressEditBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_address_add;
    }

    /**
     * The top-right action. In edit mode it is relabelled "delete" and opens the delete
     * confirmation.
     */
    private TextView tvSetting;

    /**
     * Non-null only in edit mode. Every branch that chooses between add and update, or offers
     * delete, tests this field. The picker callback and updateAddress change it in place.
     */
    private AddressEntity addressEntity;
    /**
     * Created in initData before the first load. doClick reads its province list to decide whether
     * the city data is ready.
     */
    private CityChoicePicker cityPicker;
    /**
     * Created on first use and reused for every later confirmation; each call to showConfirmDialog
     * replaces its text and listener.
     */
    private LoadingDialog confirmDialog;

    private void loadCityData() {
        // Requests the region list with argument 1. On success the list goes to cityPicker. On
        // failure cityLoaded is set, so a later tap on the area can retry.
        RetrofitApiFactory.createApi(CityApi.class)
                .listCity(1)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseData<List<CityChoiceEntity>>>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                        cityLoaded = true;
                    }

                    public void onSuccess(BaseData<List<CityChoiceEntity>> data) {
                        // An errcode of 0 with a null payload counts as a failure, so the picker
                        // never receives empty data.
                        if (data.getErrcode() == 0 && data.getData() != null) {
                            cityPicker.setData(data);
                            // The area was tapped while the list was still loading: open the picker now
                            if (progressDialog != null && progressDialog.isLoading()) {
                                hideProgress();
                                // The simulated click runs doClick again. The picker now has a
                                // non-empty province list, so the picker opens.
                                mBinding.firstLabelText.performClick();
                            }
                        } else {
                            showError(data.getErrmsg());
                            cityLoaded = true;
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData<List<CityChoiceEntity>> data) {
                        onSuccess(data);
                    }
                });
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_belong_area) {
            // An empty province list means the city data has not arrived yet. The branch then
            // shows a progress dialog, which loadCityData's success handler uses as the signal to
            // open the picker.
            if (!(cityPicker.getProvinceList().isEmpty())) {
                KeyboardUtils.hideKeyboard(view);
                cityPicker.show(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View view) {

                        // In edit mode the ids and names are copied into the edited entity
                        // straight away, because updateAddress later reads the ids from that
                        // entity rather than from the picker. A missing city or district is stored
                        // as null.
                        if (addressEntity != null) {
                            CityChoiceEntity p = cityPicker.getProvince();
                            CityChoiceEntity.CListBean c = cityPicker.getCity();
                            CityChoiceEntity.CListBean.DListBean d = cityPicker.getDistrict();
                            addressEntity.setP_id(p.getId());
                            addressEntity.setC_id(c == null ? null : c.getId());
                            addressEntity.setD_id(d == null ? null : d.getId());
                            addressEntity.setPname(p.getName());
                            addressEntity.setCname(c == null ? null : c.getName());
                            addressEntity.setDname(d == null ? null : d.getName());
                        }

                        // Builds the label from the parts that are present, joined with "-". For
                        // example, province "P" and city "C" with no district gives "P-C".
                        StringBuilder address = new StringBuilder();
                        if (cityPicker.getProvince() != null) {
                            address.append(cityPicker.getProvince().getName());
                        }
                        if (cityPicker.getCity() != null) {
                            address.append("-").append(cityPicker.getCity().getName());
                        }
                        if (cityPicker.getDistrict() != null) {
                            address.append("-").append(cityPicker.getDistrict().getName());
                        }
                        mBinding.firstLabelText.setText(address.toString());
                    }
                });
            } else {
                showProgress("");
                // While the first request is still running, cityLoaded is false and no second
                // request is made. The pending success handler closes the progress dialog and
                // opens the picker instead.
                if (cityLoaded) {
                    loadCityData();
                }
            }
        } else if (view.getId() == R.id.bt_confirm) {
            String name = mBinding.nameEdit.getText().toString();
            String phone = mBinding.phoneEdit.getText().toString();
            String city = mBinding.firstLabelText.getText().toString();
            String address = mBinding.detailEdit.getText().toString();
            // Checks run in this order: contact name (trimmed), phone, area, detail address. Only
            // the name is trimmed, so a phone or address made of spaces passes the emptiness
            // checks.
            if (TextUtils.isEmpty(name.trim())) {
                ToastUtils.show(getString(R.string.sharemall_please_enter_contact_person_first));
                return;
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(getString(R.string.sharemall_please_enter_phone_number_first));
                return;
            } else if (TextUtils.isEmpty(city)) {
                ToastUtils.show(getString(R.string.sharemall_please_choose_area_first));
                return;
            } else if (TextUtils.isEmpty(address)) {
                ToastUtils.show(getString(R.string.sharemall_please_input_address));
                return;
            }

            // The format check runs only after every field is known to be non-empty.
            if (!ListUtils.isPhone(phone)) {
                ToastUtils.show(getString(R.string.sharemall_please_input_right_phone));
                return;
            }

            // Only name, tel and address from this entity are used for the request. The region ids
            // are read again from the picker or from addressEntity when the user confirms.
            AddressEntity entity = new AddressEntity();
            entity.setName(name);
            entity.setIs_top(mBinding.defaultSwitch.getCurrentState() ? 1 : 0);
            if (cityPicker.getProvince() != null) {
                entity.setP_id(cityPicker.getProvince().getId());
            }
            if (cityPicker.getCity() != null) {
                entity.setC_id(cityPicker.getCity().getId());
            }
            if (cityPicker.getDistrict() != null) {
                entity.setD_id(cityPicker.getDistrict().getId());
            }
            entity.setTel(phone);
            entity.setAddress(address);
            // The full name is the area label followed directly by the detail address with no
            // separator. For example, "P-C-D" and "Road 1" give "P-C-DRoad 1".
            entity.setFull_name(mBinding.firstLabelText.getText() + entity.getAddress());
            showConfirmDialog(entity, view);
        } else if (view.getId() == R.id.tv_setting) {
            showConfirmDialog(addressEntity, view);
        }
    }

    @Override
    protected void initView() {
        tvSetting = (TextView) findViewById(R.id.tv_setting);
        mBinding.firstLabelText.setOnClickListener(this);
        mBinding.saveButton.setOnClickListener(this);

        // A non-null extra puts the screen into edit mode: the title changes, the setting action
        // becomes delete, and the form is bound to the entity.
        addressEntity = (AddressEntity) getIntent().getSerializableExtra("address_entity");
        if (addressEntity != null) {
            getTvTitle().setText(getString(R.string.sharemall_modify_address));
            tvSetting.setText(getString(R.string.sharemall_delete));
            // The area label is recovered by deleting the detail address from the full name. For
            // example, full name "P-C-DRoad 1" with address "Road 1" gives "P-C-D". Every
            // occurrence of the address string is removed.
            mBinding.firstLabelText.setText(addressEntity.getFull_name().replace(addressEntity.getAddress(), ""));
            mBinding.defaultSwitch.setmCurrentState(addressEntity.getIs_top() == 1);
            mBinding.setAddress(addressEntity);
        } else {
            getTvTitle().setText(getString(R.string.sharemall_address_new_add2));
        }
    }

    // Set when loading the city list failed, so the next tap on the area loads it again
    private boolean cityLoaded = false;

    @Override
    protected void initData() {
        // The picker must exist before loadCityData runs, because its success handler calls
        // cityPicker.setData.
        cityPicker = new CityChoicePicker(this);
        loadCityData();
    }

    private void showConfirmDialog(final AddressEntity entity, final View view) {
        if (confirmDialog == null) {
            confirmDialog = new LoadingDialog(this);
        }
        // The dialog is shown before its texts are set. A second tap while it is open only updates
        // the texts and listener.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
        if (view.getId() == R.id.bt_confirm) {
            // Only the save path sets a title; the delete path keeps whatever title the dialog
            // already has.
            confirmDialog.setTitleText(getString(R.string.sharemall_hint));
            if (addressEntity == null) {
                confirmDialog.setMessageText(getString(R.string.sharemall_confirm_add_address));
            } else {
                confirmDialog.setMessageText(getString(R.string.sharemall_confirm_update_address));
            }
        } else if (view.getId() == R.id.tv_setting) {
            confirmDialog.setMessageText(getString(R.string.sharemall_confirm_delete_address));
        }
        confirmDialog.setOnConfirmListener(new LoadingDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The view that opened the dialog decides the action when the user confirms: save
                // either adds or updates depending on edit mode, and the setting action deletes.
                if (view.getId() == R.id.bt_confirm) {
                    if (addressEntity == null) {
                        // For a new address the region ids are read from the picker at confirm
                        // time. A part that was never chosen is sent as null.
                        addAddress(entity.getName(),
                                cityPicker.getProvince() == null ? null : cityPicker.getProvince().getId(),
                                cityPicker.getCity() == null ? null : cityPicker.getCity().getId(),
                                cityPicker.getDistrict() == null ? null : cityPicker.getDistrict().getId(),
                                entity.getTel(),
                                entity.getAddress(),
                                mBinding.defaultSwitch.getCurrentState() ? 1 : 0);
                    } else {
                        // The full name of the edited entity is rebuilt from the current area
                        // label and the new detail address, so the entity returned to the caller
                        // shows the edited area.
                        addressEntity.setFull_name(mBinding.firstLabelText.getText() + entity.getAddress());
                        updateAddress(entity.getName(),
                                addressEntity.getP_id(),
                                addressEntity.getC_id(),
                                addressEntity.getD_id(),
                                entity.getTel(),
                                entity.getAddress(),
                                mBinding.defaultSwitch.getCurrentState() ? 1 : 0);
                    }
                } else if (view.getId() == R.id.tv_setting) {
                    deleteAddress(entity);
                }
            }
        });
    }

    private void addAddress(String name,
                            String province_id,
                            String city_id,
                            String district_id,
                            String tel,
                            String address,
                            int isTop) {
        showProgress("");
        RetrofitApiFactory.createApi(MallApi.class)
                .createAddress(name, province_id, city_id, district_id, tel, address, isTop)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseData<AddressEntity>>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                    }

                    public void onSuccess(BaseData<AddressEntity> data) {
                        // On success the server's copy of the new address is returned to the
                        // caller under "address_entity".
                        if (data.getErrcodeJugde() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("address_entity", data.getData());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData<AddressEntity> data) {
                        onSuccess(data);
                    }
                });
    }

    private void updateAddress(final String name,
                               String province_id,
                               String city_id,
                               String district_id,
                               final String tel,
                               final String address,
                               int isTop) {
        showProgress("");
        // The record is identified by addressEntity's maid, and the last argument is passed as
        // null.
        RetrofitApiFactory.createApi(MallApi.class)
                .updateAddress(addressEntity.getMaid(), name, province_id, city_id, district_id, tel, address, isTop, null)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                    }

                    public void onSuccess(BaseData data) {
                        if (data.getErrcodeJugde() == 0) {
                            // The region ids, names and full name were already set on
                            // addressEntity by the picker callback and the confirm listener. Only
                            // name, tel and address are copied here before the entity is returned.
                            addressEntity.setName(name);
                            addressEntity.setTel(tel);
                            addressEntity.setAddress(address);
                            Intent intent = new Intent();
                            intent.putExtra("address_entity", addressEntity);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData data) {
                        onSuccess(data);
                    }
                });
    }


    private void deleteAddress(AddressEntity entity) {
        // No progress dialog is shown for delete, but onComplete still calls hideProgress.
        RetrofitApiFactory.createApi(MallApi.class)
                .deleteAddress(entity.getMaid())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException exception) {
                        showError(exception.getErrorMessage());
                    }

                    public void onSuccess(BaseData data) {
                        if (data.getErrcodeJugde() == 0) {
                            // The success message is shown through showError before the screen
                            // closes, and no result is set for the caller.
                            showError(getString(R.string.sharemall_delete_success));
                            finish();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseData data) {
                        onSuccess(data);
                    }
                });
    }
}

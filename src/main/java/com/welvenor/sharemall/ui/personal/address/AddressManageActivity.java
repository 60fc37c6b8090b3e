/*
 * Lists the user's addresses page by page through the base list activity: loadData fetches a page
 * by pageIndex and hands it to showPage. Row clicks are split by the view tapped into setting the
 * default, editing, deleting or, in choice mode only, picking. Adding and editing both open
 * AddressAddActivity with REQUEST_EDIT, and any return with that code reloads the list. Setting
 * the default reloads from the server, while deleting removes the row locally. choiceMode and
 * choiceMaid are read once in initView and then used by the row clicks and by deleteAddress.
 */
package com.welvenor.sharemall.ui.personal.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.EmptyLayoutEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.entity.AddressEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.databinding.AbstractAddressItemBinding;
import com.welvenor.sharemall.databinding.ActivityManageAddressBinding;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * The user's delivery addresses: add, edit, delete and make one the default. Opened with
 * "choice_address" 1 (FillOrderActivity, request 4389) a row tap picks that address and returns it
 * as "address_entity"; deleting the address the order holds ("choice_address_maid") returns an
 * empty result so the order drops it.
 */
public class AddressManageActivity extends BaseSkinXRecyclerActivity<ActivityManageAddressBinding, AddressEntity> {

    /**
     * Shared by add and edit; onActivityResult reloads on this code whatever the result code is.
     */
    private static final int REQUEST_EDIT = 4390;

    /**
     * True only when the caller passes "choice_address" 1; the missing extra defaults to 0.
     */
    private boolean choiceMode;
    /**
     * The maid of the address the calling order holds; deleteAddress compares it with the deleted
     * address's maid.
     */
    private String choiceMaid;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_manage_address;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_address_manage_title);
        choiceMode = getIntent().getIntExtra("choice_address", 0) == 1;
        choiceMaid = getIntent().getStringExtra("choice_address_maid");
        binding.tvAddressAdd.setOnClickListener(this);

        // recyclerView and adapter are the base class's fields, which initData and loadData use,
        // so both must be set here first.
        recyclerView = binding.recyclerView;
        // An empty list shows the no-data layout with the empty-address message.
        adapter = new BaseRecyclerAdapter<AddressEntity, BaseViewHolder>(this, recyclerView,
                R.layout.baselib_include_no_data_view2,
                new EmptyLayoutEntity(null, getString(R.string.sharemall_address_manage_empty))) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_address;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding dataBinding) {
                return new BaseViewHolder<AddressEntity>(dataBinding) {
                    @Override
                    public int getDataVariableId() {
                        return BR.entity;
                    }

                    @Override
                    public void bind(AddressEntity item) {
                        super.bind(item);
                        // The row layout must generate AbstractAddressItemBinding; the default
                        // checkbox is bound from the entity, and only the button texts are set
                        // here.
                        AbstractAddressItemBinding row = (AbstractAddressItemBinding) getBinding();
                        row.editView.setText(R.string.sharemall_address_manage_edit);
                        row.deleteView.setText(R.string.sharemall_address_manage_delete);
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        AbstractAddressItemBinding row = (AbstractAddressItemBinding) getBinding();
                        // The item is looked up by the holder's position at click time.
                        AddressEntity item = getItem(position);
                        // Checkbox, edit and delete are tested first, so only a tap elsewhere on
                        // the row picks the address, and only in choice mode; otherwise such a tap
                        // does nothing.
                        if (view == row.checkBox) {
                            setDefault(item);
                        } else if (view == row.editView) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("address_entity", item);
                            // The chosen address is passed for editing; the change shows up
                            // through onActivityResult reloading the list.
                            IntentUtils.startActivityForResult(getActivity(), AddressAddActivity.class, REQUEST_EDIT, bundle);
                        } else if (view == row.deleteView) {
                            confirmDelete(item);
                        } else if (choiceMode) {
                            Intent intent = new Intent();
                            intent.putExtra("address_entity", item);
                            setResult(RESULT_OK, intent);
                            // The picked address goes back to the caller as "address_entity" and
                            // the screen closes at once.
                            finish();
                        }
                    }
                };
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // The first load runs as a pull refresh of the list.
        recyclerView.startRefresh();
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.tv_address_add) {
            // No bundle means AddressAddActivity opens to create a new address rather than edit
            // one.
            IntentUtils.startActivityForResult(getActivity(), AddressAddActivity.class, REQUEST_EDIT, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Saving returns RESULT_OK, deleting from the edit screen returns none: both change the list.
        if (requestCode == REQUEST_EDIT) {
            // The returned intent is not read; reloading from the first page picks up whatever the
            // edit screen changed.
            recyclerView.startRefresh();
        }
    }

    @Override
    protected void loadData() {
        // pageIndex is converted by PageUtils.toPage, and each page has the fixed PAGE_SIZE.
        ApiClient.create(MallApi.class)
                .getAddressList(PageUtils.toPage(pageIndex), PageUtils.PAGE_SIZE)
                .compose(RxSchedulers.<BaseData<ShareMallPageEntity<AddressEntity>>>applySchedulers())
                .compose(this.<BaseData<ShareMallPageEntity<AddressEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<AddressEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        // A failed request shows the message and ends the list's loading state
                        // through updateNoMore.
                        showError(e.getErrorMessage());
                        updateNoMore();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<AddressEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // Only errcode 0 hands the page to showPage; any other code shows the
                            // server message and adds nothing.
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    private void setDefault(final AddressEntity item) {
        // An is_top of 1 marks the current default.
        if (item.getIs_top() == 1) {
            // Already the default: the binding checked the box again on click, put it back.
            adapter.notifyDataSetChanged();
            return;
        }
        showProgress("");
        // The update resends every field of the address unchanged, with the default flag 1 and
        // null as the last argument.
        ApiClient.create(MallApi.class)
                .updateAddress(item.getMaid(), item.getName(), item.getP_id(), item.getC_id(), item.getD_id(),
                        item.getTel(), item.getAddress(), 1, null)
                .compose(RxSchedulers.<BaseData>applySchedulers())
                .compose(this.<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showError(e.getErrorMessage());
                        // Redrawing puts the checkbox back to the entity's is_top, undoing the tap
                        // after a failure.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            // Only one address is the default: reload to show the server's order.
                            recyclerView.startRefresh();
                        } else {
                            showError(data.getErrmsg());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The progress is hidden here on a normal end; onFail hides it itself,
                        // since an Rx stream that errors does not complete.
                        hideProgress();
                    }
                });
    }

    private void confirmDelete(final AddressEntity item) {
        // Deleting needs confirmation; cancel closes the dialog and nothing is sent.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.sharemall_address_manage_delete_confirm)
                .setPositiveButton(R.string.sharemall_address_manage_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteAddress(item);
                    }
                })
                .setNegativeButton(R.string.baselib_cancel, null)
                .show();
    }

    private void deleteAddress(final AddressEntity item) {
        showProgress("");
        ApiClient.create(MallApi.class)
                .deleteAddress(item.getMaid())
                .compose(RxSchedulers.<BaseData>applySchedulers())
                .compose(this.<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        // A non-zero errcode shows the message and keeps the row; onComplete still
                        // hides the progress.
                        if (data.getErrcode() != 0) {
                            showError(data.getErrmsg());
                            return;
                        }
                        // The row is removed locally without reloading the list.
                        adapter.removeItem(item);
                        // The empty result only takes effect when the user leaves, since this
                        // screen stays open after setting it.
                        if (choiceMode && TextUtils.equals(choiceMaid, item.getMaid())) {
                            // The order's address is gone: an empty result clears it there.
                            setResult(RESULT_OK, new Intent());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }
}

/*
 * Address book screen that loads contacts in one request and shows them in a swipe-to-refresh
 * list. initData and every pull-down call loadContacts, which makes a single listContacts call
 * with the fixed arguments 0 and 5000 and requests no further pages. hideProgress is overridden so
 * that the end of the request also stops the swipe spinner.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.ContactsApi;
import com.welvenor.sharemall.databinding.ActivityContactsBinding;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.contacts.ContactEntity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 通讯录
 */
public class ContactsActivity extends BaseSkinActivity<ActivityContactsBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kept as a field so loadContacts can set its items after each response.
     */
    private BaseRecyclerAdapter<ContactEntity, BaseViewHolder> contactAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_contacts;
    }

    @Override
    protected void initView() {
        // The refresh layout reports pulls to this activity's onRefresh, and the list gets a
        // vertical linear layout.
        getTvTitle().setText(getString(R.string.sharemall_address_books));
        ((ActivityContactsBinding) mBinding).refreshLayout.setOnRefreshListener(this);
        ((ActivityContactsBinding) mBinding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((ActivityContactsBinding) mBinding).recyclerView.setAdapter(contactAdapter = new BaseRecyclerAdapter<ContactEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_contact;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding viewDataBinding) {
                return new BaseViewHolder<ContactEntity>(viewDataBinding) {

                    @Override
                    public void bind(ContactEntity item) {
                        super.bind(item);
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        if (ListUtils.isEmpty(getItem(position).getCid())){
                        }
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        loadContacts();
    }

    private void loadContacts() {
        // The subscription ends with the activity's DESTROY event, so a reply after the screen is
        // destroyed is dropped.
        ApiClient.create(ContactsApi.class).listContacts(0, 5000).compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new ApiObserver<BaseData<ShareMallPageEntity<ContactEntity>>>() {
            @Override
            protected void onFail(ApiException ex) {
                showError(ex.getErrorMessage());
            }

            @Override
            public void onComplete() {
                hideProgress();
            }

            @Override
            public void onNext(BaseData<ShareMallPageEntity<ContactEntity>> datas) {
                // Three outcomes: code 0 with a non-empty list fills the adapter; code 0 with null
                // data, a null list or an empty list calls showError with an empty message; any
                // other code shows the server's errmsg.
                if (datas.getErrcode() == 0) {
                    if (datas.getData() != null) {
                        if (datas.getData().getList() != null && !datas.getData().getList().isEmpty()) {
                            contactAdapter.setItems(datas.getData().getList());
                        } else {
                            showError("");
                        }
                    } else {
                        showError("");
                    }
                } else {
                    showError(datas.getErrmsg());
                }
            }
        });
    }

    /**
     * Called from onComplete; besides the base class's work, it clears the spinner that a pull on
     * the refresh layout started.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        ((ActivityContactsBinding) mBinding).refreshLayout.setRefreshing(false);
    }

    /**
     * A pull-down repeats the same request as initData.
     */
    @Override
    public void onRefresh() {
        loadContacts();
    }
}

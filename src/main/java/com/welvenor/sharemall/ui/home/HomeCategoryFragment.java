/*
 * Loads one floor page, chosen by a use-position and a store id, into a pull-to-refresh list
 * driven by HomeFloorAdapter. initView reads the arguments and configures the list and adapter.
 * initData asks the list to refresh, and loadData fetches the floor page and passes it to
 * showPage. When the fragment sits in a FloorActivity that is also the current activity, the page
 * title is copied to that activity's title view.
 */
package com.welvenor.sharemall.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.welvenor.baselibrary.utils.ActivityStack;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.FloorApi;
import com.welvenor.sharemall.data.entity.floor.FloorPageEntity;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.databinding.FragmentMallHomeBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class HomeCategoryFragment extends BaseXRecyclerFragment<FragmentMallHomeBinding, NewFloorEntity> {
    /**
     * Holds this class's fully qualified name as a string.
     */
    public static final String CLASS_NAME = "com.welvenor.sharemall.ui.home.HomeCategoryFragment";
    private String storeId;
    /**
     * Stays "1" when the argument is null or empty.
     */
    private String usePosition = "1";

    public static HomeCategoryFragment newInstance(String usePosition, String storeId) {
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("usePosition", usePosition);
        bundle.putString("store_id", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_mall_home;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            storeId = getArguments().getString("store_id");
            String uPosition = getArguments().getString("usePosition");
            if (!TextUtils.isEmpty(uPosition)) usePosition = uPosition;
        }
        recyclerView = binding.rvFloor;
        recyclerView.setLoadingListener(this);
        // Only pull-to-refresh is enabled; no further pages are requested.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the child fragment manager, the list itself, storeId as its floor
        // parameter, and this fragment.
        adapter = new HomeFloorAdapter(getContext(),getChildFragmentManager(),recyclerView)
                .setFloorParam(storeId)
                .setFragment(this);
        recyclerView.setAdapter(adapter);
        // A maximum of 0 for view types 9, 12, 13 and 14 keeps their holders out of the shared
        // pool, so those rows are never rebound from recycled views.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(9, 0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(12, 0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(13, 0);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(14, 0);
        // Keeps up to 50 off-screen item views cached, so scrolling back can reuse them without
        // rebinding.
        recyclerView.setItemViewCacheSize(50);
    }


    @Override
    protected void initData() {
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        ApiClient.create(FloorApi.class).getFloorPage(usePosition,storeId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<FloorPageEntity<NewFloorEntity>>>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        // Failure hides the progress indicator as well as completion, so it never
                        // stays on screen.
                        hideProgress();
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    public void handleData(BaseData<FloorPageEntity<NewFloorEntity>> data) {
                        if (data.getErrcode() == 0) {
                            // A page with null content is ignored silently, and the list keeps
                            // what it showed.
                            if (data.getData().getContent()!=null) {
                                // The title is set only when the host activity and the current top
                                // activity are both FloorActivity.
                                if (ActivityStack.getInstance().currentActivity() instanceof FloorActivity
                                        && getActivity() instanceof FloorActivity){
                                    ((FloorActivity)getActivity()).getTvTitle().setText(data.getData().getTitle());
                                }
                                showPage(data.getData());
                            }
                        } else if (data.getErrcode() != 999999) {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onNext(BaseData<FloorPageEntity<NewFloorEntity>> data) {
                        handleData(data);
                    }
                });
    }
}

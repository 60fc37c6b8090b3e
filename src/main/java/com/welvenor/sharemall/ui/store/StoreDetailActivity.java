/*
 * Shows one store's page: a header bound to the store's data, with a blurred logo background and a
 * follow toggle, above two tabs holding the store home categories and the store's goods. initView
 * reads the store id and builds the tabs. initData then loads the header, or closes the page with
 * a toast when the id is empty. The loaded store entity is kept and changed in place by follow and
 * unfollow. Each of these posts a request and, on success, adjusts the follower count, the
 * button's selected state and its text without reloading. The search and category buttons pass the
 * same store id on to their pages.
 */
package com.welvenor.sharemall.ui.store;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.entity.StoreEntity;
import com.welvenor.sharemall.databinding.StoreBindingBase;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.home.HomeCategoryFragment;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class StoreDetailActivity extends BaseSkinActivity<StoreBindingBase> {

    /**
     * Read from the intent in initView and used by every request and both child pages.
     */
    private String storeId;
    /**
     * The last loaded store, which stays null until showStore runs. Follow and unfollow change its
     * count and follow flag locally.
     */
    private StoreEntity store;

    @Override
    public void initImmersionBar() {
        // ImmersionBar resets any earlier bar settings and uses view_top as the status bar
        // placeholder view.
        ImmersionBar.with(this)
                .reset()
                .statusBarView(R.id.view_top)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_store_detail;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.tv_search:
                IntentUtils.startActivity(this, StoreSearchActivity.class, "store_id", storeId);
                break;
            case R.id.tv_category:
                IntentUtils.startActivity(this, StoreCategoryActivity.class, "store_id", storeId);
                break;
            case R.id.tv_follow:
                // The button's selected state decides which request is sent. It is set from
                // is_collection in showStore and changed by the follow handlers.
                if (binding.tvFollow.isSelected()) {
                    unfollowStore();
                } else {
                    followStore();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        storeId = getIntent().getStringExtra("store_id");
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The fragment order must match the title array below: store home first, then all goods.
        fragments.add(HomeCategoryFragment.newInstance(null, storeId));
        fragments.add(StoreGoodsFragment.newInstance(storeId));
        binding.tlGroup.setViewPager(binding.vpGroup, new String[]{getString(R.string.sharemall_store_home), getString(R.string.sharemall_store_all_goods)}, this, fragments);
    }

    @Override
    protected void initData() {
        // Every request needs the store id, so an empty one shows a toast and ends the page.
        if (!TextUtils.isEmpty(storeId)) {
            loadStore();
        } else {
            ToastUtils.showShort(R.string.sharemall_store_not_param);
            finish();
        }
    }

    private void loadStore() {
        showProgress("");
        // Reads the id from the intent again rather than from storeId. Both come from the same
        // extra.
        ApiClient.createApi(ShopCartApi.class).getShopDetail(getIntent().getStringExtra("store_id"))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<StoreEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showError(e.getErrorMsg());
                    }

                    @Override
                    public void onNext(BaseData<StoreEntity> t) {
                        // Only a 0 from getErrcodeJugde counts as success. Any other value shows
                        // the server message.
                        if (t.getErrcodeJugde() == 0) {
                            showStore(t.getData());
                        } else {
                            showError(t.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void showStore(StoreEntity t) {
        // Kept so the follow handlers can update the follower count without another request.
        store = t;
        binding.setStore(t);
        // The logo is loaded as a bitmap, blurred, and used as the header background image.
        Glide.with(getActivity())
                .asBitmap()
                .load(t.getLogo_url())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(14, 3)))
                .into(binding.ivStoreBg);
        // Applies the new store to the bound views immediately instead of waiting for the next
        // frame.
        binding.executePendingBindings();

        // An is_collection value of 1 means followed. Any other value shows the unfollowed state.
        binding.tvFollow.setSelected(t.getIs_collection() == 1);
    }

    private void followStore() {
        showProgress("");
        ApiClient.createApi(ShopCartApi.class).collectStore(storeId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showError(e.getErrorMsg());
                    }

                    @Override
                    public void onNext(BaseData t) {
                        if (t.getErrcodeJugde() == 0) {
                            if (store == null) {
                                // The header was never loaded, so fetch it with the new follow state.
                                loadStore();
                                return;
                            }
                            // Success is applied locally. The count goes up by one, so 12
                            // followers become 13. The flag becomes 1, the button turns selected
                            // with the followed text, and the followers label is reformatted with
                            // the new count.
                            store.setSum_collection(store.getSum_collection() + 1);
                            store.setIs_collection(1);
                            binding.tvFollow.setSelected(true);
                            binding.tvFollow.setText(R.string.sharemall_followed);
                            binding.tvFollowers.setText(String.format(getString(R.string.sharemall_format_follow), store.getSum_collection()));
                        } else {
                            showError(t.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void unfollowStore() {
        showProgress("");
        // The cancel call takes a list of store ids, so this single id is wrapped in a one-element
        // list.
        List<String> stores = new ArrayList<>();
        stores.add(storeId);
        ApiClient.createApi(ShopCartApi.class).cancelShopCollections(stores)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onFail(ApiException e) {
                        hideProgress();
                        showError(e.getErrorMsg());
                    }

                    @Override
                    public void onNext(BaseData t) {
                        if (t.getErrcodeJugde() == 0) {
                            // Mirrors followStore in reverse. The count drops by one, so 13
                            // becomes 12. The flag becomes 0, and the button turns unselected with
                            // the follow text.
                            store.setSum_collection(store.getSum_collection() - 1);
                            store.setIs_collection(0);
                            binding.tvFollow.setSelected(false);
                            binding.tvFollow.setText(R.string.sharemall_follow);
                            binding.tvFollowers.setText(String.format(getString(R.string.sharemall_format_follow), store.getSum_collection()));

                        } else {
                            showError(t.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // From Lollipop on, finishAfterTransition reverses the activity's enter transition before
        // closing. Older versions use the default back handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }
}

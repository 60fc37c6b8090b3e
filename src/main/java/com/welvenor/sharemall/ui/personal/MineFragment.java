/*
 * Builds the personal-center tab: it shows the cached user profile and then refreshes it along
 * with order counts, points and growth level from the server. onResume starts a chain of requests
 * in a fixed order, user info, then order counts, then points, then growth, and each one starts
 * the next only when the previous returned code 0. Two fields hold the results that later clicks
 * pass on: growth for the growth screen and usableIntegralNum for the points screen. Chat unread
 * counts arrive as sticky EventBus events between the registration in initView and the
 * unregistration in onDestroyView, and they switch the message icon.
 */
package com.welvenor.sharemall.ui.personal;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.support.v4.util.Pair;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.welvenor.baselibrary.utils.BundleBuilder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.AppConfigCache;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.event.ChatUnreadEvent;
import com.welvenor.sharemall.data.entity.OrderCountEntity;
import com.welvenor.sharemall.data.entity.SobotSystemEntity;
import com.welvenor.sharemall.data.entity.user.MineGrowthEntity;
import com.welvenor.sharemall.data.entity.user.MineIntegralNumEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.FragmentMineBinding;
import com.welvenor.sharemall.ui.login.ForgetPassActivity;
import com.welvenor.sharemall.ui.personal.address.AddressManageActivity;
import com.welvenor.sharemall.ui.personal.coupon.MineCouponActivity;
import com.welvenor.sharemall.ui.personal.growth.MyGrowthActivity;
import com.welvenor.sharemall.ui.personal.groupon.ExtensionGrouponActivity;
import com.welvenor.sharemall.ui.personal.groupon.MineGrouponActivity;
import com.welvenor.sharemall.ui.personal.integral.MineIntegralActivity;
import com.welvenor.sharemall.ui.personal.order.MineOrderActivity;
import com.welvenor.sharemall.ui.personal.refund.OrderRefundActivity;
import com.welvenor.sharemall.ui.personal.setting.SettingActivity;
import com.welvenor.sharemall.ui.personal.userinfo.UserInfoActivity;
import com.welvenor.sharemall.ui.shopcart.RecentContactsActivity;
import com.welvenor.sharemall.util.ServiceChatHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心fragment
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Public tag holding the class name, usable wherever a name is needed to identify this
     * fragment.
     */
    public static final String TAG = MineFragment.class.getName();

    /**
     * Stays null until loadGrowth succeeds. The growth click checks for null, so the growth screen
     * opens only once this is set.
     */
    private MineGrowthEntity growth;
    /**
     * Set by loadIntegral from the coin value and passed to the points screen. It is 0 until the
     * first successful load.
     */
    private int usableIntegralNum;

    /**
     * index is the order_state extra given to the order list. The clicks map pending payment,
     * pending shipment, pending receipt and pending review to 0, 1, 2 and 3 in that order.
     */
    private void openOrders(int index) {
        IntentUtils.startActivity(getContext(), MineOrderActivity.class, new BundleBuilder().put("order_state", index));
    }

    private void onChatUnread(ChatUnreadEvent event) {
        setMessageIcon(event.unreadNum);
    }

    private void setMessageIcon(int unreadCount) {
        // Any positive count shows the icon with a dot. A count of zero or a negative count shows
        // the plain icon.
        if (unreadCount > 0) {
            binding.ivTopStart.setImageResource(R.mipmap.sharemall_ic_message_point);
        } else {
            binding.ivTopStart.setImageResource(R.mipmap.sharemall_ic_message_not);
        }
    }

    /**
     * The first step of the refresh chain. On code 0 it caches the profile, rebinds the header
     * right away and only then starts loadOrderCount.
     */
    private void loadUserInfo() {
        ApiClient.create(MallApi.class)

                .getUserInfo(0)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallUserInfoEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallUserInfoEntity> data) {

                        if (data.getErrcode() == 0) {
                            // Saving the profile here keeps the cache current: initView reads it
                            // to fill the header, and openCustomerService reads it when starting a
                            // chat.
                            CacheManager.saveUserInfo(data.getData());

                            binding.setUserInfo(data.getData());
                            // Executes the pending bindings now so the header shows the new
                            // profile straight away.
                            binding.executePendingBindings();
                            loadOrderCount();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * The second step of the chain. It binds the per-state order counts and starts loadIntegral
     * only on code 0. This request is tied to DESTROY_VIEW, while the other steps are tied to
     * DESTROY.
     */
    private void loadOrderCount() {
        ApiClient.create(MallApi.class)
                .getOrderCount(0)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<OrderCountEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<OrderCountEntity> data) {
                        if (data.getErrcode() == 0) {
                            binding.setOrderCount(data.getData());
                            loadIntegral();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * The third step of the chain. It binds the points entity, keeps its coin value for the points
     * screen and then starts loadGrowth.
     */
    private void loadIntegral() {
        ApiClient.create(MallApi.class)
                .getIntegralNum("default")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.compose())
                .subscribe(new ApiObserver<BaseData<MineIntegralNumEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<MineIntegralNumEntity> data) {
                        if (data.getErrcode() == 0) {
                            binding.setIntegralNum(data.getData());
                            usableIntegralNum = data.getData().getCoin();
                            loadGrowth();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The last step of the chain. It stores the whole growth entity for the growth screen and
     * writes only the level name into the header.
     */
    private void loadGrowth() {
        ApiClient.create(MallApi.class)
                .getGrowthInfo("defaultData")
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<MineGrowthEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<MineGrowthEntity> data) {
                        if (data.getErrcode() == 0) {
                            growth = data.getData();
                            binding.tvLevelName.setText(data.getData().getLevel_name());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests a chat session from the server with fixed arguments. On code 0 it starts the
     * customer-service chat with the cached user profile and the returned session data. Any error
     * only shows a toast.
     */
    private void openCustomerService() {
        showWarning("");
        ApiClient.create(MallApi.class)
                .getSobotTokenByShopId(0, null, null)
                .compose(RxSchedulers.compose())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<SobotSystemEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showToast(e.getErrorMessage());

                    }

                    @Override
                    public void onSuccess(BaseData<SobotSystemEntity> data) {
                        if (data.getErrcode() == 0) {
                            ServiceChatHelper.getInstance().startChat(getContext(), CacheManager.get(ShareMallUserInfoEntity.class), null, data.getData());
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * Resets any earlier ImmersionBar settings and then asks for dark status-bar text, which suits
     * this tab's light header.
     */
    public void initStatusBar() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_mine;
    }

    @Override
    protected void initView() {
        initStatusBar();
        // Registering here delivers the latest sticky ChatUnreadEvent straight away, so the
        // message icon is correct as soon as the view exists. It must stay paired with the
        // unregister call in onDestroyView.
        EventBus.getDefault().register(this);

        // 设置个人中心背景图
        ImageLoader.load(getContext(), AppConfigCache.get().getAppTheme().getUser_bg(), binding.ivUserBg);

        binding.setClickListener(this);
        // Fills the header from the cached profile first, so the tab shows data before the network
        // refresh in onResume finishes.
        binding.setUserInfo(CacheManager.getUserInfo(ShareMallUserInfoEntity.class));
        binding.executePendingBindings();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_message) {
            IntentUtils.startActivity(getContext(), RecentContactsActivity.class);
        } else if (id == R.id.iv_setting) {
            // The settings screen and the user info screen both get the avatar and nickname views,
            // each paired with its transition-name string from resources.
            IntentUtils.startActivity(getActivity(), SettingActivity.class, null,
                    new Pair<View, String>(binding.ivAvatar, getString(R.string.person_transition_avatar)),
                    new Pair<View, String>(binding.tvNickname, getString(R.string.person_transition_name)));
        } else if (id == R.id.iv_avatar || id == R.id.tv_nickname || id == R.id.tv_userinfo) {
            IntentUtils.startActivity(getActivity(), UserInfoActivity.class, null,
                    new Pair<View, String>(binding.ivAvatar, getString(R.string.person_transition_avatar)),
                    new Pair<View, String>(binding.tvNickname, getString(R.string.person_transition_name)));
        } else if (id == R.id.rl_growing) {
            // The growth screen shows the growth loaded here, so it opens once that has arrived.
            if (growth != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("userGrowthInfo", growth);
                IntentUtils.startActivity(getActivity(), MyGrowthActivity.class, bundle);
            }
        } else if (id == R.id.tv_set_pay_password) {
            IntentUtils.startActivity(getContext(), ForgetPassActivity.class);
        } else if (id == R.id.ll_order) {
            IntentUtils.startActivity(getContext(), MineOrderActivity.class);
        } else if (id == R.id.tv_wait_pay) {
            openOrders(0);
        } else if (id == R.id.tv_wait_send) {
            openOrders(1);
        } else if (id == R.id.tv_wait_receive) {
            openOrders(2);
        } else if (id == R.id.tv_wait_comment) {
            openOrders(3);
        } else if (id == R.id.tv_refund) {
            IntentUtils.startActivity(getContext(), OrderRefundActivity.class);
        } else if (id == R.id.ll_coupon) {
            IntentUtils.startActivity(getActivity(), MineCouponActivity.class);
        } else if (id == R.id.ll_point) {
            Bundle bundle = new Bundle();
            bundle.putInt("userUsableIntegralNum", usableIntegralNum);
            // Passes the last loaded coin value, which is 0 if loadIntegral has not succeeded yet.
            IntentUtils.startActivity(getActivity(), MineIntegralActivity.class, bundle);
        } else if (id == R.id.tv_address) {
            IntentUtils.startActivity(getActivity(), AddressManageActivity.class);
        } else if (id == R.id.tv_server) {
            openCustomerService();
        } else if (id == R.id.tv_follow) {
            IntentUtils.startActivity(getContext(), MyFollowActivity.class);
        } else if (id == R.id.ll_group) {
            IntentUtils.startActivity(getContext(), MineGrouponActivity.class);
        } else if (id == R.id.tv_extension_group) {
            IntentUtils.startActivity(getContext(), ExtensionGrouponActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is destroyed so that no more events reach onChatUnread,
        // which writes to view bindings.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar belongs to the hosting window, so it is set again each time this tab
        // becomes visible, in case another screen changed it while this tab was hidden.
        if (!hidden) {
            initStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user data chain runs only when a token is cached. With no token the header keeps
        // whatever initView bound from the cache.
        if (!TextUtils.isEmpty(TokenCache.get().getToken())) {
            loadUserInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void refreshChatUnreadNum(final ChatUnreadEvent event) {
        // With sticky delivery in POSTING mode, this handler can run inside register on the
        // caller's thread. Posting to a new Handler on that thread's Looper delays the icon update
        // until the current call has returned.
        new Handler().post(() -> MineFragment.this.onChatUnread(event));
    }
}

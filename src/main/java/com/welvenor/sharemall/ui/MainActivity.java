/*
 * Hosts the app's bottom tab bar and the fragment for each tab. Each RadioButton's tag holds a
 * fragment class name. onCheckedChanged sends a checked tab to switchFragment, which adds that
 * fragment once and shows it afterwards, and sends an unchecked tab to hideFragment. The cached
 * user role decides whether the VIP tab or the member tab is on screen, and checkBindPhone
 * refreshes that role on restart and on a new intent. Unread and cart counts are fetched on every
 * resume, and the cart count is also fetched on an EventBus event. Pushes from the XG callback are
 * turned into local notifications whose intent depends on the push type.
 */
package com.welvenor.sharemall.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.api.CommonApi;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.cache.AppConfigCache;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.data.entity.AppThemeEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PlatformEntity;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.api.NoticeApi;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.event.ChatUnreadEvent;
import com.welvenor.sharemall.data.event.ShopCartRefreshEvent;
import com.welvenor.sharemall.data.entity.PushMessageEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.ActivityMainBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.home.HomePageFragment;
import com.welvenor.sharemall.ui.login.LoginHomeActivity;
import com.welvenor.sharemall.ui.personal.MineFragment;
import com.welvenor.sharemall.ui.personal.order.MineOrderDetailsActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareMomentFragment;
import com.welvenor.sharemall.ui.shopcart.ShopCartFragment;
import com.welvenor.sharemall.ui.vip.VIPMemberFragment;
import com.welvenor.sharemall.ui.vip.VipPagerFragment;
import com.welvenor.sharemall.util.LoginUtils;
import com.welvenor.sharemall.util.NotificationHelper;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.beta.Beta;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseSkinActivity<ActivityMainBinding> implements CompoundButton.OnCheckedChangeListener {


    /**
     * The tab that was selected last. It is null until the first switch, and switchFragment
     * unchecks it before selecting the new one.
     */
    private CompoundButton currentTabButton;

    /**
     * 切换 Tab 页面, 避免重复 new
     *
     * @param compoundButton
     */
    private void switchFragment(CompoundButton compoundButton) {
        // When the previous tab is unchecked and that change reaches onCheckedChanged,
        // hideFragment hides its fragment before the new one is shown.
        if (currentTabButton != null) {
            currentTabButton.setChecked(false);
        }
        currentTabButton = compoundButton;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The tag is a fragment class name set in initView, and it is used both to create the
        // fragment and as its FragmentManager tag, so each tab has at most one instance.
        String className = (String) compoundButton.getTag();

        Fragment fragment = fragmentManager.findFragmentByTag(className);
        // This is the first visit to the tab: the fragment is created from its class name and
        // added to fl_content under that tag.
        if (fragment == null) {
            fragment = Fragment.instantiate(this, className);
            fragmentTransaction.add(R.id.fl_content, fragment, className);
            // commitAllowingStateLoss lets the switch go through even after the state has been
            // saved, at the price of that change being dropped if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // A fragment that is already visible gets no commit, and the unused transaction is
            // discarded.
            if (fragment.isHidden()) {
                fragmentTransaction.show(fragment);
                fragmentTransaction.commitAllowingStateLoss();
                // show() does not run the fragment's lifecycle onResume, so it is called directly
                // to let a re-shown tab refresh itself.
                fragment.onResume();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_main;
    }

    @Override
    protected void initView() {
        binding.setListener(this);

        //设置所有 tab 和 fragment 的映射
        ((ActivityMainBinding) binding).rbHome.setTag(HomePageFragment.CLASS_NAME);
        ((ActivityMainBinding) binding).rbMoment.setTag(ShareMomentFragment.TAG);
        ((ActivityMainBinding) binding).rbVip.setTag(VipPagerFragment.CLASS_NAME);
        ((ActivityMainBinding) binding).rbMember.setTag(VIPMemberFragment.TAG);
        ((ActivityMainBinding) binding).rbShoppingCar.setTag(ShopCartFragment.TAG);
        ((ActivityMainBinding) binding).rbMine.setTag(MineFragment.TAG);
        // The pending bindings are run so that the listener is bound before rbHome is checked;
        // that check then reaches onCheckedChanged and adds the home fragment.
        binding.executePendingBindings();
        ((ActivityMainBinding) binding).rbHome.setChecked(true);
        Beta.checkUpgrade(false, true);
        LoginUtils.init();
        // Incoming XG pushes are routed to handlePushNotification, which posts its own
        // notification through showPushNotification.
        XGPushManager.setNotifactionCallback(this::handlePushNotification);
    }

    @Override
    protected void initData() {
        updateTabVisibility();
        fetchPlatformInfo();

        List<AppThemeEntity.IconsBean> iconsBeans = AppConfigCache.getInstance().getAppTheme().getIcons();
        if (!ListUtils.isEmpty(iconsBeans)) {
            for (AppThemeEntity.IconsBean icon : iconsBeans) {
                // Icons are matched to tabs by position: 0 home, 1 moment, 2 VIP, 3 cart, 4 mine.
                // Any position past 4 maps to null, and loadTabIcon returns early for it. indexOf
                // returns the first equal element, so an icon equal to an earlier one is given
                // that earlier position.
                loadTabIcon(iconsBeans.indexOf(icon) == 0 ? ((ActivityMainBinding) binding).rbHome :
                        iconsBeans.indexOf(icon) == 1 ? ((ActivityMainBinding) binding).rbMoment :
                                iconsBeans.indexOf(icon) == 2 ? ((ActivityMainBinding) binding).rbVip :
                                        iconsBeans.indexOf(icon) == 3 ? ((ActivityMainBinding) binding).rbShoppingCar :
                                                iconsBeans.indexOf(icon) == 4 ? ((ActivityMainBinding) binding).rbMine
                                                        : null, icon, new StateListDrawable(), false);
                // The icon at position 2 is loaded onto the member tab as well, so whichever of
                // the VIP and member tabs is visible shows the same icon.
                if (iconsBeans.indexOf(icon) == 2){
                    loadTabIcon(((ActivityMainBinding) binding).rbMember, icon, new StateListDrawable(), false);
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    public void checkBindPhone() {
        ApiClient.create(MallApi.class).getUserInfo(0)
                .compose(RxSchedulers.<BaseData<ShareMallUserInfoEntity>>ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallUserInfoEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showMessage(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallUserInfoEntity> data) {
                        if (data.getErrcode() == 0) {
                            // When is_bind_phone is 0, the login screen is opened and the user
                            // info is neither cached nor used to update the tabs.
                            if (data.getData().getIs_bind_phone() == 0){
                                startActivity(new Intent(getContext(), LoginHomeActivity.class));
                            }else {
                                // The fresh user info is cached first, because updateTabVisibility
                                // reads the role back from CacheManager.
                                CacheManager.put(data.getData());
                                updateTabVisibility();
                            }
                        } else {
                            showMessage(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public void updateTabVisibility(){
        // Role 1 shows the member tab in place of the VIP tab; any other role does the reverse.
        if (CacheManager.get(ShareMallUserInfoEntity.class).getRole() == 1){
            binding.setMemberTabVisible(true);
            // If the tab for this role is already visible, the method returns at once, so the
            // repeated calls from onRestart and onNewIntent change nothing.
            if (((ActivityMainBinding)binding).rbMember.getVisibility() == View.VISIBLE){
                return;
            }
            // When the tab about to be hidden is the selected one, the selection moves to its
            // replacement first, so the content shown never belongs to a hidden tab.
            if (((ActivityMainBinding) binding).rbVip.isChecked()) {
                ((ActivityMainBinding) binding).rbMember.setChecked(true);
            }
            ((ActivityMainBinding) binding).rbVip.setVisibility(View.GONE);
            ((ActivityMainBinding) binding).rbMember.setVisibility(View.VISIBLE);
        }else {
            if (((ActivityMainBinding)binding).rbVip.getVisibility() == View.VISIBLE){
                return;
            }
            if (((ActivityMainBinding) binding).rbMember.isChecked()) {
                ((ActivityMainBinding) binding).rbVip.setChecked(true);
            }
            ((ActivityMainBinding) binding).rbMember.setVisibility(View.GONE);
            ((ActivityMainBinding) binding).rbVip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // A single tab change usually produces two calls here: an uncheck for the old tab and a
        // check for the new one.
        if (checked) {
            switchFragment(compoundButton);
        } else {
            hideFragment(compoundButton);
        }
    }

    private void hideFragment(CompoundButton compoundButton) {
        if (compoundButton == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String cls = (String) compoundButton.getTag();
        // The fragment is hidden only when it exists and is visible, so an empty transaction is
        // never committed.
        if (fragmentManager.findFragmentByTag(cls) != null && !fragmentManager.findFragmentByTag(cls).isHidden()) {
            fragmentTransaction.hide(fragmentManager.findFragmentByTag(cls));
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Builds one StateListDrawable in two passes. The first call, with active false, loads the
     * normal icon as the unchecked state and then calls itself with active true. The second call
     * loads the active icon for the pressed and checked states, sets the bounds and attaches the
     * drawable on top of the button. The icon therefore appears only after both images have
     * loaded.
     */
    private void loadTabIcon(RadioButton rb, AppThemeEntity.IconsBean icon, StateListDrawable drawable, final boolean active) {
        if (rb == null) {
            return;
        }
        // Both icons are drawn as a 25dp square, converted to pixels for the bounds.
        final int size = DensityUtils.dp2px(25.0F);
        Glide.with(this)
                .load(active ? icon.getIcon_act() : icon.getIcon())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        LogUtils.d(TAG, "onResourceReady");
                        if (active) {
                            drawable.addState(new int[]{android.R.attr.state_pressed}, resource);
                            drawable.addState(new int[]{android.R.attr.state_checked}, resource);
                            drawable.setBounds(0, 0, size, size);
                            rb.setCompoundDrawables(null, drawable, null, null);
                        } else {
                            drawable.addState(new int[]{-android.R.attr.state_checked}, resource);
                            loadTabIcon(rb, icon, drawable, true);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration lasts from onCreate to onDestroy, so the @Subscribe methods below
        // receive events only while this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent and onRestart both fetch the user info again, so the tabs follow the role
        // after the user comes back, for example from the login screen.
        checkBindPhone();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkBindPhone();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both badges are refreshed on every resume, so changes made on other screens show up when
        // the user returns.
        fetchUnreadCount();
        fetchCartCount();
    }

    private void showPushNotification(XGNotifaction xgNotifaction) {
        // Content stays empty unless the push type sets it, so type 100 and any unknown type are
        // shown with the title only.
        String content = "";
        Intent intent = new Intent();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        PushMessageEntity pushMessageEntity;
        try{
            // The push content is expected to be JSON. Any exception falls back to type 111 with
            // the raw content as its text, so a plain-text push is still shown.
            pushMessageEntity = gson.fromJson(xgNotifaction.getContent(),PushMessageEntity.class);
        }catch (Exception ex){
            pushMessageEntity = new PushMessageEntity();
            pushMessageEntity.setType(111);
            PushMessageEntity.PushContent pushContent = new PushMessageEntity.PushContent();
            pushContent.setContent(xgNotifaction.getContent());
            pushMessageEntity.setData(pushContent);
        }

        // Type 2 opens the URL in the content with a browsable VIEW intent, type 100 opens order
        // details with the pushed id, and type 111 reopens this activity. Any other type leaves
        // the intent empty.
        switch (pushMessageEntity.getType()) {
            case 2:
                content = getString(R.string.sharemall_new_version_tips);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(pushMessageEntity.getData().getContent()));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                break;
            case 100:
                intent.setClass(this, MineOrderDetailsActivity.class);
                intent.putExtra("orderDetailsId", pushMessageEntity.getData().getId());
                break;
            case 111:
                intent.setClass(this, MainActivity.class);
                content = pushMessageEntity.getData().getContent();

                break;
        }
        // Each notification's request code is its notify id, so intents that differ only in
        // extras keep their own PendingIntent and order id.
        NotificationHelper.showNotification(100000, xgNotifaction.getNotifyId(),
                xgNotifaction.getTitle(), content,
                PendingIntent.getActivity(MApplication.getAppContext(), xgNotifaction.getNotifyId(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void handlePushNotification(XGNotifaction xgNotifaction) {
        showPushNotification(xgNotifaction);
    }

    private void fetchUnreadCount() {
        ApiClient.create(NoticeApi.class).getUnreadNum("")
                .compose(RxSchedulers.<BaseData<LinkedTreeMap<String, Integer>>>ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<LinkedTreeMap<String, Integer>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // An error goes straight to the empty onComplete, so a failed unread fetch
                        // is dropped without a message.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<LinkedTreeMap<String, Integer>> baseData) {
                        if (baseData.getErrcode() == 0) {
                            if (baseData.getData() != null && baseData.getData().containsKey("all_no_readnum")) {
                                // removeAllStickyEvents clears the sticky events of every type,
                                // not only ChatUnreadEvent. After that, the new count is the
                                // sticky value that later subscribers receive.
                                EventBus.getDefault().removeAllStickyEvents();
                                EventBus.getDefault().postSticky(new ChatUnreadEvent(baseData.getData().get("all_no_readnum")));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求平台相关信息
     */
    private void fetchPlatformInfo() {
        ApiClient.create(CommonApi.class).getPlatformInfo("")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.<BaseData<PlatformEntity>>ioToMain())
                .subscribe(new ApiObserver<BaseData<PlatformEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showMessage(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<PlatformEntity> data) {
                        if (data.getErrcodeJugde() == 0) {
                            if (data.getData() != null) {
                                // The platform info is stored in AppConfigCache only when data is
                                // present; a success with no data leaves the earlier value in
                                // place.
                                AppConfigCache.getInstance().setPlatformEntity(data.getData());
                            }
                        } else {
                            showMessage(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void fetchCartCount() {
        ApiClient.create(ShopCartApi.class).
                getCartList(null, 0, 5000)
                .compose(RxSchedulers.<BaseData<ShareMallPageEntity<ShopCartEntity>>>ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<ShopCartEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showMessage(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<ShopCartEntity>> listBaseData) {
                        if (listBaseData.getErrcode() == 0) {
                            if (listBaseData.getData() != null && !ListUtils.isEmpty(listBaseData.getData().getList())) {
                                ((ActivityMainBinding) binding).setCartBadgeVisible(listBaseData.getData().getTotal_pages() > 0);
                                ((ActivityMainBinding) binding).setCartBadgeText(listBaseData.getData().getTotal_pages() > 0 ? "" + listBaseData.getData().getTotal_pages() : "0");
                            } else {
                                ((ActivityMainBinding) binding).setCartBadgeVisible(false);
                                ((ActivityMainBinding) binding).setCartBadgeText("0");
                            }
                        } else {
                            // Here an API-level error is shown through ToastUtils, while a
                            // transport error goes to showMessage in onError.
                            ToastUtils.show(listBaseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 订阅购物车变化事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shopCartNumUpdate(ShopCartRefreshEvent event) {
        // Any ShopCartRefreshEvent re-fetches the cart on the main thread, and the badge is
        // updated from the response.
        fetchCartCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(TabSwitchEvent event) {
        // Only the six known tab ids are accepted, so no other view is ever cast to RadioButton.
        // Checking the button goes through onCheckedChanged, just like a tap.
        if (event.tabId == R.id.rb_home
                || event.tabId == R.id.rb_moment
                || event.tabId == R.id.rb_VIP
                || event.tabId == R.id.rb_member
                || event.tabId == R.id.rb_shopping_car
                || event.tabId == R.id.rb_mine) {
            ((RadioButton) findViewById(event.tabId)).setChecked(true);
        }

    }
}

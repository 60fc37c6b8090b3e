/*
 * Builds the VIP member centre screen: it loads the member profile, income summary, up to four
 * notices and the article class grid through the API client, binds them to the layout, and sends
 * each tap to the matching VIP screen. Profile, income and notices reload together through
 * onRefresh, which runs on every resume and on pull-to-refresh, while article classes load once
 * from initData. Every request is bound to the fragment's DESTROY event, and each completion calls
 * hideLoading, which also stops the refresh spinner. The cached profile and income fields stay
 * null until a response fills them, and the click handlers read them for guards and extras.
 */
package com.welvenor.sharemall.ui.vip;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.gyf.barlibrary.ImmersionBar;
import com.welvenor.baselibrary.data.cache.AppConfigCache;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.ClipboardUtils;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.ArticleApi;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.cache.ShareMallManager;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.UserNoticeEntity;
import com.welvenor.sharemall.data.entity.article.ArticleClassEntity;
import com.welvenor.sharemall.data.entity.vip.MyVIPIncomeInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPShareImgEntity;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;
import com.welvenor.sharemall.databinding.VipCenterBindingBase;
import com.welvenor.sharemall.ui.MainActivity;
import com.welvenor.sharemall.ui.shopcart.PubNoticeDetailActivity;
import com.welvenor.sharemall.ui.shopcart.ShopCartDynamicActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.welvenor.sharemall.ui.vip.store.VipStoreDecorationActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * describe: 会员中心 fragment
 */
public class VIPMemberFragment extends BaseFragment<VipCenterBindingBase> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used as the newbie-guide label, so the guide's shown count is tracked under this fragment's
     * class name.
     */
    public static final String TAG = VIPMemberFragment.class.getName();
    /**
     * Last profile received with errcode 0 and non-null data; it is null before that, so onClick
     * checks it before reading the share code, level flag or open time.
     */
    private VIPUserInfoEntity                                                  vipUserInfo;
    /**
     * Last income data from an errcode-0 response, which may itself be null; it is passed as-is to
     * VIPIncomeActivity under "incomeData".
     */
    private MyVIPIncomeInfoEntity                                              vipIncomeInfo;
    /**
     * Kept as a field because its own view holders look up the clicked item through it.
     */
    private BaseRecyclerAdapter<UserNoticeEntity.NoticeDetailsEntity, BaseViewHolder> noticeAdapter;
    /**
     * Assigned inside the setAdapter call below so the grid holders can reach it when an item is
     * clicked.
     */
    private BaseRecyclerAdapter<ArticleClassEntity, BaseViewHolder>            classAdapter;

    /**
     * Resets the status bar setup and switches to dark status-bar text; called from initView and
     * again each time the fragment is shown after being hidden.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_vipmember;
    }

    @Override
    protected void initView() {
        initImmersionBar();
        binding.setClickListener(this);
        // The background image URL comes from the app theme held in AppConfigCache, read once when
        // the view is built.
        ImageLoader.load(getContext(), AppConfigCache.getInstance().getAppTheme().getVip_bg2(), binding.bgImage);

        // Pull-to-refresh calls onRefresh on this fragment, which reloads profile, income and
        // notices but not the class grid.
        binding.refreshLayout.setOnRefreshListener(this);

        //新的通知列表
        noticeAdapter = new BaseRecyclerAdapter<UserNoticeEntity.NoticeDetailsEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewtype) {
                return R.layout.sharemall_item_vip_notice;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<UserNoticeEntity.NoticeDetailsEntity>(binding) {
                    @Override
                    public void bind(UserNoticeEntity.NoticeDetailsEntity itm) {
                        super.bind(itm);
                    }

                    // Items with link_type 1 are ignored: nothing is marked read and no screen
                    // opens. Otherwise the read count is bumped locally before the extras are
                    // built, so an item with read_num 5 shows 6 in the list and sends "6" as
                    // readNum. A link_type of 2 sends webview_type 2 with the item's param as
                    // content; any other value sends 3 with its content body.
                    @Override
                    public void doClick(View v) {
                        super.doClick(v);
                        if (noticeAdapter.getItem(position).getLink_type() == 1) {
                            return;
                        }
                        // Only reports the read to the server; the list change comes from the
                        // local increment below, not from this call's result.
                        markNoticeRead(noticeAdapter.getItem(position).getNotice_id());
                        noticeAdapter.getItem(position).setRead_num(noticeAdapter.getItem(position).getRead_num() + 1);
                        // Redraws every row so the bumped read count appears at once.
                        noticeAdapter.notifyDataSetChanged();

                        Intent intent = new Intent(getContext(), PubNoticeDetailActivity.class);
                        intent.putExtra("webview_type", noticeAdapter.getItem(position).getLink_type() == 2 ? 2 : 3);
                        intent.putExtra("webview_content", noticeAdapter.getItem(position).getLink_type() == 2 ? items.get(position).getParam() : items.get(position).getContent());
                        intent.putExtra("webview_title", items.get(position).getTitle());
                        intent.putExtra("time", items.get(position).getMMDDHHMMCreate_time());
                        intent.putExtra("readNum", String.valueOf(items.get(position).getRead_num()));
                        startActivity(intent);
                    }
                };
            }
        };
        binding.noticeRecyclerView.setNestedScrollingEnabled(false);
        binding.noticeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.noticeRecyclerView.setAdapter(noticeAdapter);

        //全部课堂类型
        binding.classRecyclerView.setNestedScrollingEnabled(false);
        // Four article classes per row.
        binding.classRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.classRecyclerView.setAdapter(classAdapter = new BaseRecyclerAdapter<ArticleClassEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewtype) {
                return R.layout.sharemall_item_vip_school_class;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<ArticleClassEntity>(binding) {
                    // The class whose id is "14" opens VIPGuideActivity with no extras; every
                    // other class opens VIPDynamicActivity with its name as "title" and its id as
                    // "classId".
                    @Override
                    public void doClick(View v) {
                        super.doClick(v);
                        if (TextUtils.equals(classAdapter.getItem(position).getId(), "14")) {
                            IntentUtils.startActivity(getContext(), VIPGuideActivity.class);
                        } else {
                            IntentUtils.startActivityWithExtras(getContext(), VIPDynamicActivity.class, "title", classAdapter.getItem(position).getName(),
                                    "classId", classAdapter.getItem(position).getId());
                        }
                    }
                };
            }
        });
    }

    /**
     * Only the class grid loads here; the other sections load from onResume through onRefresh.
     */
    @Override
    protected void initData() {
        loadArticleClasses();
    }

    /**
     * Each of the three refresh requests calls this when it completes, so the spinner stops as
     * soon as the first of them completes, not after all three.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Maps each clickable view id to a destination. Taps that need the profile show a no-data
     * toast or do nothing while vipUserInfo is null, whereas the income taps still open
     * VIPIncomeActivity with a null open time and possibly null incomeData.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_vip_level) {
            if (vipUserInfo == null) {
                ToastUtils.show(R.string.sharemall_no_data);
                return;
            }
            // Stuck VIPs go to the task list instead of the level details.
            if (vipUserInfo.isStuckVip()) {
                IntentUtils.startActivity(getContext(), VipTaskActivity.class);
            } else {
                IntentUtils.startActivity(getContext(), VIPLevelDetailActivity.class);
            }

        } else if (id == R.id.iv_vip_invite1) {
            IntentUtils.startActivity(getContext(), VipUpgradeActivity.class);

        } else if (id == R.id.iv_vip_invite_friend) {
            // Opens the share screen with shareType "1" and the invite-friend string as its title.
            IntentUtils.startActivityWithExtras(getContext(), VIPShareActivity.class, "shareType", "1", "title", getString(R.string.sharemall_vip_invite_friend));

        } else if (id == R.id.tv_share_income) {
            // Share type "3" matches neither "1" nor "2" in showShareImage, so this requests the
            // income poster.
            showShareImage("3");

        } else if (id == R.id.tv_copy_code) {
            // Without a loaded profile there is no share code, so the tap is silently ignored.
            if (null == vipUserInfo) return;
            ClipboardUtils.copy(getContext(), vipUserInfo.getShare_code());

        } else if (id == R.id.tv_vip_income || id == R.id.ll_my_order) {
            Bundle bundle = new Bundle();
            bundle.putString("openVIPTime", vipUserInfo != null ? vipUserInfo.getGreate_time() : null);
            bundle.putString("type", "4");//1 今日收益 3月收益 4总收益
            bundle.putSerializable("incomeData", vipIncomeInfo);
            IntentUtils.startActivityWithBundle(getContext(), VIPIncomeActivity.class, bundle);

        } else if (id == R.id.tv_vip_withdraw) {
            // When no profile has loaded yet, this falls through to the withdraw screen.
            if (vipUserInfo != null && vipUserInfo.isStuckVip()) { //抽成vip只能看收益
                showNotCashAllowedDialog();
            } else {
                IntentUtils.startActivity(getContext(), VIPWithdrawActivity.class);
            }

        } else if (id == R.id.ll_my_member) {
            IntentUtils.startActivity(getContext(), VIPFollowerActivity.class);

        } else if (id == R.id.ll_my_follower) {
            // Same follower screen as ll_my_member, but with "showFans" set to "1".
            IntentUtils.startActivityWithExtras(getContext(), VIPFollowerActivity.class, "showFans", "1");

        } else if (id == R.id.ll_income_today) {
            Bundle bundle1 = new Bundle();
            bundle1.putString("openVIPTime", vipUserInfo != null ? vipUserInfo.getGreate_time() : null);
            bundle1.putString("type", "1");
            bundle1.putSerializable("incomeData", vipIncomeInfo);
            IntentUtils.startActivityWithBundle(getContext(), VIPIncomeActivity.class, bundle1);

        } else if (id == R.id.ll_income_month) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("openVIPTime", vipUserInfo != null ? vipUserInfo.getGreate_time() : null);
            bundle2.putString("type", "3");//1 今日收益 3月收益 4总收益
            bundle2.putSerializable("incomeData", vipIncomeInfo);
            IntentUtils.startActivityWithBundle(getContext(), VIPIncomeActivity.class, bundle2);

        } else if (id == R.id.ll_income_count) {
            Bundle bundle3 = new Bundle();
            bundle3.putString("openVIPTime", vipUserInfo != null ? vipUserInfo.getGreate_time() : null);
            bundle3.putString("type", "4");//1 今日收益 3月收益 4总收益
            bundle3.putSerializable("incomeData", vipIncomeInfo);
            IntentUtils.startActivityWithBundle(getContext(), VIPIncomeActivity.class, bundle3);

        } else if (id == R.id.tv_vip_notice) {
            // Opens the full notice list in ShopCartDynamicActivity with classId "1".
            IntentUtils.startActivityWithExtras(getContext(), ShopCartDynamicActivity.class, "title", getString(R.string.sharemall_new_notice), "classId", "1");

        } else if (id == R.id.tv_store) {
            IntentUtils.startActivity(getContext(), VipStoreDecorationActivity.class);
        }
    }

    /**
     * Re-applies the status bar style when the fragment becomes visible again, since showing a
     * hidden fragment does not run onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }

    @Override
    public void onRefresh() {
        loadVipUserInfo();
        loadVipIncome();
        loadNotices();
    }

    /**
     * Reports one notice as read; onFail and onComplete are empty, so a failure shows nothing and
     * does not touch the loading state.
     */
    private void markNoticeRead(int noticeId) {
        ApiClient.create(MallApi.class).setNoticeRead(noticeId)
                 .compose(bindUntilEvent(FragmentEvent.DESTROY))
                 .compose(RxSchedulers.applySchedulers())
                 .subscribe(new ApiObserver<BaseData>() {
                     @Override
                     protected void onFail(ApiException ex) {
                     }

                     @Override
                     public void onComplete() {
                     }

                     @Override
                     public void onNext(BaseData value) {
                         handleMarkNoticeRead(value);
                     }
                 });
    }

    private void handleMarkNoticeRead(BaseData<UserNoticeEntity.NoticeDetailsEntity> response) {
        switch (response.getErrcode()) {
            case 0:
                break;
            default:
                break;
        }
    }

    /**
     * Places the guide's tip text 50dp below the top edge of memberView in screen coordinates;
     * with memberView at y 300px on a 3x density screen, the tip lands at 300 + 150 = 450px.
     */
    private void layoutMemberGuideTips(View itemView, Controller controller) {
        TextView tv_tips = itemView.findViewById(R.id.tv_tips);
        int[]    loc     = new int[2];
        binding.memberView.getLocationOnScreen(loc);
        tv_tips.setY(loc[1] + DensityUtils.dpToPx(50.0F));
    }

    /**
     * Same placement for the withdraw page, but 60dp above the top of withdrawView, so the tip
     * sits over that view rather than inside it.
     */
    private void layoutWithdrawGuideTips(View itemView, Controller controller) {
        TextView tv_tips = itemView.findViewById(R.id.tv_tips);
        int[]    loc     = new int[2];
        binding.withdrawView.getLocationOnScreen(loc);
        tv_tips.setY(loc[1] - DensityUtils.dpToPx(60.0F));
    }

    /**
     * Two guide pages run in order, memberView highlighted first and then withdrawView, each with
     * its own tip layout positioned once inflated. setShowCounts(1) under the TAG label limits the
     * guide to a single showing, even though handleVipUserInfo calls this on every stuck-VIP
     * profile load.
     */
    private void showMemberGuide() {
        NewbieGuide.with(this)
              .setLabel(TAG)
              .setShowCounts(1)
              .addGuidePage(GuidePage.newInstance().addHighLight(binding.memberView,
                                   HighLight.Shape.RECTANGLE, 4, 20, null)
                          .setLayoutRes(R.layout.sharemall_layout_vip_member_guide)
                          .setOnLayoutInflatedListener((itemView, controller) -> layoutMemberGuideTips(itemView, controller)))
              .addGuidePage(GuidePage.newInstance().addHighLight(binding.withdrawView,
                                   HighLight.Shape.RECTANGLE, 4, 20, null)
                          .setLayoutRes(R.layout.sharemall_layout_vip_member_guide_withdraw)
                          .setOnLayoutInflatedListener((itemView, controller) -> layoutWithdrawGuideTips(itemView, controller)))
              .show();
    }

    /**
     * Shown when a stuck VIP taps withdraw; its single button leads to VipTaskActivity, and there
     * is no cancel button.
     */
    private void showNotCashAllowedDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.sharemall_hint2)
                .setMessage(R.string.sharemall_format_not_cash_allowed)
                .setPositiveButton(R.string.sharemall_go_complete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        IntentUtils.startActivity(getContext(), VipTaskActivity.class);
                    }
                }).show();
    }

    /**
     * Picks the poster endpoint by share type: "1" gives the inviting poster, "2" the VIP share
     * poster, and anything else the income poster, each called with "2". The reply goes to
     * handleShareImage, and hideLoading runs on completion.
     */
    private void showShareImage(String shareType) {
        showWarning("");
        Observable<BaseData<VIPShareImgEntity>> observable;
        if (TextUtils.equals("1", shareType)) {
            observable = ApiClient.create(VipMemberApi.class).getInvitingPosters("2");
        } else if (TextUtils.equals("2", shareType)) {
            observable = ApiClient.create(VipMemberApi.class).getVipSharePoster("2");
        } else {
            observable = ApiClient.create(VipMemberApi.class).getIncomePoster("2");
        }
        observable.compose(RxSchedulers.applySchedulers())
                   .compose(bindUntilEvent(FragmentEvent.DESTROY))
                   .subscribe(new ApiObserver<BaseData<VIPShareImgEntity>>() {
                       @Override
                       protected void onFail(ApiException ex) {
                           showToast(ex.getErrorMsg());
                       }

                       @Override
                       public void onComplete() {
                           hideLoading();
                       }

                       @Override
                       public void onNext(BaseData value) {
                           handleShareImage(value);
                       }
                   });
    }

    private void handleShareImage(BaseData<VIPShareImgEntity> response) {
        // On success with data, opens ShareImageDialog on the poster's image URL; success with
        // null data does nothing, and any other code toasts the server message.
        switch (response.getErrcodeJugde()) {
            case 0:
                if (response.getData() != null)
                    new ShareImageDialog(getContext(), response.getData().getImg_url())
                            .setActivity(getActivity())
                            .show();
                break;
            default:
                showToast(response.getErrmsg());
                break;
        }
    }

    /**
     * Because onRefresh runs here, profile, income and notices are fetched again each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    private void loadVipUserInfo() {
        ApiClient.create(VipMemberApi.class).getVipInfo(null)
                 .compose(RxSchedulers.applySchedulers())
                 .compose(bindUntilEvent(FragmentEvent.DESTROY))
                 .subscribe(new ApiObserver<BaseData<VIPUserInfoEntity>>() {
                     @Override
                     protected void onFail(ApiException ex) {
                         showToast(ex.getErrorMsg());
                     }

                     @Override
                     public void onComplete() {
                         hideLoading();
                     }

                     @Override
                     public void onNext(BaseData value) {
                         handleVipUserInfo(value);
                     }
                 });
    }

    /**
     * Errcode 0 with data stores the profile in the field and in ShareMallManager, binds it, and
     * starts the guide for stuck VIPs. For 999999 inside MainActivity, it reads the cached
     * profile, shows the temporary-distributor message if that cached user is a stuck VIP, posts a
     * switch to the home tab and asks the activity to check phone binding. The cache is cleared
     * for that code even outside MainActivity. Any other code only toasts.
     */
    private void handleVipUserInfo(BaseData<VIPUserInfoEntity> response) {
        if (response.getErrcode() == 0) {
            if (response.getData() != null) {
                vipUserInfo = response.getData();
                ShareMallManager.getInstance().saveVipUserInfo(response.getData());
                binding.setVipUserInfo(response.getData());
                if (response.getData().isStuckVip()) {
                    showMemberGuide();
                }
            }
        } else if (response.getErrcode() == 999999) {
            if (getActivity() instanceof MainActivity) {
                if (ShareMallManager.getInstance().getVipUserInfo().isStuckVip()) {
                    new AlertDialog.Builder(getContext())
                            .setMessage(R.string.sharemall_temporary_distributor_expires)
                            .show();
                }
                EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_home));
                ((MainActivity) getActivity()).checkBindPhone();
            }
            // Must run after the stuck-VIP check above, which reads this same cached profile.
            ShareMallManager.getInstance().clearVipUserInfo();
        } else {
            showToast(response.getErrmsg());
        }
    }

    private void loadVipIncome() {
        ApiClient.create(VipMemberApi.class).getMyIncome(null)
                 .compose(RxSchedulers.applySchedulers())
                 .compose(bindUntilEvent(FragmentEvent.DESTROY))
                 .subscribe(new ApiObserver<BaseData<MyVIPIncomeInfoEntity>>() {
                     @Override
                     protected void onFail(ApiException ex) {
                         showToast(ex.getErrorMsg());
                     }

                     @Override
                     public void onComplete() {
                         hideLoading();
                     }

                     @Override
                     public void onNext(BaseData value) {
                         handleVipIncome(value);
                     }
                 });
    }

    private void handleVipIncome(BaseData<MyVIPIncomeInfoEntity> response) {
        // Unlike the profile handler, null data on success is still stored and bound.
        if (response.getErrcode() == 0) {
            vipIncomeInfo = response.getData();
            binding.setVipIncome(response.getData());
        } else {
            showToast(response.getErrmsg());
        }
    }

    private void loadArticleClasses() {
        // Requests classes with "0" as the argument; only errcode 0 with non-null data replaces
        // the grid items.
        ApiClient.create(ArticleApi.class).listArticleClasses("0")
                 .compose(RxSchedulers.applySchedulers())
                 .compose(bindUntilEvent(FragmentEvent.DESTROY))
                 .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<ArticleClassEntity>>>() {
                     @Override
                     protected void onFail(ApiException ex) {
                         showToast(ex.getErrorMsg());
                     }

                     @Override
                     public void onComplete() {
                         hideLoading();
                     }

                     @Override
                     public void onNext(BaseData value) {
                         handleArticleClasses(value);
                     }
                 });
    }

    private void handleArticleClasses(BaseData<ShareMallPageEntity<ArticleClassEntity>> response) {
        switch (response.getErrcode()) {
            case 0:
                if (response.getData() != null) {
                    classAdapter.setItems(response.getData().getList());
                }
                break;
            default:
                showToast(response.getErrmsg());
                break;
        }
    }

    //加载公告信息
    private void loadNotices() {
        // Requests notices with the array {"1"}; the reply goes to handleNotices, which shows at
        // most four of them.
        ApiClient.create(MallApi.class).getNoticeList(new String[]{"1"},
                                                    null,
                                                    0, 7)
                 .compose(RxSchedulers.applySchedulers())
                 .compose(bindUntilEvent(FragmentEvent.DESTROY))
                 .subscribe(new ApiObserver<BaseData<UserNoticeEntity>>() {
                     @Override
                     protected void onFail(ApiException ex) {
                         showToast(ex.getErrorMsg());
                     }

                     @Override
                     public void onComplete() {
                         hideLoading();
                     }

                     @Override
                     public void onNext(BaseData value) {
                         handleNotices(value);
                     }
                 });
    }

    //加载网络数据回调
    private void handleNotices(BaseData<UserNoticeEntity> response) {
        // Shows at most four notices: a reply of 7 items is cut to its first 4 with subList, while
        // a reply of 3 is shown in full. Null data or a null list leaves the current items in
        // place.
        switch (response.getErrcodeJugde()) {
            case 0:
                if (response.getData() != null && response.getData()
                                                          .getList() != null) {
                    noticeAdapter.setItems(response.getData()
                                                 .getList()
                                                 .size() >= 4 ? response.getData()
                                                                        .getList()
                                                                        .subList(0, 4) : response.getData()
                                                                                                 .getList());
                }
                break;
            default:
                showToast(response.getErrmsg());
                break;
        }
    }
}

/*
 * Shows the user's VIP level page: a header with the level name, upgrade progress and a one-row
 * strip of all levels, above a list of prizes that each open a gift detail screen. initData starts
 * three requests. The rule request always chains into the level list request, even when it fails,
 * so the strip binds after the rule's progress is known. The poster request may pop up an image
 * dialog, and a refresh of the prize list is fetched through loadData. The strip colours each
 * level's two bar segments by comparing the stored user level with the item level, and it splits
 * the rule's 0–100 progress between the current level and the next one. The title bar's rule
 * button fetches an agreement and opens it in a web view.
 */
package com.welvenor.sharemall.ui.vip;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.welvenor.baselibrary.data.api.ApiService;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.AgreementEntity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.FloatUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.cache.ShareMallManager;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.PrizeListEntity;
import com.welvenor.sharemall.data.entity.vip.VIPMemberEntity;
import com.welvenor.sharemall.data.entity.vip.VipRuleEntity;
import com.welvenor.sharemall.databinding.ActivityXrecyclerviewBinding;
import com.welvenor.sharemall.databinding.TopVipLevelDetailBinding;
import com.welvenor.sharemall.databinding.VipMemberBindingBase;
import com.welvenor.sharemall.ui.base.BaseSkinXRecyclerActivity;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * The base class supplies adapter, recyclerView, pageIndex and showPage, which are used here but
 * not declared; PrizeListEntity is the row type of the main list.
 */
public class VIPLevelDetailActivity extends BaseSkinXRecyclerActivity<ActivityXrecyclerviewBinding, PrizeListEntity> {
    /**
     * Header view binding, inflated in initView and later filled in by the rule and level
     * callbacks.
     */
    TopVipLevelDetailBinding topBinding;
    private BaseRecyclerAdapter<VIPMemberEntity, BaseViewHolder> levelAdapter;
    /**
     * Null until the rule response arrives; the level binder and the header update both check it
     * before reading progress.
     */
    private VipRuleEntity vipRule;
    /**
     * Read once in initView from the cached VIP user info and compared against each level item's
     * level.
     */
    private int userLevel;

    /**
     * Gives the top strip and title bar the VIP background and turns the back icon, title and
     * right-side text white, then lets the base class finish its immersion bar setup.
     */
    @Override
    public void initImmersionBar() {
        binding.getRoot().findViewById(R.id.top_view).setBackgroundResource(R.drawable.sharemall_vip_level_top_bg);
        binding.getRoot().findViewById(R.id.rl_title_bar).setBackgroundResource(R.drawable.sharemall_vip_level_top_bg);
        ((ImageView) binding.getRoot().findViewById(R.id.iv_back)).setImageResource(R.mipmap.sharemall_ic_back_white);
        ((TextView) binding.getRoot().findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.white));
        ((TextView) binding.getRoot().findViewById(R.id.tv_setting)).setTextColor(getResources().getColor(R.color.white));
        super.initImmersionBar();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_xrecyclerview;
    }

    @Override
    protected void initView() {
        // Inflated with layoutRoot as parent only for layout params and not attached, because it
        // is added as the list header further down.
        topBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.top_vip_level_detail, binding.layoutRoot, false);

        getRightSetting().setText(R.string.sharemall_vip_rule);
        getRightSetting().setOnClickListener(this::onRuleClick);

        // The user level comes from ShareMallManager while the displayed level name comes from
        // CacheManager.
        userLevel = ShareMallManager.getInstance().getVipUserInfo().getLevel();
        topBinding.tvLevelName.setText(CacheManager.get(ShareMallUserInfoEntity.class).getLevel_name());

        // Adapter for the horizontal level strip in the header; its items arrive in
        // loadLevelMembers, and its span count is set there too.
        topBinding.rvLevel.setAdapter(levelAdapter = new BaseRecyclerAdapter<VIPMemberEntity, BaseViewHolder>(getContext()) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_detail_level;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<VIPMemberEntity>(binding) {

                    // 按超过50%的部分设置进度条宽度
                    private void applyTopProgress() {
                        // Progress above 50 fills the next level's first segment. For example,
                        // with progress 80 and a measured segment width of 200, the width is 200 *
                        // (30 / 50) = 120, truncated by the int cast.
                        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) getLevelBinding().nicknameText.getLayoutParams();
                        topParams.width = (int) (getLevelBinding().upgradeTimeText.getMeasuredWidth() * ((vipRule.getProgress() - 50.0F) / 50.0F));
                        getLevelBinding().nicknameText.setLayoutParams(topParams);
                        // Runs after the new width is laid out; the screen location it reads is
                        // not used further.
                        getLevelBinding().nicknameText.post(this::getTopLocation);
                    }

                    private void getTopLocation() {
                        int[] location = new int[2];
                        getLevelBinding().nicknameText.getLocationOnScreen(location);
                    }

                    // 进度达到50%时整段填满，否则按比例设置进度条宽度
                    private void applyBottomProgress() {
                        // Progress from 0 to 50 fills the current level's second segment; at 50 or
                        // more that whole segment is painted yellow instead of resized.
                        if (vipRule.getProgress() >= 50.0F) {
                            getLevelBinding().recommenderText.setBackgroundColor(getResources().getColor(R.color.color_FEC951));
                        } else {
                            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) getLevelBinding().incomeText.getLayoutParams();
                            // For example, with progress 30 and a segment width of 200, the inner
                            // bar becomes 200 * (30 / 50) = 120.
                            bottomParams.width = (int) (getLevelBinding().recommenderText.getMeasuredWidth() * (vipRule.getProgress() / 50.0F));
                            getLevelBinding().incomeText.setLayoutParams(bottomParams);
                            getLevelBinding().incomeText.post(this::getBottomLocation);
                        }
                    }

                    private void getBottomLocation() {
                        int[] location = new int[2];
                        getLevelBinding().incomeText.getLocationOnScreen(location);
                    }

                    // The first segment is yellow once the user has reached this level; the second
                    // is yellow only when the user is past it. Partial progress is then drawn on
                    // top, on the current level's second segment or, at 50 or more, on the next
                    // level's first segment.
                    @Override
                    public void bind(VIPMemberEntity item) {
                        // Only the last item is marked selected; with five levels that is position
                        // 4.
                        getLevelBinding().setSelected(Boolean.valueOf(position == levelAdapter.getItemCount() - 1));

                        getLevelBinding().nameText.setSelected(userLevel >= ListUtils.toInt(item.getLevel()));
                        getLevelBinding().badgeText.setSelected(userLevel >= ListUtils.toInt(item.getLevel()));
                        getLevelBinding().upgradeTimeText.setBackgroundColor(userLevel >= ListUtils.toInt(item.getLevel()) ?
                                getResources().getColor(R.color.color_FEC951) :
                                getResources().getColor(R.color.color_BCBCBC));
                        getLevelBinding().recommenderText.setBackgroundColor(userLevel > ListUtils.toInt(item.getLevel()) ?
                                getResources().getColor(R.color.color_FEC951) :
                                getResources().getColor(R.color.color_BCBCBC));
                        // Both progress helpers are posted to the view so that getMeasuredWidth
                        // returns the laid-out width rather than 0.
                        if (userLevel == ListUtils.toInt(item.getLevel()) && vipRule != null) {
                            getLevelBinding().recommenderText.post(this::applyBottomProgress);
                        } else if (userLevel == ListUtils.toInt(item.getLevel()) - 1 && vipRule != null && vipRule.getProgress() >= 50.0F) {
                            getLevelBinding().upgradeTimeText.post(this::applyTopProgress);
                        }
                        super.bind(item);
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getLevelBinding();
                    }

                    public VipMemberBindingBase getLevelBinding() {
                        return (VipMemberBindingBase) super.getBinding();
                    }
                };
            }
        });

        // The main list shows prizes, with the level header as its first row.
        recyclerView = binding.recyclerView;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<PrizeListEntity, BaseViewHolder>(getContext(),
                recyclerView,
                BaseRecyclerAdapter.emptyLayoutRes) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_level_detail;
            }

            @Override
            public BaseViewHolder<PrizeListEntity> createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<PrizeListEntity>(binding) {
                    @Override
                    public void bind(PrizeListEntity item) {
                        super.bind(item);
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Passes the clicked prize's item_id to the gift detail screen under the
                        // key "item_id".
                        IntentUtils.startActivity(VIPLevelDetailActivity.this.getContext(), VIPGiftDetailActivity.class, "item_id", adapter.getItem(position).getItem_id());
                    }
                };
            }
        });

        recyclerView.addHeaderView(topBinding.getRoot());
        // Load-more is off, so the list is filled only through refresh and loadData.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
        recyclerView.setBackgroundColor(Color.WHITE);
    }

    /**
     * The rule and poster requests run independently of the prize list refresh; the level list
     * waits for the rule request.
     */
    @Override
    protected void initData() {
        loadVipRule();
        loadPopupImage();
        recyclerView.refresh();
    }

    private void onRuleClick(View view) {
        showAgreement();
    }

    /**
     * Shows the progress indicator that loadLevelMembers hides when it completes.
     */
    private void loadVipRule() {
        showProgress("");
        ApiClient.create(VipMemberApi.class)
                .getVipRule("param")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<VipRuleEntity>>() {

                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                        // Called by hand because a failed stream does not reach onComplete, and
                        // the level strip must still load after a failed rule request.
                        onComplete();
                    }

                    @Override
                    public void onNext(BaseData<VipRuleEntity> data) {
                        if (data.getErrcode() == 0) {
                            vipRule = data.getData();
                            if (vipRule != null) {
                                // When top_level is 1 the header shows a max-level message in
                                // place of the percentage.
                                if (vipRule.getTop_level() == 1) {
                                    topBinding.tvLevelTip.setText("您已升至满级");
                                } else {
                                    // The percentage text is formatted with FloatUtils and a "%"
                                    // suffix, for example 80 becomes the formatted value followed
                                    // by "%".
                                    topBinding.tvProgress.setText(FloatUtils.format(data.getData().getProgress()) + "%");
                                }
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Chaining here means vipRule is already set (or known to be null) when
                        // the level items bind.
                        loadLevelMembers();
                    }
                });
    }

    private void loadLevelMembers() {
        ApiClient.create(VipMemberApi.class)
                .getMemberConfigs("")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<VIPMemberEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<List<VIPMemberEntity>> data) {
                        if (data.getErrcode() == 0) {
                            if (!ListUtils.isEmpty(data.getData())) {
                                // The span count equals the number of levels, so every level fits
                                // in one row. The empty check also avoids a span count of 0, which
                                // GridLayoutManager rejects.
                                topBinding.rvLevel.setLayoutManager(new GridLayoutManager(getContext(), data.getData().size()));
                                levelAdapter.setItems(data.getData());
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Asks for a poster map and shows a PopupImageDialog only when the map has a non-empty
     * "img_url"; an empty or missing URL shows nothing.
     */
    private void loadPopupImage() {
        ApiClient.create(VipMemberApi.class)
                .getPosterMap("")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<LinkedTreeMap<String, String>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<LinkedTreeMap<String, String>> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null
                                    && !TextUtils.isEmpty(data.getData().get("img_url")))
                                new PopupImageDialog(getContext(), data.getData().get("img_url"), getActivity()).show();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Requests page PageUtils.toPage(pageIndex) of prizes, 10 per page, and hands the page to
     * showPage on success.
     */
    @Override
    protected void loadData() {
        ApiClient.create(VipMemberApi.class)
                .getPrizeList(PageUtils.toPage(pageIndex), 10)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<PageEntity<PrizeListEntity>>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<PrizeListEntity>> data) {
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * 打开会员规则说明（协议编号37）
     */
    protected void showAgreement() {
        showProgress("");
        ApiClient.create(ApiService.class)
                .getAgreement(37)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<AgreementEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        showError(e.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<AgreementEntity> data) {
                        if (data.getErrcode() == 0) {
                            if (null != data.getData()
                                    && ListUtils.toInt(data.getData().getLink_type()) > 1) {
                                Intent intet = new Intent(getContext(), BaseWebviewActivity.class);
                                intet.putExtra("webview_title", data.getData().getTitle());
                                // For example, link_type "3" gives type 3 with the content text,
                                // while "2" gives type 2 with the param value.
                                intet.putExtra("webview_type",
                                        TextUtils.equals(data.getData().getLink_type(), "2") ?
                                                2 :
                                                3);
                                intet.putExtra("webview_content",
                                        TextUtils.equals(data.getData().getLink_type(), "2") ?
                                                data.getData().getParam() :
                                                data.getData().getContent());
                                startActivity(intet);
                            } else {
                                ToastUtils.show(R.string.sharemall_not_set_content);
                            }
                        } else {
                            showError(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }
}

/*
 * An abstract base for VIP task screens that builds a list adapter of task rules and turns a tap
 * on an unfinished task's complete button into a navigation. Income tasks first fetch income data
 * and open the income screen, share-image tasks fetch a poster URL and show it in a share dialog,
 * invited-user tasks open the follower screen, and any other type returns to the home tab and
 * closes this screen. The adapter is only created here, so subclasses must attach it to their own
 * list. Both fetches show a loading indicator, hide it in onComplete, and stop delivering results
 * once the activity is destroyed.
 */
package com.welvenor.sharemall.ui.vip;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.event.TabSwitchEvent;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.vip.MyVIPIncomeInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPShareImgEntity;
import com.welvenor.sharemall.data.entity.vip.VipRuleEntity;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareImageDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseVipTaskActivity<T extends ViewDataBinding> extends BaseSkinActivity<T> {

    /**
     * Created in initView, so it is null before that runs; subclasses read it after calling
     * super.initView() and bind it to a list.
     */
    protected BaseRecyclerAdapter<VipRuleEntity.ListBean, BaseViewHolder> taskAdapter;

    @Override
    protected void initView() {
        taskAdapter = new BaseRecyclerAdapter<VipRuleEntity.ListBean, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_vip_detail_task;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        // Only the view with id tv_complete reacts, so taps elsewhere in the row
                        // do nothing beyond the default holder behaviour.
                        if (view.getId() == R.id.tv_complete) {
                            VipRuleEntity.ListBean bean = getItem(position);
                            // The task acts only while its progress is below its target, e.g. num
                            // 3 of total_num 5 proceeds, while 5 of 5 or 6 of 5 leaves the tap
                            // without effect.
                            if (bean.getNum() < bean.getTotal_num()) {
                                switch (bean.getType()) {
                                    case 2:// 我的收入
                                        loadVipIncome();
                                        break;
                                    case 3:// 分享图
                                        loadShareImage();
                                        break;
                                    case 4:// 我的邀请用户
                                        IntentUtils.start(BaseVipTaskActivity.this.getContext(), VIPFollowerActivity.class);
                                        break;
                                    // Every type other than 2, 3 and 4 lands here, including
                                    // unknown values the server may add.
                                    default:// 回到首页
                                        // The event carries the home tab's radio button id so a
                                        // listener elsewhere can select that tab, and finish()
                                        // then removes this screen so that tab becomes visible.
                                        EventBus.getDefault().post(new TabSwitchEvent(R.id.rb_home));
                                        finish();
                                        break;
                                }
                            }
                        }
                    }
                };
            }
        };
    }


    private void loadVipIncome() {
        showLoading("");
        // Passes null as the only argument to the income request, so no filter value is sent with
        // it.
        ApiClient.create(VipMemberApi.class).getMyIncome(null)
                .compose(RxSchedulers.<BaseData<MyVIPIncomeInfoEntity>>ioToMain())
                .compose(this.<BaseData<MyVIPIncomeInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<MyVIPIncomeInfoEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<MyVIPIncomeInfoEntity> baseData) {
                        // An errcode of 0 counts as success; any other code shows the server's
                        // errmsg and does not navigate.
                        if (baseData.getErrcode() == 0) {
                            Bundle bundle = new Bundle();
                            // The income screen receives a type of "4" together with the
                            // serialized income data under "incomeData", so it does not need to
                            // request the data again.
                            bundle.putString("type", "4");
                            bundle.putSerializable("incomeData", baseData.getData());
                            IntentUtils.start(getContext(), VIPIncomeActivity.class, bundle);
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     *
     *           分享图
     */
    private void loadShareImage() {
        showLoading("");
        // The poster request always sends "2" as its argument.
        ApiClient.create(VipMemberApi.class).getIncomePoster("2")
                .compose(RxSchedulers.<BaseData<VIPShareImgEntity>>ioToMain())
                .compose(this.<BaseData<VIPShareImgEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<VIPShareImgEntity>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<VIPShareImgEntity> baseData) {
                        if (baseData.getErrcodeJugde() == 0) {
                            // A missing payload or an empty image URL shows a not-set toast
                            // instead of opening an empty dialog.
                            if (baseData.getData() == null || TextUtils.isEmpty(baseData.getData().getImg_url())) {
                                ToastUtils.show(R.string.sharemall_not_set_content);
                            } else  {
                                // The listener comes from getShareListener(), which is null unless
                                // a subclass overrides it.
                                new ShareImageDialog(getContext(),baseData.getData().getImg_url())
                                        .setClickListener(getShareListener())
                                        .show();
                            }
                        } else {
                            showError(baseData.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Hears the clicks in the share image dialog; subclasses may supply one, none by default.
     */
    protected View.OnClickListener getShareListener() {
        return null;
    }
}

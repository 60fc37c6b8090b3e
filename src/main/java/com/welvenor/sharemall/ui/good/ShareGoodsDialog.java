/*
 * Bottom share panel for one goods item, with two targets through ShareSDK: a WeChat friend and
 * WeChat Moments. The Moments share is built straight from the goods. The friend share first asks
 * the server for a mini-program app id and path, and shows the loading view while it waits. The
 * dialog is itself the ShareSDK listener, so every share outcome hides loading and closes the
 * panel. The server request is tied to the host activity's DESTROY event, not to the dialog.
 */
package com.welvenor.sharemall.ui.good;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.utils.ScreenUtils;
import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.LoadingDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MaterialApi;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.data.entity.good.ItemShareEntity;
import com.welvenor.sharemall.databinding.DialogShareGoodsBinding;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;

public class ShareGoodsDialog extends LoadingDialog implements View.OnClickListener, PlatformActionListener {

    /**
     * May be null; both share buttons then only show a no-content toast.
     */
    private GoodsListEntity goods ;
    /**
     * Held for its lifecycle binding: once this activity is destroyed, the request in
     * shareToFriend no longer delivers results.
     */
    private RxAppCompatActivity activity2 ;

    public ShareGoodsDialog(GoodsListEntity mGoods, RxAppCompatActivity activity) {
        super(activity, R.style.sharemall_my_dialog_style);
        goods = mGoods ;
        activity2 = activity ;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and attached with setContentView, so the window
        // params below decide the size.
        DialogShareGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.sharemall_dialog_share_goods, null, false);
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width and height, anchored to the bottom, using the base library's
            // bottom animation.
            lp.width = ScreenUtils.getScreenWidth(); // 宽度
            lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(com.welvenor.baselibrary.R.style.dialog_bottom_anim_style);
        }

        binding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // view_bg and iv_share_cancel both fall through to dismiss.
            case R.id.view_bg:
            case R.id.iv_share_cancel:
                dismiss();
                break;
            case R.id.tv_share_friend:
                if (goods != null) {
                    shareToFriend();
                } else {
                    ToastUtils.show(R.string.sharemall_share_goods_not_content_tips);
                }
                break;
            case R.id.tv_share_wechat_moment:
                if (goods != null) {
                    // The Moments share uses share type 4 and a link made by appending the item id
                    // to SHARE_GOODS_URL. This path shows no loading view.
                    Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setShareType(4);
                    sp.setUrl(UrlConfig.SHARE_GOODS_URL + goods.getItem_id());          //网友点进链接后，可以看到图片
                    sp.setTitle(goods.getTitle());                  //分享标题
                    sp.setImageUrl(goods.getImg_url());//网络图片rul
                    platform.setPlatformActionListener(ShareGoodsDialog.this);
                    platform.share(sp);
                } else {
                    ToastUtils.show(R.string.sharemall_share_goods_not_content_tips);
                }
                break;
        }
    }

    /**
     * Callers check that goods is not null first. On errcode 0 with data, the reply's appid and
     * url become the WeChat user name and path of a share type 11 to a friend, and the goods
     * title, link, remark and image fill in the rest. A null body or a nonzero errcode only shows
     * a toast. Loading hides on completion or failure, and the panel stays open.
     */
    private void shareToFriend() {
        showLoading("");
        ApiClient.getService(MaterialApi.class).getItemShareToSmall(goods.getItem_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(activity2.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ItemShareEntity>>() {
                    @Override
                    protected void onFail(ApiException e) {
                        ToastUtils.show(e.getErrorMessage());
                        dismissLoading();
                    }

                    @Override
                    public void onNext(BaseData<ItemShareEntity> data) {
                        if (data.getErrcode() == 0) {
                            if (data.getData() != null) {
                                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                                Platform.ShareParams sp = new Platform.ShareParams();
                                sp.setShareType(11);
                                sp.setWxUserName(data.getData().getAppid());
                                sp.setWxPath(data.getData().getUrl());
                                if (goods != null) {
                                    sp.setTitle(goods.getTitle());
                                    sp.setUrl(UrlConfig.SHARE_GOODS_URL + goods.getItem_id());
                                    sp.setText(goods.getRemark());
                                    sp.setImageUrl(goods.getImg_url());//网络图片rul
                                }
                                platform.setPlatformActionListener(ShareGoodsDialog.this);
                                platform.share(sp);
                            } else {
                                ToastUtils.show(R.string.sharemall_no_data);
                            }
                        } else {
                            ToastUtils.show(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Success, error and cancel each hide loading and dismiss the panel. Success and error
        // also show a toast; cancel does not.
        dismissLoading();
        ToastUtils.show(R.string.sharemall_thank_support);
        dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        dismissLoading();
        ToastUtils.show(R.string.sharemall_share_error_tips);
        dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        dismissLoading();
        dismiss();
    }
}

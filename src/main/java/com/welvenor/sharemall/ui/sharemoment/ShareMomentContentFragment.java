/*
 * Shows one tab of share-moment posts: a pull-to-refresh list whose rows render rich text and
 * zero, one or several images, loaded from MaterialApi for a type passed in through newInstance.
 * The type travels in the fragment arguments and is read in initData, which then triggers the
 * refresh. loadData sends the page index, a page size of 10 and the type, and hands the response
 * to showPage or showError. Row buttons open an image preview, copy the post text, or copy it and
 * open a ShareMomentDialog with the post's images.
 */
package com.welvenor.sharemall.ui.sharemoment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.welvenor.baselibrary.utils.LogUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ShareUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.MaterialApi;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.sharemoment.ShareMomentEntity;
import com.welvenor.sharemall.databinding.ShareMomentBinding;
import com.welvenor.sharemall.databinding.XRecyclerBinding;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

/**
 * 描述：分享时刻的内容界面
 */
public class ShareMomentContentFragment extends BaseXRecyclerFragment<XRecyclerBinding, ShareMomentEntity> {

    /**
     * Content category sent with each list request; read from the arguments in initData,
     * defaulting to 1 when the argument is absent.
     */
    private int shareMomentType;
    /**
     * Holds the most recently opened share dialog; a new one is built on each one-key share tap.
     */
    private ShareMomentDialog imageDialog;

    /**
     * The type goes into the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static ShareMomentContentFragment newInstance(int shareMomentType) {
        ShareMomentContentFragment fragment = new ShareMomentContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shareMomentType", shareMomentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_share_moment_content;
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
        // Pull-to-refresh is on and load-more is off, so only the refresh gesture or refresh()
        // starts a load; the fragment itself receives these loading events.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setLoadingListener(this);
        recyclerView.setRefreshProgressStyle(5);

        adapter = new BaseRecyclerAdapter<ShareMomentEntity, BaseViewHolder>(getActivity()) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_share_moment;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<ShareMomentEntity>(binding) {

                    @Override
                    public void bind(ShareMomentEntity item) {
                        super.bind(item);
                        // The Html.fromHtml overload that takes a mode flag exists from API 24;
                        // older devices use the single-argument form. likeText then holds the
                        // rendered text, which the copy buttons read back.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            getShareMomentBinding().likeText.setText(Html.fromHtml(item.getRich_text(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            getShareMomentBinding().likeText.setText(Html.fromHtml(item.getRich_text()));
                        }

                        final RecyclerView imageList = getShareMomentBinding().imageList;
                        ImageView onlyImage = getShareMomentBinding().shareIcon;

                        // More than one image gives a three-column grid, exactly one uses the
                        // single ImageView, and none hides both; for example, 4 images show as a
                        // grid row of 3 and a row of 1.
                        if (getItem(position).getImgs().size() > 1){
                            // 多张照片
                            imageList.setVisibility(View.VISIBLE);
                            onlyImage.setVisibility(View.GONE);
                            imageList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            // A new inner adapter is built and set on every bind, so a recycled
                            // row never keeps the previous post's images.
                            BaseRecyclerAdapter<String, BaseViewHolder> imageAdapter = new BaseRecyclerAdapter<String, BaseViewHolder>(getActivity()) {
                                @Override
                                public int getItemLayout(int viewType) {
                                    return R.layout.sharemall_item_share_goods_image;
                                }

                                @Override
                                public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                                    return new BaseViewHolder(binding) {
                                        @Override
                                        public void bind(Object item) {
                                            super.bind(item);
                                        }

                                        @Override
                                        public void doClick(View view) {
                                            super.doClick(view);
                                            // Inside this nested holder, items and position
                                            // resolve to the image adapter's list and this image
                                            // holder, so the preview opens on the tapped thumbnail
                                            // instead of the post row.
                                            Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                                            intent.putExtra("extra_image_items", com.lzy.imagepicker.bean.ImageItemHelper.convert(items));
                                            intent.putExtra("selected_image_position", position);
                                            intent.putExtra("extra_from_items", true);
                                            // 隐藏删除按钮
                                            intent.putExtra("extra_preview_hide_del", true);
                                            startActivity(intent);
                                        }
                                    };
                                }
                            };
                            imageAdapter.setItems(getItem(position).getImgs());
                            imageList.setAdapter(imageAdapter);
                        }else if (getItem(position).getImgs().size() == 1){
                            // 单张照片
                            imageList.setVisibility(View.GONE);
                            onlyImage.setVisibility(View.VISIBLE);
                            ImageLoader.load(getActivity(), getItem(position).getImgs().get(0), onlyImage);
                        }else{
                            // 没有照片
                            imageList.setVisibility(View.GONE);
                            onlyImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getShareMomentBinding();
                    }

                    public ShareMomentBinding getShareMomentBinding() {
                        return (ShareMomentBinding) super.getBinding();
                    }

                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        if (view.getId() == R.id.iv_img) {
                            Intent intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", com.lzy.imagepicker.bean.ImageItemHelper.convert(getItem(position).getImgs()));
                            // The row-level preview always starts at index 0, the post's first
                            // image.
                            intent.putExtra("selected_image_position", 0);
                            intent.putExtra("extra_from_items", true);
                            // 隐藏删除按钮
                            intent.putExtra("extra_preview_hide_del", true);
                            startActivity(intent);
                        }

                        if (view.getId() == R.id.tv_click_copy) {
                            // Copies the rendered text from likeText rather than the raw rich
                            // text, so HTML tags are not included.
                            ShareUtils.copyText(getActivity(), getShareMomentBinding().likeText.getText().toString());
                        }
                        if (view.getId() == R.id.tv_onekey_share){
                            // One-key share copies the same text first and then opens the share
                            // dialog with this post's image URLs.
                            ShareUtils.copyToClipboard(getActivity(), getShareMomentBinding().likeText.getText().toString(), false);
                            showImageDialog(getItem(position).getImgs());
                        }
                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(){
        // The type is read before refresh() so that any request started by the refresh already
        // carries this tab's type.
        shareMomentType = getArguments().getInt("shareMomentType", 1);
        LogUtils.log("开始请求数据："+shareMomentType);
        recyclerView.refresh();
    }

    @Override
    protected void loadData(){
        // Each call requests the page given by PageUtils.getPageParam(pageIndex) with 10 entries
        // of the current type; bindUntilEvent drops the subscription when the fragment is
        // destroyed, so no result reaches a destroyed view.
        ApiClient.create(MaterialApi.class)
                .getShareMomentList(PageUtils.getPageParam(pageIndex), 10, shareMomentType)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<ShareMomentEntity>>>() {
                    @Override
                    protected void onFail(ApiException en) {
                        showError(en.getErrorMessage());
                    }

                    @Override
                    public void onNext(BaseData<ShareMallPageEntity<ShareMomentEntity>> response) {
                        // Only errcode 0 counts as success; any other code shows the server's
                        // errmsg, while request failures arrive in onFail instead.
                        if (response.getErrcode() == 0)
                            showPage(response.getData());
                        else showError(response.getErrmsg());
                    }

                    @Override
                    public void onComplete() {
                        // Runs when the stream completes after onNext, whatever errcode the
                        // response carried.
                        updateNoMore();
                    }
                });
    }

    private void showImageDialog(List<String> imageUrls){
        // A fresh dialog is built on every call, with the activity passed both as context and as
        // the third argument; the field keeps only the latest instance.
        imageDialog = new ShareMomentDialog(getActivity(), imageUrls, getActivity());
        if (!imageDialog.isShowing()) {
            imageDialog.show();
        }
    }

}

/*
 * Shows a paged, pull-to-refresh list of sharing materials for one good, fetched from MaterialApi
 * by goodId and materialType. When materialType is 2 it shows the my-material bar and each row's
 * head icon; any other value shows the general bar. Both values come from the arguments in
 * onCreate, before initView and loadData read them. Each row shows its images as a grid, a single
 * image or nothing, and its clicks preview images, share, save to the gallery, copy text, delete
 * or open the QR code. A MaterialUpdateEvent from EventBus reloads the list, and the bar buttons
 * upload a material or share the good's page through ShareSDK.
 */
package com.welvenor.sharemall.ui.good.material;

import android.Manifest;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.welvenor.baselibrary.utils.ClipboardUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.widget.ConfirmDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.CodeContract;
import com.welvenor.sharemall.data.api.MaterialApi;
import com.welvenor.sharemall.data.event.MaterialUpdateEvent;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.floor.MaterialEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.databinding.AbstractMaterialItemBinding;
import com.welvenor.sharemall.databinding.FragmentGoodMaterialBinding;
import com.welvenor.sharemall.presenter.ConfirmPresenter;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.sharemoment.ShareMomentDialog;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodMaterialFragment extends BaseXRecyclerFragment<FragmentGoodMaterialBinding, MaterialEntity> implements CodeContract.CodeView {

    /**
     * Created in initData and released in onDestroy. One-key share calls its load() on every click
     * until onFinish has set authorized.
     */
    ConfirmPresenter presenter;

    /**
     * Set to true only by onFinish and never reset, so after that callback one-key share no longer
     * calls presenter.load().
     */
    boolean authorized;

    /**
     * Puts both values in the argument Bundle under "material_type" and "good_id", the same keys
     * onCreate reads back. The Bundle is used rather than fields so the values survive when the
     * system recreates the fragment.
     */
    public static GoodMaterialFragment newInstance(int type, String goodId) {
        Bundle args = new Bundle();
        GoodMaterialFragment fragment = new GoodMaterialFragment();
        args.putInt("material_type", type);
        args.putString("good_id", goodId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Compared against 2 in initView and in every row bind, and sent as the type filter of
     * getMaterialsByItem. It keeps its default 0 if the fragment has no arguments.
     */
    int materialType;

    /**
     * Deletes the material with this id on the server and, when the reply has errcode 0, removes
     * the row at position from the adapter. An empty id only shows a toast and sends no request.
     */
    private void loadMaterials(String materialId, final int position) {
        if (ListUtils.isEmpty(materialId)) {
            ToastUtils.show(getString(R.string.sharemall_lack_material_info));
            return;
        }
        // The warning shown here is paired with updateNoMore in onComplete below.
        showWarning("");
        // Bound to FragmentEvent.DESTROY, so the request is disposed when the fragment is
        // destroyed, not when its view is.
        ApiClient.create(MaterialApi.class).deleteMaterial(materialId)
                .compose(RxSchedulers.<BaseData>ioMain())
                .compose(this.<BaseData>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        // A reply with a non-zero errcode keeps the row and shows the server's
                        // message instead.
                        if (data.getErrcode() != 0) {
                            showToast(data.getErrmsg());
                            return;
                        }
                        adapter.removeAt(position);
                    }

                    @Override
                    public void onComplete() {
                        updateNoMore();
                    }
                });
    }

    /**
     * A new ShareMomentDialog is built and stored on every call, replacing the previous one. The
     * isShowing check therefore looks at the new dialog.
     */
    private void showImageDialog(List<String> images) {
        sharePicDialog = new ShareMomentDialog(getActivity(), images, getActivity());
        if (!sharePicDialog.isShowing()) {
            sharePicDialog.show();
        }

    }

    /**
     * A null or empty list does nothing. requestEach emits one Permission for the single
     * permission requested, so accept runs once. Only a grant starts the downloads; both denial
     * branches do nothing.
     */
    private void saveImages(final List<String> images) {
        if (images != null && images.size() > 0) {
            new RxPermissions(getActivity())
                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                // Each non-empty URL gets its own Glide bitmap load, and the loads
                                // run independently. For example, three URLs give three warnings
                                // and three save-or-failure toasts, in whatever order the loads
                                // finish.
                                for (int i = 0; i < images.size(); i++) {
                                    if (!TextUtils.isEmpty(images.get(i))) {
                                        showWarning(getString(R.string.sharemall_downloading));
                                        Glide.with(getContext()).asBitmap().load(images.get(i))
                                                .into(new SimpleTarget<Bitmap>() {
                                                    @Override
                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                        // Glide delivers the decoded bitmap here, and
                                                        // saveBitmap writes it to the gallery and ends the
                                                        // warning.
                                                        saveBitmap(resource);
                                                    }

                                                    @Override
                                                    public void onLoadFailed(Drawable errorDrawable) {
                                                        // A failed load ends the warning and shows a failure
                                                        // toast; the other images keep loading.
                                                        updateNoMore();
                                                        ToastUtils.show(getString(R.string.sharemall_save_failure));
                                                    }
                                                });
                                    } else {
                                        // An empty entry shows a toast and the loop moves on to
                                        // the remaining URLs.
                                        ToastUtils.show(GoodMaterialFragment.this.getString(R.string.sharemall_lack_save_pic));
                                        updateNoMore();
                                    }
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                            }
                        }
                    });
        }
    }

    /**
     * Shares a web page through the Wechat platform. The title is the app name unless the host is
     * a GoodDetailPageActivity with loaded details. In that case the URL becomes SHARE_URL
     * followed by goodId, and the good's title and image are used. An empty goodId stops with a
     * toast before any platform call.
     */
    private void shareToFriend() {
        if (ListUtils.isEmpty(goodId)) {
            showToast(getString(R.string.sharemall_lack_good_parameters));
            return;
        }
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(getString(R.string.app_name));
        if (this.getActivity() instanceof GoodDetailPageActivity) {
            GoodsDetailedEntity item = ((GoodDetailPageActivity) this.getActivity()).getGoodsDetailed();
            if (item != null) {
                params.setUrl(UrlConfig.SHARE_URL + goodId);
                params.setTitle(item.getTitle());
                params.setImageUrl(item.getImg_url());
            }
        }
        platform.share(params);
    }

    /**
     * Holds the dialog most recently created by showImageDialog.
     */
    ShareMomentDialog sharePicDialog;

    /**
     * Ends the download warning first, then inserts the bitmap into MediaStore, titled with the
     * current time in milliseconds and with an empty description. An empty returned URI string, or
     * any exception, shows the failure toast.
     */
    public void saveBitmap(Bitmap bmp) {
        updateNoMore();
        try {
            String str = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bmp, String.valueOf(new Date().getTime()), "");
            if (ListUtils.isEmpty(str)) {
                ToastUtils.show(getString(R.string.sharemall_save_failure));
                return;
            }
            ToastUtils.show(getString(R.string.sharemall_saved_path, str.substring(0, str.lastIndexOf(File.separator))));

            // Broadcasts a media-scanner request for the inserted URI.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse(str);
            intent.setData(uri);
            getContext().sendBroadcast(intent);
        } catch (Exception e) {
            ToastUtils.show(getString(R.string.sharemall_save_failure));
        }

    }

    /**
     * CodeView callback from the presenter; its message is shown as a toast.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_good_material;
    }

    /**
     * Shows the bar that matches materialType, routes binding clicks to onClick, and builds the
     * row adapter.
     */
    @Override
    protected void initView() {
        if (materialType == 2) {
            binding.myMaterialBar.setVisibility(View.VISIBLE);
            binding.materialBar.setVisibility(View.GONE);
        } else {
            binding.myMaterialBar.setVisibility(View.GONE);
            binding.materialBar.setVisibility(View.VISIBLE);
        }
        binding.setClickListener(this);
        recyclerView = binding.xrvMaterial;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is stored in the inherited adapter field, which loadMaterials later uses to
        // remove deleted rows.
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<MaterialEntity, BaseViewHolder>(getContext(), recyclerView) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_good_material;
            }

            @Override
            public BaseViewHolder<MaterialEntity> createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<MaterialEntity>(binding) {

                    @Override
                    public void bind(MaterialEntity item) {
                        super.bind(item);
                        // The head icon is shown only for the user's own materials (type 2).
                        if (materialType == 2) {
                            getItemBinding().ivHead.setVisibility(View.VISIBLE);
                        } else {
                            getItemBinding().ivHead.setVisibility(View.GONE);
                        }
                        MyRecyclerView recyclerView = getItemBinding().rvPic;
                        // Turning off nested scrolling makes the inner image grid move with the
                        // outer list instead of scrolling on its own.
                        recyclerView.setNestedScrollingEnabled(false);
                        ImageView imageView = getItemBinding().ivPicSecond;
                        // The row layout depends on the image count. More than one image gives a
                        // 3-column grid with a new adapter on every bind; exactly one loads into
                        // ivPicSecond; zero hides both. getImgs() must not be null here.
                        if (getItem(position).getImgs().size() > 1) {
                            recyclerView.setVisibility(View.VISIBLE);
                            imageView.setVisibility(View.GONE);
                            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            BaseRecyclerAdapter<String, BaseViewHolder> imageAdapter = new BaseRecyclerAdapter<String, BaseViewHolder>(getActivity()) {
                                @Override
                                public int getItemLayout(int viewType) {
                                    return R.layout.sharemall_item_share_goods_image;
                                }

                                @Override
                                public BaseViewHolder<String> createItemHolder(ViewDataBinding binding) {
                                    return new BaseViewHolder<String>(binding) {
                                        @Override
                                        public void bind(String item) {
                                            super.bind(item);
                                        }

                                        @Override
                                        public void doClick(View view) {
                                            // items is the inner adapter's image list and position
                                            // is the tapped image's index. The preview therefore
                                            // opens on the tapped picture, with its delete button
                                            // hidden.
                                            super.doClick(view);
                                            Intent intent = new Intent(GoodMaterialFragment.this.getContext(), ImagePreviewDelActivity.class);
                                            intent.putExtra("extra_image_items", com.lzy.imagepicker.bean.ImageItemHelper.convert(items));
                                            intent.putExtra("selected_image_position", position);
                                            intent.putExtra("extra_from_items", true);
                                            intent.putExtra("extra_preview_hide_del", true);
                                            startActivity(intent);
                                        }
                                    };
                                }
                            };
                            imageAdapter.setItems(getItem(position).getImgs());//将图片的路径 传进去
                            recyclerView.setAdapter(imageAdapter);
                        } else if (getItem(position).getImgs().size() == 1) {
                            recyclerView.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            ImageLoader.load(getActivity(), getItem(position).getImgs().get(0), imageView);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            imageView.setVisibility(View.GONE);
                        }
                    }

                    // Returns the same binding as getItemBinding, cast back to the base type.
                    @Override
                    public ViewDataBinding getBinding() {
                        return getItemBinding();
                    }

                    public AbstractMaterialItemBinding getItemBinding() {
                        return (AbstractMaterialItemBinding) super.getBinding();
                    }

                    // position is the outer row's index. Each branch reads that row's
                    // MaterialEntity when the click is handled.
                    @Override
                    public void doClick(View view) {
                        super.doClick(view);
                        int id = view.getId();
                        // Opens the preview at index 0 of the row's images.
                        if (id == R.id.iv_img) {
                            // Switch to image preview activity.
                            Intent intent = new Intent(GoodMaterialFragment.this.getContext(), ImagePreviewDelActivity.class);
                            intent.putExtra("extra_image_items", com.lzy.imagepicker.bean.ImageItemHelper.convert(getItem(position).getImgs()));
                            intent.putExtra("selected_image_position", 0);
                            intent.putExtra("extra_from_items", true);
                            intent.putExtra("extra_preview_hide_del", true);
                            startActivity(intent);
                        } else if (id == R.id.tv_onekey_share) {
                            // Each one-key share click does three things in order. It calls
                            // presenter.load() unless already authorized, then requests storage
                            // permission, and opens the share dialog only on a grant. The dialog
                            // request does not wait for the authorization result.
                            if (authorized) {
                                onFinish();
                            } else {
                                presenter.load();
                            }
                            new RxPermissions(getActivity())
                                    .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            if (permission.granted) {
                                                showImageDialog(getItem(position).getImgs());
                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                // Denied permission without ask never again
                                            } else {
                                                // Denied permission with ask never again
                                                // Need to go to the settings
                                            }
                                        }
                                    });
                            // This copy runs right after subscribing, so the rich text reaches the
                            // clipboard whether or not permission is granted.
                            ClipboardUtils.copy(getActivity(), getItem(position).getRich_text());
                        } else if (id == R.id.tv_save) {
                            // Saving the images also copies the row's rich text to the clipboard.
                            saveImages(getItem(position).getImgs());
                            ClipboardUtils.copy(getActivity(), getItem(position).getRich_text());
                        } else if (id == R.id.tv_click_copy) {
                            ClipboardUtils.copy(getActivity(), getItem(position).getRich_text());
                        } else if (id == R.id.iv_delete) {
                            // Deletion happens only after confirmation. The material id and
                            // position are read when the confirm button is pressed.
                            new ConfirmDialog(GoodMaterialFragment.this.getContext()).setMessage(getString(R.string.sharemall_confirm_delete))
                                    .setConfirmListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadMaterials(getItem(position).getId(), position);
                                        }
                                    }).show();
                        } else if (id == R.id.tv_qr_code) {
                            // A row without a code shows a toast. Otherwise the code is previewed
                            // as a one-image list.
                            if (ListUtils.isEmpty(getItem(position).getCode())) {
                                ToastUtils.show(getString(R.string.sharemall_lack_qr_code_param));
                                return;
                            }
                            Intent intent = new Intent(GoodMaterialFragment.this.getContext(), ImagePreviewDelActivity.class);
                            List<String> list = new ArrayList<>();
                            list.add(getItem(position).getCode());
                            intent.putExtra("extra_image_items", com.lzy.imagepicker.bean.ImageItemHelper.convert(list));
                            intent.putExtra("selected_image_position", 0);
                            intent.putExtra("extra_from_items", true);
                            intent.putExtra("extra_preview_hide_del", true);
                            startActivity(intent);
                        }
                    }
                };
            }
        });
        // Pull-to-refresh is on and scroll-triggered paging is off. List loads go through the
        // loading listener, which is this fragment.
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setRefreshProgressStyle(5);
        // The empty layout replaces the list when the adapter has no rows.
        recyclerView.setEmptyView(binding.layoutEmpty);
    }

    /**
     * Creates the presenter before the first load, so one-key share and onDestroy find it. Then
     * starts that load with the list's refresh.
     */
    @Override
    protected void initData() {
        presenter = new ConfirmPresenter(this);
        binding.xrvMaterial.refresh();
    }

    /**
     * Requests page PageUtils.toPageNo(pageIndex) with 10 items for this good and type. On errcode
     * 0 the page goes to showPage; otherwise the server message is shown. An empty goodId stops
     * with a toast and no request.
     */
    @Override
    protected void loadData() {
        if (ListUtils.isEmpty(goodId)) {
            showToast(getString(R.string.sharemall_lack_good_parameters));
            return;
        }
        ApiClient.create(MaterialApi.class).getMaterialsByItem(PageUtils.toPageNo(pageIndex), 10, goodId, materialType)
                .compose(RxSchedulers.<BaseData<ShareMallPageEntity<MaterialEntity>>>ioMain())
                .compose(this.<BaseData<ShareMallPageEntity<MaterialEntity>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<MaterialEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<MaterialEntity>> data) {
                        if (data.getErrcode() == 0) {
                            showPage(data.getData());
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
     * Called back by the presenter. From then on, one-key share skips presenter.load().
     */
    @Override
    public void onFinish() {
        this.authorized = true;
    }


    /**
     * The upload button passes goodId under the extra key "goodId". The moments button builds the
     * same share parameters as shareToFriend, but for WechatMoments.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_upload) {
            IntentUtils.startActivity(getContext(), UploadMaterialActivity.class, "goodId", goodId);
        } else if (id == R.id.tv_share_friend) {
            shareToFriend();
        } else if (id == R.id.tv_share_wechat_moment) {
            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            Platform.ShareParams params = new Platform.ShareParams();
            params.setShareType(Platform.SHARE_WEBPAGE);
            params.setTitle(getString(R.string.app_name));
            if (this.getActivity() instanceof GoodDetailPageActivity) {
                GoodsDetailedEntity item = ((GoodDetailPageActivity) this.getActivity()).getGoodsDetailed();
                if (item != null) {
                    params.setUrl(UrlConfig.SHARE_URL + goodId);
                    params.setTitle(item.getTitle());
                    params.setImageUrl(item.getImg_url());
                }
            }
            platform.share(params);
        }
    }

    /**
     * Read from the arguments in onCreate. When empty, loadData and shareToFriend stop with a
     * toast.
     */
    private String goodId;

    /**
     * Registers with EventBus so refreshMaterial can receive events; onDestroy unregisters. The
     * arguments are read here, before the view is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            this.materialType = getArguments().getInt("material_type");
            this.goodId = getArguments().getString("good_id");
        }
    }

    /**
     * presenter is null if initData never ran, hence the check. EventBus is unregistered before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread for every MaterialUpdateEvent and starts the same list refresh as
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMaterial(MaterialUpdateEvent event) {
        binding.xrvMaterial.refresh();
    }

}

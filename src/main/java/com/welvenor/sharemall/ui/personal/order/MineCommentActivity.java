/*
 * Collects one review per commentable product of an order and submits them all in one request.
 * initData builds a MuchCommentEntity with one CommentItemEntity per kept product, in the same
 * order as the goods shown by the adapter. Each row's rating bar and text field write into its
 * item, and its picture grid opens the image picker, whose result onActivityResult stores into the
 * item picked by currentItemIndex. On submit, each item's images are uploaded one item at a time
 * through ImageUploadPresenter, whose showList callback moves uploadIndex forward until every item
 * is done; then the whole entity is posted and, on success, this screen and the order details
 * screen close.
 */
package com.welvenor.sharemall.ui.personal.order;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.MApplication;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.utils.image.ImageLoader;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.ShareContract.ShareView;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.entity.comment.CommentItemEntity;
import com.welvenor.sharemall.data.entity.comment.MuchCommentEntity;
import com.welvenor.sharemall.data.entity.order.OrderDetailedEntity;
import com.welvenor.sharemall.data.entity.order.OrderSkusEntity;
import com.welvenor.sharemall.data.event.OrderUpdateEvent;
import com.welvenor.sharemall.databinding.ActivityMineCommentBinding;
import com.welvenor.sharemall.databinding.ClickItemBaseBinding;
import com.welvenor.sharemall.databinding.ReviewItemBinding;
import com.welvenor.sharemall.presenter.ImageUploadPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.widget.RatingBarView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单评价
 */
public class MineCommentActivity extends BaseSkinActivity<ActivityMineCommentBinding> implements ShareView {

    /**
     * Rows hold OrderSkusEntity, but row binding reads commentEntity's list by the same position,
     * so both lists must keep the same length and order.
     */
    private BaseRecyclerAdapter<OrderSkusEntity, BaseViewHolder> commentAdapter;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_mine_comment;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.tv_comment:
                String error = "";
                // Any item with empty content sets the message, and the scan stops at the first
                // one found.
                for (CommentItemEntity item : commentEntity.getList()) {
                    if( TextUtils.isEmpty(item.getContent())){
                        error = getString(R.string.sharemall_please_input_comment_conment);
                        break;
                    }
                }
                if (TextUtils.isEmpty(error)) {
                    // levelText holds the label from the latest rating change on any row, so one
                    // rated row passes this check; the upload chain then starts at item 0.
                    if( ! TextUtils.isEmpty(levelText)){
                        uploadImageAt(0);
                    }else {
                        error = "请选择星评";
                    }
                }
                if( ! TextUtils.isEmpty(error)){
                    ToastUtils.showToast(error);
                }
                break;
        }
    }

    private ImageUploadPresenter imageUploader;
    /**
     * Index of the item whose images are being uploaded; showList uses it to know where the
     * returned URLs belong.
     */
    private int uploadIndex = 0;

    private void submitComments() {
        showWarning("");
        ApiClient.getService(OrderApi.class).submitComments(commentEntity)
                .compose(RxSchedulers.<BaseData>ioMain())
                .compose(this.<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        // An error code of 0 is the only case treated as success; anything else
                        // shows the server message.
                        if (data.getErrcodeJugde() == 0) {
                            ToastUtils.showToast(getString(R.string.sharemall_operation_success));
                            EventBus.getDefault().post(new OrderUpdateEvent(String.valueOf(orderEntity.getId()), 9));
                            // The details screen is closed as well, so going back skips past it.
                            MApplication.getInstance().appHelper.finishActivity(MineOrderDetailsActivity.class);
                            finish();
                        } else {
                            showToast(data.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Skips items with no images and submits once the index passes the end. Example with three
     * items where only item 1 has images: index 0 is skipped, item 1's images are sent, showList
     * stores the URLs and calls index 2, which is skipped, and index 3 submits.
     */
    private void uploadImageAt(int index) {
        uploadIndex = index;
        if (commentEntity.getList().size() <= index) {
            submitComments();
            return;
        }
        if ( commentEntity.getList().get(index).getImgs().isEmpty()) {
            uploadImageAt(index + 1);
            return;
        }
        imageUploader.submit(commentEntity.getList().get(index).getImgs(), true);
    }

    /**
     * Any presenter message is treated as an upload failure and msg is ignored; the chain does not
     * resume, so nothing is submitted until the user taps again, which restarts from item 0.
     */
    @Override
    public void showMessage(String msg) {
        showToast(getString(R.string.sharemall_upload_image_failed));
    }

    @Override
    public void showList(List<String> urls) {
        // Replaces the item's local paths with the uploaded URLs, so the submitted entity carries
        // URLs.
        commentEntity.getList().get(uploadIndex).setImgs(urls);
        // After the last item, submit directly; otherwise continue with the next item.
        if( commentEntity.getList().size() == uploadIndex + 1){
            submitComments();
        }else {
            uploadImageAt(uploadIndex + 1);
        }
    }

    @Override
    protected void initView() {
        getTitleView().setText(getString(R.string.sharemall_order_comment));
        // The same presenter is kept in imageUploader so the upload chain can call submit on it.
        basePresenter = imageUploader = new ImageUploadPresenter(this);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter = new BaseRecyclerAdapter<OrderSkusEntity, BaseViewHolder>(this) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_mine_comment;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder(binding) {

                    // Caps the pictures per review: it is the picker's selection limit and the
                    // count at which the add cell hides, while the grid itself shows 3 columns.
                    int spanCount = 4;
                    // Shared by every cell of this row and set by the trailing cell's bind, which
                    // click handling then reads.
                    boolean canAddMore = true;

                    @Override
                    public void bind(Object item) {
                        super.bind(item);
                        final RecyclerView picList = getBinding().picList;
                        picList.setNestedScrollingEnabled(false);
                        // position is the row index, which selects the matching comment item.
                        final CommentItemEntity entity = commentEntity.getList().get(position);
                        picList.setLayoutManager(new GridLayoutManager(context, 3));
                        BaseRecyclerAdapter<String, BaseViewHolder> adapter = new BaseRecyclerAdapter<String, BaseViewHolder>(context) {

                            @Override
                            public int getItemLayout(int viewType) {
                                return R.layout.sharemall_item_multi_pic;
                            }

                            @Override
                            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                                return new BaseViewHolder(binding) {

                                    int itemPosition;

                                    @Override
                                    public void bind(Object item) {
                                        // Captured before super.bind so the rest of bind and
                                        // doClick use this cell's index.
                                        itemPosition = position;
                                        super.bind(item);
                                        // The trailing extra cell is the add button. With 4 images
                                        // the count is 5, so the trailing index 4 reaches the
                                        // limit and adding is turned off; with 2 images the
                                        // trailing index 2 stays visible.
                                        if (itemPosition == getItemCount() - 1) {
                                            if (itemPosition >= spanCount) {
                                                getBinding().iconView.setVisibility(View.GONE);
                                                canAddMore = false;
                                            } else {
                                                getBinding().iconView.setVisibility(View.VISIBLE);
                                                canAddMore = true;
                                            }
                                        } else {
                                            // Picture cells hide the add container and show the
                                            // image.
                                            getBinding().containerLayout.setVisibility(View.GONE);
                                            getBinding().iconView.setVisibility(View.VISIBLE);
                                            // Uploaded URLs start with "http" and load remotely;
                                            // anything else is treated as a local file path from
                                            // the picker.
                                            if (getItem(itemPosition).startsWith("http"))
                                                ImageLoader.loadUrl(context, getItem(itemPosition), getBinding().iconView, R.drawable.baselib_bg_default_pic);
                                            else
                                                ImageLoader.loadFile(context, getItem(itemPosition), getBinding().iconView, R.drawable.baselib_bg_default_pic);
                                        }
                                    }

                                    @Override
                                    public ClickItemBaseBinding getBinding() {
                                        return (ClickItemBaseBinding) super.getBinding();
                                    }

                                    @Override
                                    public void doClick(View view) {
                                        super.doClick(view);
                                        // Records which comment item the picker result belongs to,
                                        // since onActivityResult receives only request and result
                                        // codes.
                                        currentItemIndex = commentEntity.getList().indexOf(entity);
                                        Intent intent;
                                        // The add cell opens multi-select up to the limit and
                                        // passes existing images as preselected; request 100 is
                                        // matched with result 1004 in onActivityResult.
                                        if (itemPosition == getItemCount() - 1 && canAddMore) {
                                            ImagePicker.getInstance().setMultiMode(true);
                                            ImagePicker.getInstance().setSelectLimit(spanCount);
                                            intent = new Intent(getContext(), ImageGridActivity.class);
                                            if (entity.getImgs() != null && !entity.getImgs().isEmpty()) {
                                                intent.putExtra("IMAGES", com.lzy.imagepicker.bean.ImageItemHelper.convert((List) entity.getImgs()));
                                            }
                                            startActivityForResult(intent, 100);
                                        } else if (itemPosition < getItemCount() - 1) {
                                            intent = new Intent(getContext(), ImagePreviewDelActivity.class);
                                            intent.putExtra("extra_image_items", com.lzy.imagepicker.bean.ImageItemHelper.convert((List) getItems()));
                                            intent.putExtra("selected_image_position", itemPosition);
                                            intent.putExtra("extra_from_items", true);
                                            startActivityForResult(intent, 1003);
                                        }
                                    }
                                };
                            }

                            // 末尾多出一项作为添加按钮，按位置绑定而不取数据
                            @Override
                            public void bindViewHolder(BaseViewHolder holder, int position) {
                                // bind(null) because the trailing index has no data item; cells
                                // read their data through getItem by position instead.
                                holder.position = position;
                                holder.bind(null);
                            }

                            @Override
                            public int getItemCount() {
                                // One extra cell for the add button, so an empty list still shows
                                // it.
                                return super.getItemCount() + 1;
                            }

                        };
                        picList.setAdapter(adapter);
                        getBinding().ratingBar.setOnRatingListener(new RatingBarView.OnRatingListener() {
                            @Override
                            public void onRatingChanged(Object view, int level) {
                                entity.setLevel(level);
                                // Rating levels start at 1 and map to array index level - 1, so
                                // level 3 shows the third label; level 0 clears it.
                                getBinding().setContent(level > 0 ? getResources().getStringArray(R.array.sharemall_comment_array)[level - 1] : "");
                                // levelText is shared by all rows, so it holds whichever row was
                                // rated last.
                                levelText = getBinding().getContent();
                            }
                        });
                        // A null image list leaves the grid empty, so only the add cell shows.
                        if (entity.getImgs() != null) adapter.setItems(entity.getImgs());
                        // Resets the text on each bind so a recycled row shows this item's content
                        // and not the previous row's.
                        if( ! ListUtils.isEmpty(entity.getContent())) getBinding().contentInput.setText(entity.getContent());
                        else getBinding().contentInput.setText("");
                        getBinding().contentInput.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Copies the full current text into the item on every change, so
                                // the entity is always up to date when submit is tapped.
                                commentEntity.getList().get(position).setContent(getBinding().contentInput.getText().toString());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    }

                    @Override
                    public ReviewItemBinding getBinding() {
                        return (ReviewItemBinding) super.getBinding();
                    }

                };
            }
        });
    }

    MuchCommentEntity commentEntity;
    private OrderDetailedEntity orderEntity;

    String levelText;

    @Override
    protected void initData() {
        commentEntity = new MuchCommentEntity();
        // The order arrives as a serializable extra; if it is missing, the screen shows a toast
        // and closes.
        orderEntity = (OrderDetailedEntity) getIntent().getSerializableExtra("order_entity");
        boolean hasItems = false;
        if (orderEntity != null) {
            List<OrderSkusEntity> goods = orderEntity.getGoods();
            commentEntity.setOrder_id(orderEntity.getOrder_id());
            for (int i = 0; i < goods.size(); i++) {
                OrderSkusEntity entity = goods.get(i);
                // Goods with status 7 are taken out of the order's own goods list, so the
                // adapter's list stays in step with the comment items.
                if (entity.getStatus() != 7) {
                    commentEntity.getList().add(new CommentItemEntity(String.valueOf(entity.getId())));
                } else {
                    goods.remove(entity);
                    // Stepping back re-checks slot i, which now holds the next element after the
                    // removal; without it, two adjacent status-7 goods would leave the second one
                    // behind.
                    i--;
                }
            }
            if( ! goods.isEmpty() ){
                hasItems = true;
                commentAdapter.setItems(goods);
            }
        }
        // No commentable goods left, so the screen shows a toast and closes at once.
        if (!hasItems) {
            ToastUtils.showToast(R.string.sharemall_not_comment_order_goods);
            finish();
        }
    }

    /**
     * Set by a picture-cell click before the picker starts, and read when its result returns.
     */
    int currentItemIndex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList images = null;
        // Only result 1004 for request 100, or result 1005 for request 1003, with a non-null list,
        // goes on; every other combination returns without changes.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                images = (ArrayList) data.getSerializableExtra("extra_result_items");
            } else {
                return;
            }
            if (images == null) {
                return;
            }
        } else {
            if (resultCode == 1005) {
                if (data != null && requestCode == 1003) {
                    images = (ArrayList) data.getSerializableExtra("extra_image_items");
                } else {
                    return;
                }
                if (images == null) {
                    return;
                }
            } else {
                return;
            }
        }
        // The returned list replaces the item's images entirely, and the full refresh rebinds rows
        // so the grid shows the new images.
        commentEntity.getList().get(currentItemIndex).setImgs(com.lzy.imagepicker.bean.ImageItemHelper.convert(images));
        commentAdapter.notifyDataSetChanged();
    }
}

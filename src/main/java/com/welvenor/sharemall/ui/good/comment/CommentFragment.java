/*
 * Shows a paged list of comments for one item, fetched from the order API using an item id and a
 * comment flag passed in as fragment arguments. newInstance stores both values, initData reads
 * them back and calls refresh on the list, and loadData forwards to requestComments, which sends
 * each response to showPage or showError. Each row shows a star rating and, when the comment has
 * pictures, a three-column picture grid. Tapping a picture opens a preview screen with deletion
 * hidden.
 */
package com.welvenor.sharemall.ui.good.comment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.imagepicker.bean.ImageItemHelper;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.BaseObserver;
import com.welvenor.baselibrary.data.http.RetrofitApiFactory;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.ui.BaseXRecyclerFragment;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.entity.good.CommentEntity;
import com.welvenor.sharemall.data.entity.good.PageCommentEntity;
import com.welvenor.sharemall.databinding.AbstractCommentBinding;
import com.welvenor.sharemall.databinding.RecyclerBinding2;
import com.welvenor.sharemall.widget.MyRecyclerView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class CommentFragment extends BaseXRecyclerFragment<RecyclerBinding2, CommentEntity> {
    private String itemId;
    private String commentFlag;

    /**
     * Keeps the values in the arguments bundle rather than in fields, so Android restores them
     * when it recreates the fragment; the keys must match the ones read in initData.
     */
    public static CommentFragment newInstance(String itemId, String commentFlag) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("comment_flag", commentFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_xrecyclerview;
    }

    @Override
    protected void initView() {
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Loading more from the end of the list is switched off, but the listener is still set so
        // that refresh requests still reach this fragment.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(this);
        adapter = new BaseRecyclerAdapter<CommentEntity, BaseViewHolder>(getContext()) {

            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_comment;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<CommentEntity>(binding) {
                    @Override
                    public void bind(CommentEntity item) {
                        // The level must be a numeric string: null or text such as "four" throws
                        // NumberFormatException while binding, whereas "4" gives four stars, with
                        // false passed as the second argument.
                        getItemBinding().ratingBar.setStar(Integer.parseInt(item.getLevel()), false);
                        MyRecyclerView imageList = getItemBinding().imageList;
                        // Stops the inner picture grid from scrolling on its own inside the outer
                        // comment list.
                        imageList.setNestedScrollingEnabled(false);
                        // The grid is only set up when the comment has at least one picture, and
                        // the images are read through getItem(position) rather than the bound
                        // item.
                        if (((CommentEntity) getItem(position)).getMeCommetImgs() != null && !((CommentEntity) getItem(position)).getMeCommetImgs().isEmpty()) {
                            // Three pictures per row, so five pictures take two rows.
                            imageList.setLayoutManager(new GridLayoutManager(context, 3));
                            BaseRecyclerAdapter<String, BaseViewHolder> imageAdapter = new BaseRecyclerAdapter<String, BaseViewHolder>(context) {
                                @Override
                                public int getItemLayout(int viewType) {
                                    return R.layout.sharemall_item_multi_pic_show;
                                }

                                @Override
                                public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                                    return new BaseViewHolder(binding) {

                                        // Opens the tapped picture in a read-only preview
                                        @Override
                                        public void doClick(View view) {
                                            super.doClick(view);
                                            Intent intentPreview = new Intent(CommentFragment.this.getContext(), ImagePreviewDelActivity.class);
                                            // Sends the whole picture list, converted to the
                                            // picker's image items, along with this holder's
                                            // position, so the preview opens on the tapped picture
                                            // and can page through the rest.
                                            intentPreview.putExtra("extra_image_items", ImageItemHelper.convert((List) getItems()));
                                            intentPreview.putExtra("selected_image_position", position);
                                            intentPreview.putExtra("extra_from_items", true);
                                            // These flags mark the images as coming from an
                                            // existing list and hide the delete button, so the
                                            // preview stays read-only.
                                            intentPreview.putExtra("extra_preview_hide_del", true);
                                            // Started from the fragment with request code 1003, so
                                            // any result is delivered to this fragment.
                                            CommentFragment.this.startActivityForResult(intentPreview, 1003);
                                        }
                                    };
                                }
                            };
                            imageList.setAdapter(imageAdapter);
                            // The items are set after the adapter is attached to the grid.
                            imageAdapter.setItems(((CommentEntity) getItem(position)).getMeCommetImgs());
                        }
                        super.bind(item);
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getItemBinding();
                    }

                    // Casts the generic binding to the comment row binding so that the rating bar
                    // and image list can be reached; getBinding returns the same object.
                    public AbstractCommentBinding getItemBinding() {
                        return (AbstractCommentBinding) super.getBinding();
                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        itemId = getArguments().getString("item_id");
        commentFlag = getArguments().getString("comment_flag");
        recyclerView.refresh();
    }

    @Override
    protected void loadData() {
        requestComments();
    }

    private void requestComments() {
        // Requests the page number derived from pageIndex, with ten comments per page, for this
        // item and flag.
        RetrofitApiFactory.create(OrderApi.class).getItemComments(PageUtils.toPageNo(pageIndex), 10,
                itemId, commentFlag)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new BaseObserver<BaseData<PageCommentEntity<CommentEntity>>>() {
                    @Override
                    public void onSuccess(BaseData<PageCommentEntity<CommentEntity>> response) {
                        // An errcode of 0 means the page is valid; any other code shows the
                        // server's errmsg instead of the data.
                        if (response.getErrcode() == 0) {
                            showPage(response.getData());
                        } else {
                            showError(response.getErrmsg());
                        }
                    }

                    @Override
                    protected void onError(ApiException error) {
                        // Transport or parsing failures arrive here as ApiException, and their
                        // message is shown through the same showError path.
                        showError(error.getErrorMsg());
                    }

                    @Override
                    public void onComplete() {
                        // Runs when the request stream completes, so the list's end-of-data state
                        // is updated after each page is delivered.
                        updateNoMore();
                    }
                });
    }
}

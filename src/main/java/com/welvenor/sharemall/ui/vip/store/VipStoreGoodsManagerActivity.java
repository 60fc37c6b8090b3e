/*
 * Shows a store's goods list and lets the user reorder it by long-press drag, remove goods several
 * at a time in manage mode, and open a menu on each item to share it, set it top or remove it.
 * loadGoods fetches the list through ShopApi when the screen starts (initData) and again on every
 * onRestart. A drag or set-top sends the new order through saveSortOrder, which then reloads the
 * whole list. A successful delete instead removes the goods from the adapter directly. The item
 * list held by goodsAdapter is shared by the click handlers, the drag callback and the menu, which
 * all address items by adapter position. goodsAdapter is created in initView, so initView must run
 * before any click or network result arrives.
 */
package com.welvenor.sharemall.ui.vip.store;

import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;

import com.welvenor.baselibrary.BR;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.PageEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.ShopApi;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.databinding.CartEditBinding;
import com.welvenor.sharemall.databinding.GoodsSelectBaseBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.good.ShareGoodsDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipStoreGoodsManagerActivity extends BaseSkinActivity<CartEditBinding> {
    private BaseRecyclerAdapter<GoodsListEntity, BaseViewHolder> goodsAdapter;
    /**
     * Read by every row holder when it binds, so changing it only shows on screen after the
     * adapter rebinds, as setManageMode does.
     */
    boolean manageMode;
    private ItemTouchHelper itemTouchHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vip_store_goods_manager;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);

        if (view.getId() == R.id.tv_setting) {
            // The label doubles as the mode flag: while it reads the manager text the screen is in
            // normal mode, so a tap enters manage mode, and any other text (the finish text)
            // leaves it.
            if (TextUtils.equals(getRightSetting().getText().toString(), getString(R.string.sharemall_manager))) {
                setManageMode(true);
            } else {
                setManageMode(false);
            }
        } else if (view.getId() == R.id.tv_add_goods) {
            IntentUtils.startIntent(getContext(), VipStoreGoodsCategoryActivity.class);
        } else if (view.getId() == R.id.tv_complete) {
            finish();
        } else if (view.getId() == R.id.ll_all) {

            // With no items there is nothing to select, so the select-all icon is not flipped
            // either.
            if (goodsAdapter.getItemCount() <= 0)
                return;

            ((CartEditBinding) mBinding).ivAll.setSelected(!(((CartEditBinding) mBinding).ivAll.isSelected()));
            // Every item takes the icon's new state, so select-all and clear-all both work from
            // one tap.
            for (GoodsListEntity item : goodsAdapter.getItems()) {
                item.setChecked(((CartEditBinding) mBinding).ivAll.isSelected());
            }

            goodsAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_delete) {
            List<GoodsListEntity> selected = new ArrayList<>();
            for (GoodsListEntity item : goodsAdapter.getItems()) {
                if (item.isChecked()) {
                    selected.add(item);
                }
            }
            // Nothing is checked, so only a hint is shown and no request is made.
            if (selected.isEmpty()) {
                ToastUtils.showShort(R.string.sharemall_please_choice_delete_goods);
            } else {
                deleteGoods(selected);
            }
        }

    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_goods_basket);
        getRightSetting().setText(R.string.sharemall_manager);
        ((CartEditBinding) mBinding).rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        ((CartEditBinding) mBinding).rvGoods.setAdapter(goodsAdapter = new BaseRecyclerAdapter<GoodsListEntity, BaseViewHolder>(getContext()) {

            @Override
            public int getItemLayout(int position) {
                return R.layout.sharemall_item_vip_store_goods_manager;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<GoodsListEntity>(binding) {
                    @Override
                    public void bind(GoodsListEntity item) {
                        // The row's checked variable follows manageMode rather than the item, so
                        // all rows switch together when setManageMode rebinds them.
                        getItemBinding().setChecked(manageMode);
                        super.bind(item);
                    }

                    @Override
                    public ViewDataBinding getBinding() {
                        return getItemBinding();
                    }

                    public GoodsSelectBaseBinding getItemBinding() {
                        return (GoodsSelectBaseBinding) super.getBinding();
                    }

                    @Override
                    public void doClick(View v) {
                        super.doClick(v);
                        if (v.getId() == R.id.iv_more) {
                            // position is the holder's own field, which bindPosition keeps current
                            // after drags, so the menu acts on the item now shown in this row.
                            showItemMenu(goodsAdapter.getItem(position), position);
                        } else if (v.getId() == R.id.cb_check) {
                            // The checkbox has already toggled by the time the click arrives, so
                            // its state is copied into the item and the select-all icon is
                            // recomputed.
                            goodsAdapter.getItem(position).setChecked(getItemBinding().checkBox.isChecked());
                            updateSelectAllState();
                        }
                    }
                };

            }
        });

        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            private int dragFrom;
            private int dragTo;

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Vertical drags only; the zero passed for swipe flags agrees with
                // isItemViewSwipeEnabled returning false.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                //得到当拖拽的viewHolder的Position
                dragFrom = source.getAdapterPosition();
                //拿到当前拖拽到的item的viewHolder
                dragTo = target.getAdapterPosition();
                // Shifts the dragged item one slot at a time so the items between keep their
                // order. For example, moving from 1 to 3 swaps (1,2) then (2,3): the dragged item
                // lands at 3 and the old items 2 and 3 move up to 1 and 2.
                if (dragFrom < dragTo) {
                    for (int i = dragFrom; i < dragTo; i++) {
                        Collections.swap(goodsAdapter.getItems(), i, i + 1);
                    }
                } else {
                    for (int i = dragFrom; i > dragTo; i--) {
                        Collections.swap(goodsAdapter.getItems(), i, i - 1);
                    }
                }
                goodsAdapter.notifyItemMoved(dragFrom, dragTo);

                // The two holders trade positions, so their stored position and bound position
                // variable are rewritten. Without this, later clicks on these rows would address
                // the wrong items.
                if (target instanceof BaseViewHolder && source instanceof BaseViewHolder) {
                    bindPosition((BaseViewHolder) source, dragTo);
                    bindPosition((BaseViewHolder) target, dragFrom);
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs once the drag ends. dragFrom and dragTo hold the values from the last
                // onMove call, so after the swaps the item at dragTo is the dragged one and the
                // item at dragFrom is the one it displaced. Both are reset to 0 afterwards, so a
                // later touch with no move does not resend.
                if (dragFrom != dragTo) {
                    saveSortOrder(goodsAdapter.getItem(dragTo), goodsAdapter.getItem(dragFrom), false);
                    dragFrom = dragTo = 0;
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(((CartEditBinding) mBinding).rvGoods);

    }

    /**
     * Keeps a recycled holder consistent with its new slot: updates the field that click handlers
     * read and pushes the position into the data binding at once, not on the next frame.
     */
    private void bindPosition(BaseViewHolder holder, int position) {
        holder.position = position;
        holder.getBinding().setVariable(BR.position, position);
        holder.getBinding().executePendingBindings();
    }

    /**
     * Sends the source item's id together with both items' current sort values. The list is then
     * reloaded from the server rather than rearranged locally.
     */
    private void saveSortOrder(GoodsListEntity source, GoodsListEntity target, boolean set_top) {

        ApiClient.create(ShopApi.class)
                .updateItemSort(source.getItem_id(), source.getSort(), target.getSort())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrMsg());
                        // Routing failure through onComplete means the list is reloaded after a
                        // failed sort too, putting the rows back in the server's order.
                        onComplete();
                    }

                    public void handleResult(BaseData result) {
                        if (result.getErrcodeJugde() != 0) {
                            showError(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Reloading here lets the server decide the final order after a drag or
                        // set-top.
                        loadGoods();
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

    @Override
    protected void initData() {
        loadGoods();
    }

    protected void loadGoods() {
        showProgress("");
        ApiClient.create(ShopApi.class)
                .getShopItems(0, 5000)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrMsg());
                        hideProgress();
                    }

                    public void handleResult(BaseData<PageEntity<GoodsListEntity>> result) {
                        // On success with a non-empty list, the adapter items are replaced. A null
                        // or empty result leaves the items already shown in place.
                        if (result.getErrcode() == 0) {
                            if (result.getData() != null) {
                                if (!ListUtils.isEmpty(result.getData().getList())) {
                                    goodsAdapter.setItems(result.getData().getList());
                                }
                            }

                        } else {
                            showError(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

    /**
     * Also reached from the item menu with a one-item list. The empty check here repeats the guard
     * in doClick for any other caller.
     */
    private void deleteGoods(final List<GoodsListEntity> goodsList) {
        //删除商品
        if (ListUtils.isEmpty(goodsList)) {
            ToastUtils.showShort(R.string.sharemall_please_choice_delete_goods);
            return;
        }

        // The request takes only item ids, in the same order as the selection.
        String[] ids = new String[goodsList.size()];
        for (int i = 0; i < goodsList.size(); i++) {
            ids[i] = goodsList.get(i).getItem_id();
        }

        showProgress("");
        ApiClient.create(ShopApi.class)
                .deleteItems(ids)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrMsg());
                        hideProgress();
                    }

                    public void handleResult(BaseData result) {
                        // Removal is done locally only after the server reports success, so a
                        // failed request leaves every row in place.
                        if (result.getErrcodeJugde() == 0) {
                            for (GoodsListEntity item : goodsList) {
                                goodsAdapter.removeItem(item);
                            }
                            ToastUtils.showShort(R.string.sharemall_goods_remove_success);

                        } else {
                            showError(result.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

    private void setManageMode(boolean manage) {

        // The Explode transition API exists from Lollipop on. Older devices switch footers without
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = new Explode();
            TransitionManager.beginDelayedTransition(((CartEditBinding) mBinding).rootLayout, transition);
        }
        manageMode = manage;
        // The footer swap shows the delete bar only in manage mode and the normal footer
        // otherwise. The label change is what doClick later reads to choose the next mode.
        getRightSetting().setText(manage ? R.string.sharemall_finish : R.string.sharemall_manager);
        ((CartEditBinding) mBinding).llFooter.setVisibility(manage ? View.GONE : View.VISIBLE);
        ((CartEditBinding) mBinding).llFooterDelete.setVisibility(manage ? View.VISIBLE : View.GONE);

        this.goodsAdapter.notifyDataSetChanged();
    }

    /**
     * With an empty list the loop finds no unchecked item, so the select-all icon ends up
     * selected.
     */
    final void updateSelectAllState() {
        boolean all_selected = true;
        for (GoodsListEntity item : goodsAdapter.getItems()) {
            if (!item.isChecked()) {
                all_selected = false;
                break;
            }
        }
        ((CartEditBinding) mBinding).ivAll.setSelected(all_selected);
    }


    public void showItemMenu(final GoodsListEntity goods, final int position) {
        final String[] items = new String[]{
                getString(R.string.sharemall_goods_share),
                getString(R.string.sharemall_goods_set_top),
                getString(R.string.sharemall_goods_remove_text),
                getString(R.string.sharemall_cancel)};
        new AlertDialog.Builder(VipStoreGoodsManagerActivity.this)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Indexes match the items array. Index 3 (cancel) has no case and only
                        // closes the dialog, which happens after every choice.
                        switch (which) {
                            case 0:
                                new ShareGoodsDialog(goods, getActivity()).show();
                                break;
                            case 1:
                                // Position 0 is already first, so only a toast is shown. Otherwise
                                // the goods' sort value is sent along with that of the current
                                // first item.
                                if (position == 0) {
                                    ToastUtils.showShort("已经置顶了");
                                } else {
                                    saveSortOrder(goods, goodsAdapter.getItem(0), true);
                                }
                                break;
                            case 2:
                                List<GoodsListEntity> list = new ArrayList<>();
                                list.add(goods);
                                deleteGoods(list);
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .show();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads every time the activity returns from being stopped, such as after the screen
        // opened from tv_add_goods, so the list reflects the server's current state.
        loadGoods();
    }
}

/*
 * Runs the buy sheet. initView binds the goods and a one-column sku list, and loadSkus fetches the
 * item's spec combinations. chooseSku is the single place that sets the chosen combination; it
 * also redraws the list and the stock and clamps the quantity. Quantity changes go through setNum.
 * confirm checks the choice and the stock, then either posts the item to the cart or builds an
 * order for FillOrderActivity. goods must be set before the view is created, since initView and
 * loadSkus read it. Because the sheet is hidden rather than dismissed, its chosen sku and num
 * persist between showings.
 */
package com.welvenor.sharemall.ui.good;

import android.app.Dialog;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseDialogFragment;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.BR;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.api.ShopCartApi;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.good.SpecsGroupEntity;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.data.event.ShopCartRefreshEvent;
import com.welvenor.sharemall.databinding.GoodsDetailedBinding;
import com.welvenor.sharemall.ui.good.order.FillOrderActivity;
import com.welvenor.sharemall.util.SerializeUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to pick a spec combination (sku) and a quantity, then add to the cart or buy now.
 * Buying now opens FillOrderActivity with one ShopCartEntity holding a copy of the goods set to
 * the chosen ivid, quantity and price. Entry types (see GoodDetailFragment): 0 plain goods, 1 a
 * group item bought alone (its original goods are given), 2 starting a group, 3 joining the team
 * whose id is on the goods' group item; 2 and 3 buy at the group price.
 * Closing only hides the dialog, so the callers can show it again with onStart.
 */
public class GoodsBuyDialogFragment extends BaseDialogFragment<GoodsDetailedBinding> {

    /**
     * Set by the caller through setGoods; every load, stock check and order built here reads it.
     */
    private GoodsDetailedEntity goods;
    /**
     * When true, confirm adds to the cart; when false, it buys now.
     */
    private boolean shopCart;
    /**
     * Only the values 2 and 3 change anything here, and both are handled in buyNow.
     */
    private int entryType;
    private boolean needRefresh;
    /**
     * Starts empty and is replaced on each successful load. It is never left null, because a null
     * list from the server becomes an empty one.
     */
    private List<SpecsGroupEntity> skus = new ArrayList<>();
    /**
     * Null means no combination is picked; stock and ivid then come from goods itself.
     */
    private SpecsGroupEntity chosen;
    /**
     * Kept between 1 and the current stock by chooseSku, and it keeps its value while the sheet is
     * hidden.
     */
    private int num = 1;
    private BaseRecyclerAdapter<SpecsGroupEntity, BaseViewHolder> skuAdapter;

    /**
     * Returns this so that calls can be chained.
     */
    public GoodsBuyDialogFragment setGoods(GoodsDetailedEntity goods) {
        this.goods = goods;
        return this;
    }

    public GoodsBuyDialogFragment setShopCart(boolean shopCart) {
        this.shopCart = shopCart;
        return this;
    }

    public void setEntryType(int entryType) {
        this.entryType = entryType;
    }

    /**
     * Makes the next onStart load the skus again (their stock may have changed).
     */
    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_dialog_fragment_goods_buy;
    }

    @Override
    protected void initView() {
        // Binds goods as the layout's entity, so goods must be set before the view is built.
        binding.setVariable(BR.entity, goods);
        // The layout's clickable views and the whole button bar share one handler, which tells
        // them apart by view.
        binding.setClickListener(this::onClick);
        binding.rlButtons.setOnClickListener(this::onClick);
        binding.rvNumber.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvNumber.setAdapter(skuAdapter = new BaseRecyclerAdapter<SpecsGroupEntity, BaseViewHolder>(getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_dialog_goods_buy_sku;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<SpecsGroupEntity>(binding) {
                    @Override
                    public void bind(SpecsGroupEntity item) {
                        // The row is a TextView showing the combination's names. It is drawn
                        // selected only when its item is the exact chosen object, so after a
                        // reload an equal but new object stays unselected until chooseSku picks
                        // it.
                        super.bind(item);
                        ((TextView) getBinding().getRoot()).setText(item.getValue_names());
                        getBinding().getRoot().setSelected(item == chosen);
                    }

                    @Override
                    public void doClick(View v) {
                        // Every tap goes through chooseSku, so the stock and quantity follow the
                        // new choice.
                        chooseSku(skuAdapter.getItem(position));
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        // The first load happens once the view exists. Later showings reload only after
        // setNeedRefresh(true).
        loadSkus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // If binding is still null, needRefresh stays set, so a later onStart with a view still
        // reloads.
        if (needRefresh && binding != null) {
            needRefresh = false;
            loadSkus();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back and outside taps hide the dialog instead of dismissing it.
        setCancelable(false);
        // Only the release of Back is handled: it hides the dialog, and returning true consumes
        // the key. Other keys return false and take their normal path.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                ((Dialog) d).hide();
                return true;
            }
            return false;
        });
        return dialog;
    }

    private void loadSkus() {
        // Loads every spec combination of the goods' item. The response is dropped if the view is
        // destroyed first.
        ApiClient.create(ShopCartApi.class).getAllItemSpecs(goods.getItem_id())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData<List<SpecsGroupEntity>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BaseData<List<SpecsGroupEntity>> data) {
                        if (data.getErrcode() == 0) {
                            skus = data.getData() == null ? new ArrayList<>() : data.getData();
                            // Cleared first. chooseSku below then picks the only combination when
                            // there is exactly one, or none otherwise. For example, with three
                            // combinations nothing is chosen, and the stock shown is the goods'
                            // own.
                            chosen = null;
                            // A single combination is chosen at once.
                            chooseSku(skus.size() == 1 ? skus.get(0) : null);
                        } else {
                            showError(data.getErrmsg());
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Every choice redraws the whole list so the previous selection loses its highlight.
     */
    private void chooseSku(SpecsGroupEntity sku) {
        chosen = sku;
        skuAdapter.setItems(skus);
        binding.tvTitleValue.setText(sku == null ? "" : sku.getValue_names());
        binding.tvStock.setText(getString(R.string.sharemall_goods_buy_format_stock, getStock()));
        // Clamps num into the range 1 to stock. num 5 with stock 3 becomes 3. With stock 0, min
        // gives 0 and max raises it to 1, so confirm's stock check then blocks the order.
        setNum(Math.max(1, Math.min(num, getStock())));
    }

    /**
     * Stock of the chosen combination, or of the goods while none is chosen.
     */
    private int getStock() {
        return ListUtils.toInt(chosen == null ? goods.getStock() : chosen.getStock());
    }

    private void setNum(int num) {
        this.num = num;
        binding.tvNum.setText(String.valueOf(num));
        // The ivPlus view is enabled only while num is above 1.
        binding.ivPlus.setEnabled(num > 1);
    }

    private void onClick(View v) {
        // Tapping the divider or the picture hides the sheet.
        if (v == binding.viewDivider || v == binding.ivPicture) {
            getDialog().hide();
        } else if (v == binding.tvMinus || v == binding.ivPlus) {
            // num never drops below 1.
            if (num > 1) {
                setNum(num - 1);
            }
        } else if (v == binding.ivAdd) {
            // Raises num only while it is below the stock of the current choice (or the goods'
            // stock if none is chosen). At the limit, a toast says stock is short.
            if (num < getStock()) {
                setNum(num + 1);
            } else {
                ToastUtils.showRes(R.string.sharemall_goods_buy_stock_not_enough);
            }
        } else if (v == binding.rlButtons) {
            confirm();
        }
    }

    private void confirm() {
        // A choice is required only when the goods have combinations. With none, the goods' own
        // ivid and stock are used.
        if (chosen == null && !skus.isEmpty()) {
            ToastUtils.showRes(R.string.sharemall_goods_buy_select_specs);
            return;
        }
        // Rechecks stock against num; for example, stock 0 with num 1 stops here.
        if (getStock() < num) {
            ToastUtils.showRes(R.string.sharemall_goods_buy_stock_not_enough);
            return;
        }
        String ivid = chosen == null ? goods.getIvid() : chosen.getIvid();
        if (shopCart) {
            addToCart(ivid);
        } else {
            buyNow(ivid);
        }
    }

    private void addToCart(String ivid) {
        // The quantity is sent as a string.
        ApiClient.create(ShopCartApi.class).addToCart(ivid, String.valueOf(num))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<BaseData>() {
                    @Override
                    protected void onError(ApiException ex) {
                        showError(ex.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BaseData data) {
                        if (data.getErrcode() == 0) {
                            ToastUtils.showRes(R.string.sharemall_goods_buy_add_success);
                            // Posts a refresh event on the default EventBus for any cart view that
                            // subscribes to it, then hides the sheet.
                            EventBus.getDefault().post(new ShopCartRefreshEvent());
                            getDialog().hide();
                        } else {
                            showError(data.getErrmsg());
                        }
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void buyNow(String ivid) {
        // Ivid, quantity and price are set on item, the object deepCopy returns, which then
        // becomes the single line of the order.
        GoodsDetailedEntity item = SerializeUtil.deepCopy(goods);
        item.setIvid(ivid);
        item.setNum(String.valueOf(num));
        // A chosen combination's price replaces the goods price.
        if (chosen != null) {
            item.setPrice(chosen.getPrice());
        }
        // For a group item entered as 2 or 3, the group price wins over any combination price
        // because it is set afterwards. Type 3 keeps the group item's team id; type 2 clears it.
        if (item.isGroupItem() && (entryType == 2 || entryType == 3)) {
            item.setPrice(item.getGroupItem().getPrice());
            // Starting a group joins no team.
            if (entryType == 2) {
                item.getGroupItem().setTeam_id(null);
            }
        }
        // One cart for the goods' shop holds this single line. It is wrapped in an ArrayList,
        // which is Serializable, so it can go into the bundle under shop_carts.
        ShopCartEntity cart = new ShopCartEntity();
        cart.setShop(item.getShop());
        cart.getList().add(item);
        ArrayList<ShopCartEntity> carts = new ArrayList<>();
        carts.add(cart);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shop_carts", carts);
        IntentUtils.startActivity(getContext(), FillOrderActivity.class, bundle);
        // Only hides the sheet, so returning from the order screen finds it in its last state.
        getDialog().hide();
    }

    @Override
    public int getTheme() {
        return R.style.sharemall_CustomDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no dialog the fragment is shown as a plain fragment, so there is no window to
        // place.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Pins the sheet to the bottom edge at full screen width.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}

/*
 * Runs checkout for the shop carts passed in the intent: it works out what the buyer owes after
 * shop coupons, an order-wide coupon, points, wallet balance and postage, then submits the order
 * and hands any remainder to WeChat or Alipay. initData prices each cart and copies the
 * coupon-eligible goods into availableShopCarts, then starts a chain of requests: loadCoupons,
 * then loadAddress, then (with an address) loadExpressFee and checkGoodsDelivery, then loadIdCard
 * when an ID is still needed, ending in refreshItems, which fills the list. loadMycoin and
 * loadVipInfo run alongside and update the price rows when their data arrives. Totals are
 * recomputed from the carts, the chosen coupons and the two switches each time they are read, so
 * refreshPrices must run after any of those change. A payment outcome, from the presenter callback
 * or a WXPayResultEvent on the event bus, opens a result screen and closes this one.
 */
package com.welvenor.sharemall.ui.good.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.cache.TokenCache;
import com.welvenor.baselibrary.data.entity.BaseData;
import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.baselibrary.data.http.ApiClient;
import com.welvenor.baselibrary.data.http.ApiException;
import com.welvenor.baselibrary.data.http.ApiObserver;
import com.welvenor.baselibrary.data.http.RxSchedulers;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.CryptoUtils;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.MoneyUtils;
import com.welvenor.baselibrary.utils.PageUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.baselibrary.widget.ConfirmDialog;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.contract.PayContract;
import com.welvenor.sharemall.data.api.MallApi;
import com.welvenor.sharemall.data.api.OrderApi;
import com.welvenor.sharemall.data.api.VipMemberApi;
import com.welvenor.sharemall.data.entity.AddressEntity;
import com.welvenor.sharemall.data.entity.FillOrderEntity;
import com.welvenor.sharemall.data.entity.InvoiceEntity;
import com.welvenor.sharemall.data.entity.ShareMallPageEntity;
import com.welvenor.sharemall.data.entity.good.GoodsDetailedEntity;
import com.welvenor.sharemall.data.entity.good.MycoinEntity;
import com.welvenor.sharemall.data.entity.good.PayErrorGoods;
import com.welvenor.sharemall.data.entity.order.ExpressFeeEntity;
import com.welvenor.sharemall.data.entity.order.FillExpressFeeEntity;
import com.welvenor.sharemall.data.entity.order.GoodsDeliveryEntity;
import com.welvenor.sharemall.data.entity.order.OrderPayEntity;
import com.welvenor.sharemall.data.entity.order.PayResult;
import com.welvenor.sharemall.data.entity.shopcar.ShopCartEntity;
import com.welvenor.sharemall.data.entity.user.IdCardEntity;
import com.welvenor.sharemall.data.entity.user.MineCouponEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.data.entity.vip.VIPUserInfoEntity;
import com.welvenor.sharemall.data.event.OrderChangedEvent;
import com.welvenor.sharemall.data.event.WXPayResultEvent;
import com.welvenor.sharemall.databinding.IdCardFormBaseBinding;
import com.welvenor.sharemall.databinding.OrderActivityBinding;
import com.welvenor.sharemall.databinding.ShopCartItemBinding2;
import com.welvenor.sharemall.presenter.PayPresenter;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.login.ForgetPassActivity;
import com.welvenor.sharemall.ui.personal.address.AddressAddActivity;
import com.welvenor.sharemall.ui.personal.address.AddressManageActivity;
import com.welvenor.sharemall.util.SerializeUtil;
import com.welvenor.sharemall.widget.PayPasswordDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the PayView handed to its PayPresenter; showPayResult receives the third-party payment
 * outcome through that contract.
 */
public class FillOrderActivity extends BaseSkinActivity<OrderActivityBinding> implements PayContract.PayView {
    /**
     * Carts from the intent. initData writes their counts, sums and postage, and they are what the
     * list shows and what the order submits.
     */
    private ArrayList<ShopCartEntity> shopCarts;
    /**
     * Deep copies stripped of goods with item type 4 or a non-zero activity type, and of carts
     * left empty. They only decide which shops get coupon lists and whether the points row shows;
     * findShopCart maps each copy back to its original by shop id.
     */
    private ArrayList<ShopCartEntity> availableShopCarts = new ArrayList<>();
    /**
     * Postage over all carts. initData adds each cart's highest postage, and loadExpressFee
     * replaces the sum with the server fees of matching shops.
     */
    private float postageTotal = 0.0f;
    /**
     * Points data, null until loadMycoin succeeds. refreshCashDeduction writes the cash value into
     * it, and getTotalPrice and the submitted pay_score both read that value.
     */
    private MycoinEntity mycoin;
    /**
     * Starts empty, so getMaid is empty. An empty maid is how the rest of the code tells that no
     * address has been chosen yet.
     */
    AddressEntity address = new AddressEntity();
    /**
     * Non-null means the order needs an ID. initData creates an empty one when any goods has
     * is_abroad 1, and loadIdCard replaces it with the saved one.
     */
    IdCardEntity idCard;
    /**
     * Rows are the address at position 0, then the ID form when present, then one row per cart.
     */
    BaseRecyclerAdapter<BaseEntity, BaseViewHolder> adapter;
    private PayPresenter payHelper;
    /**
     * Created order kept for the success result screen.
     */
    private OrderPayEntity orderPay;
    /**
     * Request body for the postage query, filled with every goods item in initData. It also
     * carries the buy flag that the pay button checks.
     */
    private FillExpressFeeEntity expressFee = new FillExpressFeeEntity();
    /**
     * Reused for every submit attempt. The verified encrypted pay password stays in it, which is
     * how the balance switch knows not to ask again.
     */
    private FillOrderEntity orderEntity = new FillOrderEntity();
    /**
     * All of the user's coupons from loadCoupons; both the order-wide list and each shop's list
     * are filtered from it.
     */
    private List<MineCouponEntity> coupons = new ArrayList<>();
    /**
     * The order-wide coupon (item type 1), kept apart from the per-cart choice coupons.
     */
    private MineCouponEntity selectedCoupon;
    /**
     * Null when the cached role is 0, when an item-type-4 goods is in the order, or before
     * loadVipInfo succeeds. While it is null the balance row is hidden and the deduction is 0.
     */
    private VIPUserInfoEntity vipUserInfo;
    /**
     * Position of the cart whose invoice screen is open, read back in onActivityResult.
     */
    int selectedPosition;

    /**
     * Last step of the loading chain. It rebuilds the whole list from the current fields, so the
     * address and ID rows reflect any earlier replacement, then refreshes prices and hides the
     * progress shown at the start of the chain.
     */
    private void refreshItems() {
        List<BaseEntity> objects = new ArrayList<>();
        objects.add(address);
        if (idCard != null) {
            objects.add(idCard);
        }
        objects.addAll(shopCarts);
        adapter.setItems(objects);
        refreshPrices();
        hideProgress();
    }

    /**
     * Sends the current address with the item list. It runs after loadAddress and again after each
     * address change, and checkGoodsDelivery follows when the request completes.
     */
    private void loadExpressFee() {
        expressFee.setAddress_id(address.getMaid());
        ApiClient.create(OrderApi.class)
                .getExpressFee(expressFee)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<ExpressFeeEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<List<ExpressFeeEntity>> entity) {
                        // An empty or missing fee list leaves postageTotal and each cart's postage
                        // as they were.
                        if (!ListUtils.isEmpty(entity.getData())) {
                            // Reset here so the sum counts only the shops the server priced. A
                            // cart with no matching entry keeps its old postage on screen but adds
                            // nothing to the total.
                            postageTotal = 0.0f;
                            for (ShopCartEntity item : shopCarts) {
                                for (int i = 0; i < entity.getData().size(); i++) {
                                    ExpressFeeEntity express = entity.getData().get(i);
                                    // Fees are matched by shop id: a cart whose shop id is "12"
                                    // takes the entry whose shop_id is "12".
                                    if (TextUtils.equals(express.getShop_id(), item.getShop().getId())) {
                                        item.setPostage(express.getExpress());
                                        postageTotal += ListUtils.toDouble(express.getExpress());
                                        // Removing the used entry means each fee is counted once,
                                        // even if two carts share a shop. The break is required
                                        // because the list has just shifted.
                                        entity.getData().remove(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The delivery check reads the address id that was just set on expressFee.
                        checkGoodsDelivery();
                    }
                });
    }

    /**
     * Asks which goods can be delivered to the current address and stores the verdict in
     * expressFee, which the pay button checks before submitting.
     */
    private void checkGoodsDelivery() {
        ApiClient.create(OrderApi.class)
                .checkCanBuy(expressFee.getAddress_id(), expressFee.getGoodsIds())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<List<GoodsDeliveryEntity>>>() {
                    // Starts false, so a missing or empty answer blocks payment.
                    private boolean buyable = false;

                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<List<GoodsDeliveryEntity>> listBaseData) {
                        if (!ListUtils.isEmpty(listBaseData.getData())) {
                            // One goods with is_buy 0 makes the whole order unbuyable. Goods
                            // absent from the answer do not change the verdict.
                            boolean buy = true;
                            for (ShopCartEntity sl : shopCarts) {
                                for (GoodsDetailedEntity entity : sl.getList()) {
                                    for (int i = 0; i < listBaseData.getData().size(); i++) {
                                        GoodsDeliveryEntity entity1 = listBaseData.getData().get(i);
                                        if (TextUtils.equals(entity1.getItem_id(), entity.getItem_id())) {
                                            if (entity1.getIs_buy() == 0) {
                                                buy = false;
                                            }
                                            // Marks each goods row "1" when it can be delivered
                                            // and null otherwise.
                                            entity.setCan_buy(entity1.getIs_buy() == 1 ? "1" : null);
                                            break;
                                        }
                                    }
                                }
                            }
                            buyable = buy;
                        }
                    }

                    @Override
                    public void onComplete() {
                        expressFee.setBuy(buyable);
                        // An ID is fetched only while its number is still empty, so a later
                        // address change does not overwrite a number the buyer already typed.
                        if (idCard != null && TextUtils.isEmpty(idCard.getCard_no())) {
                            loadIdCard();
                        } else {
                            refreshItems();
                        }
                    }
                });
    }

    /**
     * The copies in availableShopCarts were taken before initData set their sums, and coupon
     * choices live on the originals, so coupon code must work on the original. When no shop id
     * matches, the copy itself is returned.
     */
    private ShopCartEntity findShopCart(ShopCartEntity duplicate) {
        for (ShopCartEntity origin : shopCarts) {
            if (TextUtils.equals(duplicate.getShop().getId(), origin.getShop().getId())) {
                return origin;
            }
        }
        return duplicate;
    }

    // type 1: order-wide coupons; type 2: coupons of the given shop, plus item coupons (3) matching its goods
    private ArrayList<MineCouponEntity> getAvailableCoupons(int type, ShopCartEntity shopCart) {
        ArrayList<MineCouponEntity> mineCouponsEntities = new ArrayList<>();
        // Order-wide coupons need at least one cart with eligible goods, and their threshold is
        // compared with getAvailablePrice, which already subtracts each cart's chosen coupon. Any
        // other type, or type 2 without a cart, returns an empty list.
        if (type == 1 && !availableShopCarts.isEmpty()) {
            float availablePrice = getAvailablePrice();
            for (MineCouponEntity entity : coupons) {
                if (entity.getItem_type() == type && availablePrice >= ListUtils.toFloat(entity.getCondition_num())) {
                    mineCouponsEntities.add(entity);
                }
            }
        } else if (type == 2 && shopCart != null) {
            for (MineCouponEntity entity : coupons) {
                // A shop coupon must name this cart's shop and be met by its eligible sum; for
                // example, condition 50 passes with an availableSumPrice of 60.
                if (entity.getItem_type() == type && TextUtils.equals(entity.getShop_id(), shopCart.getShop().getId())
                        && shopCart.getAvailableSumPrice() >= ListUtils.toFloat(entity.getCondition_num())) {
                    mineCouponsEntities.add(entity);
                } else if (entity.getItem_type() == 3 && !ListUtils.isEmpty(entity.getItem_id())) {
                    loop:
                    for (GoodsDetailedEntity goods : shopCart.getList()) {
                        for (String id : entity.getItem_id()) {
                            if (TextUtils.equals(goods.getItem_id(), id)) {
                                if (ListUtils.toFloat(goods.getRealPrice()) * ListUtils.toFloat(goods.getNum()) >= ListUtils.toFloat(entity.getCondition_num())) {
                                    mineCouponsEntities.add(entity);
                                    break loop;
                                }
                            }
                        }
                    }
                }
            }
        }
        return mineCouponsEntities;
    }

    /**
     * The password is asked for only while none is stored. After one success, every later balance
     * toggle just reprices.
     */
    private void showPayPasswordDialog() {
        if (TextUtils.isEmpty(orderEntity.getPassword())) {
            PayPasswordDialog payPasswordDialog = new PayPasswordDialog(this);
            // Shows the amount the balance would cover, worked out before the switch is counted in
            // the total.
            payPasswordDialog.setMoney(String.valueOf(getBalanceDeduction()));
            payPasswordDialog.setCallback(password -> {
                onPasswordEntered(payPasswordDialog, password);
            });
            // Closing the dialog without a verified password flips the balance switch back off.
            payPasswordDialog.setOnDismissListener(dialog -> onPayDialogDismiss(dialog));
            payPasswordDialog.setOnCancelListener(dialog -> onPayDialogCancel(dialog));
            payPasswordDialog.clearInput();
            payPasswordDialog.show();
        } else {
            refreshPrices();
        }
    }

    /**
     * Reverts the balance switch when the dialog is cancelled before verification.
     */
    private void onPayDialogCancel(DialogInterface dialog) {
        if (TextUtils.isEmpty(orderEntity.getPassword())) {
            mBinding.switchBalance.toggle();
        }
    }

    /**
     * Also runs after a successful check dismisses the dialog; by then the password is set, so the
     * switch stays on.
     */
    private void onPayDialogDismiss(DialogInterface dialog) {
        if (TextUtils.isEmpty(orderEntity.getPassword())) {
            mBinding.switchBalance.toggle();
        }
    }

    /**
     * Makes the two payment boxes act as a single choice. The checked box becomes unclickable so
     * it cannot be cleared, and the other box is unchecked and made clickable again.
     */
    private void onAlipayChecked(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            buttonView.setClickable(false);
            mBinding.cbWechat.setChecked(false);
            mBinding.cbWechat.setClickable(true);
        }
    }

    /**
     * Mirror of onAlipayChecked for the WeChat box.
     */
    private void onWechatChecked(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isChecked()) {
            buttonView.setClickable(false);
            mBinding.cbAlipay.setChecked(false);
            mBinding.cbAlipay.setClickable(true);
        }
    }

    /**
     * Used as the confirm action of the out-of-range dialog.
     */
    private void onAddressClick(View v) {
        openAddressChoice();
    }

    /**
     * On success it posts OrderChangedEvent for other screens. It then either hands the pay order
     * number to WeChat or Alipay, depending on the checked box, or opens the success screen when
     * nothing is left to pay.
     */
    private void submitOrder(FillOrderEntity orderEntity) {
        showProgress("");
        ApiClient.create(OrderApi.class)
                .createOrder(orderEntity)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<OrderPayEntity>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        hideProgress();
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<OrderPayEntity> entity) {
                        if (entity.getErrcodeJugde() == 0) {
                            EventBus.getDefault().post(new OrderChangedEvent());
                            if (entity.getData() != null) {
                                orderPay = entity.getData();
                                // Group-buy orders take the title of the first goods in the first
                                // cart as their name.
                                if (!TextUtils.isEmpty(entity.getData().getGroup_team_id())) {
                                    GoodsDetailedEntity goods = shopCarts.get(0).getList().get(0);
                                    orderPay.setGoods_name(goods.getTitle());
                                }
                                // A pay order number means money is still owed through a
                                // third-party payment. The screen stays open until showPayResult
                                // or a WXPayResultEvent reports the outcome.
                                if (!TextUtils.isEmpty(entity.getData().getPay_order_no())) {
                                    if (mBinding.cbWechat.isChecked()) {
                                        payHelper.requestWeChatPay(entity.getData().getPay_order_no());
                                    } else {
                                        payHelper.requestAliPay(entity.getData().getPay_order_no());
                                    }
                                    return;
                                }
                                openPayResult(true);
                                return;
                            } else {
                                // Without order data a toast is shown, and the screen still closes
                                // below.
                                ToastUtils.show(R.string.sharemall_not_order_data);
                            }
                        } else if (entity.getErrcode() == 30004){
                            showError(entity.getErrmsg());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order_entity", new OrderPayEntity());
                            IntentUtils.startActivity(getContext(), GrouponPayResultActivity.class, bundle);
                        }else {
                            // Any other error keeps the screen open so the buyer can retry.
                            showError(entity.getErrmsg());
                            return;
                        }
                        // Reached only by the no-data path and the 30004 path.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * The dialog is passed along so the check result can clear its input or close it.
     */
    private void onPasswordEntered(final PayPasswordDialog p, String password) {
        verifyPayPassword(password, p);
    }

    /**
     * Sends the encrypted password for checking. Only on success is the encrypted form stored in
     * orderEntity, which both marks the balance as confirmed and is sent with the order.
     */
    private void verifyPayPassword(String password, final PayPasswordDialog payPasswordDialog) {
        ApiClient.create(OrderApi.class)
                .checkPayPassword(CryptoUtils.encrypt(password, true))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData>() {

                    @Override
                    protected void onFail(ApiException ex) {
                        // A request failure clears the typed digits so the buyer can try again.
                        payPasswordDialog.clearInput();
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData entity) {
                        if (entity.getErrcode() == 0) {
                            orderEntity.setPassword(CryptoUtils.encrypt(password, true));
                            refreshPrices();
                            // The dialog is dismissed after the password is stored so that
                            // onPayDialogDismiss leaves the switch on.
                            payPasswordDialog.dismiss();
                        } else {
                            payPasswordDialog.showError();
                            showError(entity.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * Success opens the result screen with the created order; failure lists the cart goods on the
     * error screen. Both paths close this screen.
     */
    private void openPayResult(boolean isSuccess) {
        if (isSuccess) {
            PayResultActivity.launch(getContext(), orderPay);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("payFailGoods", new PayErrorGoods().getGoodsListByShopCart(shopCarts));
            IntentUtils.startActivity(getContext(), PayErrorActivity.class, bundle);
        }
        finish();
    }

    /**
     * Turning points on is refused, and the switch flips back, while the computed cash is zero or
     * less. Otherwise the totals are recomputed.
     */
    private void onCashToggled(boolean isChecked) {
        if (isChecked && mycoin.getCash() <= 0) {
            mBinding.switchPoints.toggle();
            ToastUtils.show(getString(R.string.sharemall_deduction_should_not_be_less_than_0));
        } else {
            refreshPrices();
        }
    }

    /**
     * Turning the balance on needs is_set_paypassword 1 on the cached user; otherwise the switch
     * reverts and the password screen opens. With a password set, a deduction above zero opens the
     * password dialog, and a zero deduction reverts the switch. Turning it off only reprices.
     */
    private void onBalanceToggled(boolean isChecked) {
        if (isChecked) {
            ShareMallUserInfoEntity userInfo = CacheManager.get(ShareMallUserInfoEntity.class);
            if (userInfo.getIs_set_paypassword() == 1) {
                if (getBalanceDeduction() > 0) {
                    showPayPasswordDialog();
                } else {
                    mBinding.switchBalance.toggle();
                    ToastUtils.show(getString(R.string.sharemall_payment_should_not_be_less_than_0));
                }
            } else {
                mBinding.switchBalance.toggle();
                IntentUtils.startActivity(getContext(), ForgetPassActivity.class);
            }
        } else {
            refreshPrices();
        }
    }

    /**
     * Request code 4389 is shared with the add-address path, and both results are handled in
     * onActivityResult. The current address id is passed so the picker knows the present choice.
     */
    final void openAddressChoice() {
        Bundle bundle = new Bundle();
        bundle.putInt("choice_address", 1);
        // The list keeps the address row at position 0.
        AddressEntity address = (AddressEntity) adapter.getItem(0);
        bundle.putString("choice_address_maid", address != null ? address.getMaid() : "");
        IntentUtils.startActivityForResult(getActivity(), AddressManageActivity.class, 4389, bundle);
    }

    /**
     * Sums eligible prices after each cart's own coupon and floors only the total at zero. Carts
     * of 100 with a 20 coupon and of 10 with a 15 coupon give 80 + (-5) = 75.
     */
    private float getAvailablePrice() {
        float price = 0.0f;
        for (ShopCartEntity cart : shopCarts) {
            price += cart.getAvailableSumPrice()
                    - (cart.getChoiceCoupon() != null ? ListUtils.toFloat(cart.getChoiceCoupon().getDiscount_num()) : 0.0f);
        }
        return !(price > 0) ? 0.0f : price;
    }

    /**
     * Eligible price less the order-wide coupon, floored at zero; this is the base for the points
     * cap.
     */
    private float getPriceAfterCoupon() {
        float totalAfterCoupon = getAvailablePrice() - (selectedCoupon != null ? ListUtils.toFloat(selectedCoupon.getDiscount_num()) : 0.0f);
        return totalAfterCoupon > 0 ? totalAfterCoupon : 0.0f;
    }

    /**
     * Unlike getAvailablePrice, this counts every goods through getSumPrice. Sums of 200 with shop
     * coupons of 20 and an order coupon of 10 give 170; with 5 cash from points and 8 postage the
     * total is 173. Only the coupon step is floored at zero.
     */
    private float getTotalPrice() {
        float price = 0.0f;
        for (ShopCartEntity cart : shopCarts) {
            price += cart.getSumPrice()
                    - (cart.getChoiceCoupon() != null ? ListUtils.toFloat(cart.getChoiceCoupon().getDiscount_num()) : 0.0f);
        }
        float totalAfterCoupon = price - (selectedCoupon != null ? ListUtils.toFloat(selectedCoupon.getDiscount_num()) : 0.0f);
        totalAfterCoupon = !(totalAfterCoupon > 0) ? 0.0f : totalAfterCoupon;
        return totalAfterCoupon
                - (mBinding.switchPoints.getCurrentState() ? mycoin.getCash() : 0)
                + postageTotal;
    }

    /**
     * What is left for WeChat or Alipay; the same value is sent as the order amount.
     */
    private float getAmountToPay() {
        return getTotalPrice() - (mBinding.switchBalance.getCurrentState() ? getBalanceDeduction() : 0);
    }

    /**
     * The balance used is the smaller of wallet balance and total: a balance of 50 against 173
     * gives 50, and a balance of 300 gives 173.
     */
    private float getBalanceDeduction() {
        if (vipUserInfo == null) return 0;
        if (ListUtils.toFloat(vipUserInfo.getBalance()) > getTotalPrice()) {
            return getTotalPrice();
        } else {
            return ListUtils.toFloat(vipUserInfo.getBalance());
        }
    }

    /**
     * The coupon choice is updated before the points, because the points cap depends on the price
     * after coupons. The pay amount is written last, from both.
     */
    final void refreshPrices() {
        if (vipUserInfo != null) {
            mBinding.tvBalance.setText(String.format(getString(R.string.sharemall_fromat_order_available_balance),
                    MoneyUtils.format(vipUserInfo.getBalance()), MoneyUtils.format(getBalanceDeduction())));
        }
        mBinding.layoutBalance.setVisibility(vipUserInfo != null ? View.VISIBLE : View.GONE);

        updateCouponSelection(false);
        refreshCashDeduction();
        mBinding.tvPayAmount.setText(MoneyUtils.format(getAmountToPay()));
    }

    // 1000 points make one unit of cash, at most half of the price after coupons
    private void refreshCashDeduction() {
        if (mycoin == null) return;
        // Below 1000 points the switch hides and a tip shows the current count.
        if (mycoin.getCoin() < 1000) {
            mBinding.tvPoints.setText(getString(R.string.sharemall_points));
            mBinding.switchPoints.setVisibility(View.GONE);
            mBinding.tvPointsTips.setText(String.format
                    (getString(R.string.sharemall_format_integral_tips), mycoin.getCoin()));
            mBinding.tvPointsTips.setVisibility(View.VISIBLE);
        } else {
            // Cash is the whole thousands of points unless that reaches half the price after
            // coupons. For example, 3000 points against a price of 10 give 3 and show 3000 points
            // used; against a price of 5 the cap (int) 2.5 gives 2 and shows 2000.
            if ((double) (mycoin.getCoin() / 1000) < (double) getPriceAfterCoupon() * 0.5) {
                mycoin.setCash(mycoin.getCoin() / 1000);
                mBinding.tvPoints.setText(String.format
                        (getString(R.string.sharemall_credit_deduction_amount), mycoin.getCoin() - mycoin.getCoin() % 1000, mycoin.getCash()));
            } else {
                mycoin.setCash((int) ((double) getPriceAfterCoupon() * 0.5));
                mBinding.tvPoints.setText(String.format
                        (getString(R.string.sharemall_credit_deduction_amount), mycoin.getCash() * 1000, mycoin.getCash()));
            }

        }
        // The points row hides when no cart has eligible goods.
        mBinding.layoutPoints.setVisibility(availableShopCarts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * With force, or when the chosen order coupon no longer meets the eligible price (for example
     * after a shop coupon changes), it picks the first listed coupon that qualifies, or none. The
     * count shown and the reduced amount come from the current eligible list.
     */
    private void updateCouponSelection(boolean force) {
        ArrayList<MineCouponEntity> availableCoupons = getAvailableCoupons(1, null);
        float price = getAvailablePrice();
        if (force || (selectedCoupon != null && ListUtils.toFloat(selectedCoupon.getCondition_num()) > price)) {
            selectedCoupon = null;
            for (MineCouponEntity coupon : availableCoupons) {
                if (price >= ListUtils.toFloat(coupon.getCondition_num())) {
                    selectedCoupon = coupon;
                    break;
                }
            }
        }
        mBinding.tvCouponAvailable.setText(String.format(getString(R.string.sharemall_format_available), String.valueOf(availableCoupons.size())));
        if (availableCoupons.size() > 0) {
            mBinding.layoutCoupon.setVisibility(View.VISIBLE);
            if (selectedCoupon != null) {
                mBinding.tvCouponAvailable.setVisibility(View.GONE);
                mBinding.tvCouponReduced.setVisibility(View.VISIBLE);
                mBinding.tvCouponReduced.setText(getString(R.string.sharemall_already_reduced) + selectedCoupon.getDiscount_num());
            } else {
                mBinding.tvCouponAvailable.setVisibility(View.VISIBLE);
                mBinding.tvCouponReduced.setVisibility(View.GONE);
            }
        } else {
            mBinding.layoutCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Requests a single address from page 0 and shows it with the carts. A failed request or an
     * error code closes the screen.
     */
    private void loadAddress() {
        showProgress("");
        ApiClient.create(MallApi.class)
                .getAddressList(0, 1)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<AddressEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                        finish();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<AddressEntity>> entity) {
                        if (entity.getErrcodeJugde() == 0) {
                            List<BaseEntity> objects = new ArrayList<>();
                            if (entity.getData() != null && !entity.getData().getList().isEmpty()) {
                                FillOrderActivity.this.address = entity.getData().getList().get(0);
                                objects.add(entity.getData().getList().get(0));
                            } else {
                                // With no address, an empty AddressEntity row is shown and the
                                // address field keeps its empty default.
                                objects.add(new AddressEntity());
                            }
                            objects.addAll(shopCarts);
                            adapter.setItems(objects);
                        } else {
                            showError(entity.getErrmsg());
                            finish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // With an address, the chain goes on to postage and delivery. Without one
                        // it skips to the ID or straight to refreshItems, leaving the buy flag
                        // false.
                        if (!TextUtils.isEmpty(FillOrderActivity.this.address.getMaid())) {
                            loadExpressFee();
                        } else {
                            if (idCard != null) {
                                loadIdCard();
                            } else {
                                refreshItems();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the saved ID details. The form's text watchers write into whatever entity idCard
     * holds at typing time, so the fetched one becomes the one that is edited and submitted.
     */
    private void loadIdCard() {
        showProgress("");
        ApiClient.create(OrderApi.class)
                .getIdCard("")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<IdCardEntity>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<IdCardEntity> entity) {
                        if (entity.getErrcode() == 0) {
                            idCard = entity.getData();
                            // Inserted after the address row; refreshItems in onComplete rebuilds
                            // the list anyway.
                            adapter.addItem(1, idCard);
                        } else {
                            showError(entity.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        refreshItems();
                    }
                });
    }

    /**
     * Loads points for the current token. Only the points row is refreshed; the pay amount waits
     * for the next refreshPrices.
     */
    private void loadMycoin() {
        ApiClient.create(OrderApi.class)
                .getMyCoin(TokenCache.get().getToken())
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<BaseData<MycoinEntity>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BaseData<MycoinEntity> entity) {
                        if (entity.getErrcodeJugde() == 0) {
                            mycoin = entity.getData();
                            refreshCashDeduction();
                        } else {
                            showError(entity.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wallet info is requested only when the cached role is not 0. On success the balance row
     * appears and prices refresh.
     */
    private void loadVipInfo() {
        ShareMallUserInfoEntity userInfo = CacheManager.get(ShareMallUserInfoEntity.class);
        if (userInfo.getRole() != 0) {
            ApiClient.create(VipMemberApi.class)
                    .getVipInfo(null)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new ApiObserver<BaseData<VIPUserInfoEntity>>() {
                        @Override
                        protected void onFail(ApiException ex) {
                            showError(ex.getErrorMessage());
                        }

                        @Override
                        public void onSuccess(BaseData<VIPUserInfoEntity> entity) {
                            if (entity.getErrcode() == 0 && entity.getData() != null) {
                                vipUserInfo = entity.getData();
                                refreshPrices();
                            } else {
                                showError(entity.getErrmsg());
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * First link of the loading chain. It also builds each eligible cart's coupon list and
     * preselects coupons before the address is loaded.
     */
    protected void loadCoupons() {
        showProgress("");
        ApiClient.create(MallApi.class)
                .getCouponList(PageUtils.getPage(0), 5000, 1, null, "all")
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseData<ShareMallPageEntity<MineCouponEntity>>>() {
                    @Override
                    protected void onFail(ApiException ex) {
                        showError(ex.getErrorMessage());
                        // Calling onComplete by hand keeps the chain going to loadAddress after a
                        // failure.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BaseData<ShareMallPageEntity<MineCouponEntity>> entity) {
                        if (entity.getErrcode() == 0) {
                            if (entity.getData() != null && !ListUtils.isEmpty(entity.getData().getList())) {
                                // Replaced only when the answer has coupons; an empty answer keeps
                                // the previous list.
                                coupons.clear();
                                coupons.addAll(entity.getData().getList());

                                for (ShopCartEntity shopCart : availableShopCarts) {
                                    ShopCartEntity cartEntity = findShopCart(shopCart);
                                    // Coupons are stored on the original cart, which carries the
                                    // computed sums that getAvailablePrice reads.
                                    cartEntity.setCouponList(getAvailableCoupons(2, cartEntity));

                                    for (MineCouponEntity coupon : cartEntity.getCouponList()) {
                                        // Preselects the first shop coupon whose threshold the
                                        // cart's eligible sum meets.
                                        if (cartEntity.getAvailableSumPrice() >= ListUtils.toFloat(coupon.getCondition_num())) {
                                            cartEntity.setChoiceCoupon(coupon);
                                            break;
                                        }
                                    }
                                }
                                // The order starts with its first platform coupon that meets the threshold.
                                updateCouponSelection(true);
                            }
                        } else {
                            showError(entity.getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        refreshPrices();
                        loadAddress();
                    }
                });
    }

    @Override
    public void showPayResult(PayResult result) {
        // Only result status "9000" counts as paid; null or any other status opens the failure
        // screen.
        openPayResult(null != result && TextUtils.equals(result.getResultStatus(), "9000"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_order;
    }

    /**
     * The order-wide coupon row opens a dialog over the eligible price. The pay button validates
     * the order, fills orderEntity and submits it.
     */
    @Override
    public void doClick(View v) {
        super.doClick(v);
        if (v.getId() == R.id.rl_coupon) {
            CouponDialog.newInstance(selectedCoupon, getAvailablePrice(), getAvailableCoupons(1, null))
                    .setOnCouponSelectListener(new CouponDialog.OnCouponSelectListener() {
                        @Override
                        public void onSelect(MineCouponEntity item) {
                            selectedCoupon = item;
                            refreshPrices();
                        }
                    }).show(getSupportFragmentManager(), TAG);
        } else if (v.getId() == R.id.tv_payment) {
            // An empty maid means no address is set.
            if (!TextUtils.isEmpty(address.getMaid())) {
                // A false buy flag, which is also the state when the delivery check never ran,
                // shows a dialog whose confirm reopens address choice.
                if (!expressFee.isBuy()) {
                    new ConfirmDialog(getContext())
                            .setCancelText("取消")
                            .setConfirmText("去修改")
                            .setMessage("商品不在配送范围内,请修改地址")
                            .setConfirmListener(this::onAddressClick).show();
                    return;
                }
                orderEntity.setAddress_id(address.getMaid());
                NumberFormat nf = NumberFormat.getInstance();
                nf.setGroupingUsed(false);
                if (selectedCoupon != null) {
                    orderEntity.setP_cuid(String.valueOf(selectedCoupon.getCu_id()));
                }
                if (mycoin != null) {
                    // Points are sent as cash times 1000, the same count shown on the points row.
                    orderEntity.setPay_score(mBinding.switchPoints.getCurrentState() ? mycoin.getCash() * 1000 : 0.0);
                }
                if (vipUserInfo != null) {
                    // The balance amount is sent only when the switch is on. Without wallet info
                    // the field is left as it was.
                    orderEntity.setPay_amount(mBinding.switchBalance.getCurrentState() ? String.valueOf(getBalanceDeduction()) : "0");
                }
                if (idCard != null) {
                    // The ID name must equal the recipient name, and the number must pass
                    // ListUtils.isIdCard, before the order is sent.
                    if (!TextUtils.equals(idCard.getCard_name(), address.getName())) {
                        ToastUtils.show(R.string.sharemall_name_must_same);
                        return;
                    }
                    if (!ListUtils.isIdCard(idCard.getCard_no())) {
                        ToastUtils.show(R.string.sharemall_please_input_true_id_card);
                        return;
                    }
                    orderEntity.setCard_name(idCard.getCard_name());
                    orderEntity.setCard_no(idCard.getCard_no());
                }
                orderEntity.setAmount(String.valueOf(getAmountToPay()));

                List<FillOrderEntity.SectionsBean> orders = new ArrayList<>();
                // One section per cart, holding each goods' ids, count, type and price, plus the
                // cart's remark, invoice and shop coupon.
                for (ShopCartEntity item : shopCarts) {
                    List<FillOrderEntity.Good> datas = new ArrayList<>();
                    FillOrderEntity.SectionsBean section = new FillOrderEntity.SectionsBean();
                    for (GoodsDetailedEntity goods : item.getList()) {
                        FillOrderEntity.Good good = new FillOrderEntity.Good();
                        if (!TextUtils.isEmpty(goods.getCart_id())) {
                            good.setCart_id(goods.getCart_id());
                        }
                        good.setIvid(goods.getIvid());
                        // The count string is parsed as a float, then truncated to an int.
                        good.setNum((int) ListUtils.toFloat(goods.getNum()));
                        good.setItem_type(goods.getItem_type());
                        good.setItem_id(goods.getItem_id());
                        good.setPrice(goods.getPrice());
                        if (goods.isGroupItem()) {
                            // Any group goods sets order type 9 for the whole order and carries
                            // its team id.
                            orderEntity.setOrder_type(String.valueOf(9));
                            good.setGroup_team_id(goods.getGroupItem().getTeam_id());
                        }
                        datas.add(good);
                    }
                    section.setItem_data(datas);
                    section.setRemark(item.getRemark());
                    section.setInvoice(item.getInvoice());
                    if (item.getChoiceCoupon() != null) {
                        section.setCuid(String.valueOf(item.getChoiceCoupon().getCu_id()));
                    }

                    orders.add(section);
                }
                orderEntity.setSections(orders);
                submitOrder(orderEntity);
            } else {
                ToastUtils.show(getString(R.string.sharemall_please_set_the_address_first));
            }
        }
    }

    /**
     * Wires the switches and payment boxes, and builds the list adapter whose view types are 1 for
     * the address, 2 for a cart and 3 for the ID form.
     */
    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_commodity_settlement));
        payHelper = new PayPresenter(this);
        mBinding.switchBalance.setChangeStateListener(this::onBalanceToggled);
        mBinding.switchPoints.setChangeStateListener(this::onCashToggled);
        mBinding.cbWechat.setOnCheckedChangeListener(this::onWechatChecked);
        // Checking WeChat after its listener is attached runs onWechatChecked, which locks it in
        // as the default choice.
        mBinding.cbWechat.setChecked(true);
        mBinding.cbAlipay.setOnCheckedChangeListener(this::onAlipayChecked);
        mBinding.rvOrder.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvOrder.setAdapter(adapter = new BaseRecyclerAdapter<BaseEntity, BaseViewHolder>(this) {
            @Override
            public int getItemLayout(int viewType) {
                if (viewType == 1) {
                    return R.layout.sharemall_item_order_details_address;
                }
                if (viewType == 3) {
                    return R.layout.sharemall_item_fill_order_auth;
                }
                return R.layout.sharemall_item_order_details;
            }

            @Override
            public int getItemViewType(int position) {
                if (adapter.getItem(position) instanceof AddressEntity) {
                    return 1;
                }
                if (adapter.getItem(position) instanceof ShopCartEntity) {
                    return 2;
                }
                if (adapter.getItem(position) instanceof IdCardEntity) {
                    return 3;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<BaseEntity>(binding) {
                    @Override
                    public void bind(BaseEntity bean) {
                        super.bind(bean);
                        if (getBinding() instanceof ShopCartItemBinding2) {
                            ShopCartItemBinding2 cartItemBinding = (ShopCartItemBinding2) getBinding();
                            // Remark edits go straight into the cart, where submit reads them; the
                            // counter shows the length out of 140.
                            cartItemBinding.quantityEdit.setText(getCartItem().getRemark());
                            cartItemBinding.settleText.setText(getCartItem().getRemark().length() + "/140");
                            cartItemBinding.quantityEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    getCartItem().setRemark(cartItemBinding.quantityEdit.getText().toString());
                                    cartItemBinding.settleText.setText(getCartItem().getRemark().length() + "/140");
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            cartItemBinding.goodsRecycler.setLayoutManager(new LinearLayoutManager(context));
                            // Nested list of the cart's goods. This local adapter shadows the
                            // activity's adapter only inside bind.
                            BaseRecyclerAdapter<GoodsDetailedEntity, BaseViewHolder> adapter = new BaseRecyclerAdapter<GoodsDetailedEntity, BaseViewHolder>(FillOrderActivity.this.getContext()) {
                                @Override
                                public int getItemLayout(int viewType) {
                                    return R.layout.sharemall_item_fill_order_goods;
                                }

                                @Override
                                public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                                    return new BaseViewHolder(binding) {};
                                }
                            };
                            cartItemBinding.goodsRecycler.setAdapter(adapter);
                            adapter.setItems(((ShopCartEntity) bean).getList());
                        }else if (getBinding() instanceof IdCardFormBaseBinding) {
                            IdCardFormBaseBinding formBinding = (IdCardFormBaseBinding) getBinding();
                            formBinding.cardNameInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Typing writes straight into idCard, which the pay button
                                    // then validates.
                                    idCard.setCard_name(formBinding.cardNameInput.getText().toString());
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            formBinding.cardNoInput.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    idCard.setCard_no(formBinding.cardNoInput.getText().toString());
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                        }
                    }

                    // Reads from the activity's list adapter at this holder's position.
                    private ShopCartEntity getCartItem() {
                        return (ShopCartEntity) adapter.getItem(position);
                    }


                    @Override
                    public void doClick(View v) {
                        super.doClick(v);
                        if (v.getId() == R.id.cl_address) {
                            openAddressChoice();
                        } else if (v.getId() == R.id.tv_no_address) {
                            // Adding an address returns through the same 4389 request as choosing
                            // one.
                            IntentUtils.startActivityForResult(FillOrderActivity.this.getActivity(), AddressAddActivity.class, 4389, null);
                        } else if (v.getId() == R.id.rl_invoice) {
                            Bundle bundle = new Bundle();
                            if (getCartItem().getInvoice() != null) {
                                bundle.putSerializable("invoice_entity", getCartItem().getInvoice());
                            }
                            // Remembered so that onActivityResult knows which cart receives the
                            // invoice.
                            selectedPosition = position;
                            IntentUtils.startActivityForResult(FillOrderActivity.this.getActivity(), InvoiceActivity.class, 4387, bundle);
                        } else if (v.getId() == R.id.rl_coupon) {
                            // Opens the shop coupon dialog over the cart's eligible sum and its
                            // prepared list. Choosing a coupon redraws the list and reprices,
                            // which can drop an order coupon whose threshold no longer holds.
                            CouponDialog.newInstance(getCartItem().getChoiceCoupon(),
                                    getCartItem().getAvailableSumPrice(), getCartItem().getCouponList())
                                    .setOnCouponSelectListener(new CouponDialog.OnCouponSelectListener() {
                                        @Override
                                        public void onSelect(MineCouponEntity item) {
                                            getCartItem().setChoiceCoupon(item);
                                            adapter.notifyDataSetChanged();
                                            refreshPrices();
                                        }
                                    }).show(getSupportFragmentManager(), FillOrderActivity.this.TAG);
                        }
                    }
                };
            }
        });
    }

    @Override
    protected void initData() {
        shopCarts = (ArrayList<ShopCartEntity>) getIntent().getSerializableExtra("shop_carts");
        // Without carts, a toast is shown and the screen closes before any request is made.
        if (ListUtils.isEmpty(shopCarts)) {
            ToastUtils.show(R.string.sharemall_no_commodity_information);
            finish();
            return;
        }
        for (ShopCartEntity shopcar : shopCarts) {
            // The copy is taken before this loop sets sums and postage, which is why findShopCart
            // looks up the original.
            availableShopCarts.add(SerializeUtil.deepCopy(shopcar));
            int goodsNum = 0;
            float filterPrice = 0.0f;
            float unfilteredPrice = 0.0f;
            for (GoodsDetailedEntity goods : shopcar.getList()) {
                // The cart's postage rises to its highest goods postage: goods of 5 and 8 on a
                // cart of 6 leave 8.
                if (ListUtils.toFloat(goods.getPostage()) > ListUtils.toFloat(shopcar.getPostage())) {
                    shopcar.setPostage(goods.getPostage());
                }
                goodsNum += ListUtils.toFloat(goods.getNum());
                // Goods of item type 4, or in an activity, count toward the cart total but not
                // toward coupons. For example, 100 of normal goods plus 30 of activity goods give
                // sumPrice 130, availableSumPrice 100 and disabledSumPrice 30.
                if (goods.getItem_type() == 4 || goods.getActivity_type() != 0) {
                    unfilteredPrice += ListUtils.toFloat(goods.getRealPrice()) * ListUtils.toFloat(goods.getNum());
                } else {
                    filterPrice += ListUtils.toFloat(goods.getRealPrice()) * ListUtils.toFloat(goods.getNum());
                }
                // One ID covers the whole order, however many goods have is_abroad 1.
                if (goods.getIs_abroad() == 1 && idCard == null) {
                    idCard = new IdCardEntity();
                }

                expressFee.getItem_list().add(new FillExpressFeeEntity.ItemListBean(goods.getItem_id(), goods.getNum()));
            }
            shopcar.setGoodsNum(goodsNum);
            shopcar.setSumPrice(filterPrice + unfilteredPrice);
            shopcar.setDisabledSumPrice(unfilteredPrice);
            shopcar.setAvailableSumPrice(filterPrice);
            postageTotal += ListUtils.toFloat(shopcar.getPostage());
        }

        // Turns false when any goods has item type 4, which skips loading wallet info.
        boolean may_buy_vip = true;

        ListIterator<ShopCartEntity> iterator = availableShopCarts.listIterator();
        while (iterator.hasNext()) {
            ShopCartEntity shopcar = iterator.next();
            ListIterator<GoodsDetailedEntity> goodsIterator = shopcar.getList().listIterator();

            while (goodsIterator.hasNext()) {
                GoodsDetailedEntity goodsItem = goodsIterator.next();
                if (goodsItem.getItem_type() == 4 || goodsItem.getActivity_type() != 0) {
                    goodsIterator.remove();

                    if(goodsItem.getItem_type() == 4){
                        may_buy_vip = false;
                    }
                }
            }
            // Carts left with no eligible goods are dropped, so an empty availableShopCarts means
            // no order coupons and no points row.
            if (ListUtils.isEmpty(shopcar.getList())) {
                iterator.remove();
            }
        }

        // First price pass, before any request has returned.
        refreshPrices();
        loadCoupons();
        loadMycoin();
        if (may_buy_vip) {
            loadVipInfo();
        }

    }

    /**
     * A returned address replaces row 0, and an empty entity is used when none came back. Postage
     * and delivery are then requested again, even for an empty address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4389) {
                AddressEntity addressEntity = (AddressEntity) data.getSerializableExtra("address_entity");
                if (addressEntity == null) {
                    addressEntity = new AddressEntity();
                }
                address = addressEntity;
                adapter.replaceItem(0, addressEntity);
                loadExpressFee();
            } else if (requestCode == 4387) {
                // An invoice result goes to the cart at selectedPosition; missing data clears that
                // cart's invoice.
                ShopCartEntity shopCar = (ShopCartEntity) adapter.getItem(selectedPosition);
                shopCar.setInvoice(data != null ? (InvoiceEntity) data.getSerializableExtra("invoice_entity") : null);
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole life of the screen to receive WXPayResultEvent, and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * WeChat results arrive as an event: errCode 0 counts as success, and any other value counts
     * as failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWXPayResult(WXPayResultEvent event) {
        hideProgress();
        openPayResult(event.errCode == 0);
    }
}

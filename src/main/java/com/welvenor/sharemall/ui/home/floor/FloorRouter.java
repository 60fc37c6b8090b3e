/*
 * Turns a tapped floor entry into navigation by switching on its numeric type. The targets are a
 * product, a category, a store, hot or new goods, a web page, another floor page, the buy or vip
 * page, the brand page and sign-in. Most types pass the entry's param as the extra the target
 * screen reads. Types 1, 2, 3, 7 and 8 show a toast instead of navigating when param is empty. The
 * shop id argument is used only by type 2, and one shared instance is reached through getInstance.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.welvenor.baselibrary.utils.BundleBuilder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.sharemall.ui.category.CategoryGoodsActivity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;
import com.welvenor.sharemall.ui.home.BrandActivity;
import com.welvenor.sharemall.ui.home.BuyAndVipActivity;
import com.welvenor.sharemall.ui.home.FloorActivity;
import com.welvenor.sharemall.ui.home.SignInActivity;
import com.welvenor.sharemall.ui.store.StoreDetailActivity;

/**
 * 楼层路由
 */
public class FloorRouter {

    /**
     * Type values with no case, such as 6 or anything above 13, match nothing in the switch, so
     * the method returns without navigating.
     */
    public void routeFloorItem(Context context, NewFloorEntity.FloorDataBean item, String shopId) {
        switch (item.getType()) {
            case 1:
                if (TextUtils.isEmpty(item.getParam())) {
                    ToastUtils.show(context.getString(R.string.sharemall_unallocated_goods));
                } else {
                    IntentUtils.startActivity(context, GoodDetailPageActivity.class,
                            new BundleBuilder().putAndBuild("item_id", item.getParam()));
                }
                break;
            case 2:
                if (TextUtils.isEmpty(item.getParam())) {
                    ToastUtils.show(context.getString(R.string.sharemall_unallocated_goods_list));
                } else {
                    // The category id comes from param, the store id from the shopId argument, and
                    // the entry title becomes the category name.
                    IntentUtils.startActivity(context, CategoryGoodsActivity.class, new BundleBuilder()
                            .put("category_mc_id", item.getParam())
                            .put("store_id", shopId)
                            .putAndBuild("category_mc_name", item.getTitle()));
                }
                break;
            case 3:
                if (TextUtils.isEmpty(item.getParam())) {
                    ToastUtils.show(context.getString(R.string.sharemall_unallocated_store));
                } else {
                    IntentUtils.startActivity(context, StoreDetailActivity.class,
                            new BundleBuilder().putAndBuild("store_id", item.getParam()));
                }
                break;
            case 4:
            case 5:
                Bundle bundle = new Bundle();
                // Type 4 sets the hot-goods flag and type 5 the new-goods flag, each to "1", and
                // the category name is the matching localized label. Unlike the cases above, an
                // empty param still navigates, just without a store_id.
                bundle.putString(item.getType() == 4 ? "category_mc_hot_goods" : "category_mc_new_goods", "1");
                bundle.putString("category_mc_name", context.getString(item.getType() == 4 ?
                        R.string.sharemall_hot_commodity : R.string.sharemall_new_arrivals));
                if (!TextUtils.isEmpty(item.getParam())) {
                    bundle.putString("store_id", item.getParam());
                }
                IntentUtils.startActivity(context, CategoryGoodsActivity.class, bundle);
                break;
            case 7:
            case 8:
                if (TextUtils.isEmpty(item.getParam())) {
                    ToastUtils.show(context.getString(R.string.sharemall_unallocated_page));
                } else {
                    // The bundle variable is declared in the case 4/5 block but shares the switch
                    // scope. Its initializer does not run when control jumps straight to case 7 or
                    // 8, so it must be assigned again here.
                    bundle = new Bundle();
                    if (item.getType() == 7) {
                        // Only type 7 passes a title, falling back to the generic detail string
                        // when the entry's title is empty.
                        bundle.putString("webview_title", TextUtils.isEmpty(item.getTitle()) ?
                                context.getString(R.string.sharemall_detail) : item.getTitle());
                    }
                    // Type 7 sends webview_type 3 and type 8 sends 2; both carry param as the
                    // content.
                    bundle.putInt("webview_type", item.getType() == 7 ? 3 : 2);
                    bundle.putString("webview_content", item.getParam());
                    IntentUtils.startActivity(context, BaseWebviewActivity.class, bundle);
                }
                break;
            case 9:
                // There is no empty check here, so param is forwarded as it is, even when empty.
                IntentUtils.startActivity(context, FloorActivity.class,
                        "param", item.getParam());
                break;
            case 10:
                // Types 10 and 12 open the same screen and differ only in is_buy: "1" for 10 and
                // "0" for 12.
                IntentUtils.startActivity(context, BuyAndVipActivity.class,
                        "is_buy", "1");
                break;
            case 11:
                IntentUtils.startActivity(context, BrandActivity.class);
                break;
            case 12:
                IntentUtils.startActivity(context, BuyAndVipActivity.class,
                        "is_buy", "0");
                break;
            case 13:
                IntentUtils.startActivity(context, SignInActivity.class);
                break;
        }
    }

    /**
     * The nested Holder class is initialised on first use, so the instance is created lazily and,
     * by JVM class-initialisation rules, only once even across threads.
     */
    public static FloorRouter getInstance() {
        return FloorRouter.Holder.INSTANCE;
    }

    private static class Holder {
        private static final FloorRouter INSTANCE = new FloorRouter();
    }
}

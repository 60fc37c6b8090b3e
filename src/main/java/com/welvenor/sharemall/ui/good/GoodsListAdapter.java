/*
 * Shows a list of goods in a recycler, one row layout for every item, and opens the goods detail
 * screen when a row is clicked. Each holder copies the adapter's distributor flag into its binding
 * before binding the item, so a row's share control follows the role in the cached user info. A
 * click on the tv_extend view opens the detail screen on tab 1, and any other click opens it with
 * only the item id.
 */
package com.welvenor.sharemall.ui.good;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.welvenor.baselibrary.R;
import com.welvenor.baselibrary.utils.BundleBuilder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.data.cache.CacheManager;
import com.welvenor.baselibrary.data.entity.EmptyLayoutEntity;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.widget.XERecyclerView;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.data.entity.user.ShareMallUserInfoEntity;
import com.welvenor.sharemall.databinding.GoodsListItemBindingBase;

public class GoodsListAdapter extends BaseRecyclerAdapter<GoodsListEntity, BaseViewHolder> {

    /**
     * True for any nonzero role in the cached user info. A field initializer runs in the
     * constructor that calls super, so every construction path sets this flag.
     */
    private boolean distributor = CacheManager.get(ShareMallUserInfoEntity.class).getRole() != 0;

    public GoodsListAdapter(Context context) {
        this(context, null);
    }

    public GoodsListAdapter(Context context, XERecyclerView recyclerView) {
        // With no empty layout given, the base library's no-data layout is used, with a
        // goods-empty image and a no-goods message.
        this(context, recyclerView, R.layout.baselib_include_no_data_view2,
                new EmptyLayoutEntity(com.welvenor.sharemall.R.mipmap.sharemall_ic_goods_empty,
                        context.getString(com.welvenor.sharemall.R.string.sharemall_no_goods)));
        distributor = CacheManager.get(ShareMallUserInfoEntity.class).getRole() != 0;
    }

    public GoodsListAdapter(Context context, XERecyclerView recyclerView, @LayoutRes int empty_layout, EmptyLayoutEntity entity) {
        super(context, recyclerView, empty_layout, entity);
    }

    @Override
    public int getItemLayout(int viewType) {
        return com.welvenor.sharemall.R.layout.sharemall_item_goods_other;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new BaseViewHolder<GoodsListEntity>(binding) {

            @Override
            public void bind(GoodsListEntity item) {
                // Set before super.bind, so the flag is already in the binding when the item is
                // bound.
                getItemBinding().setShareShow(distributor);
                super.bind(item);
            }

            @Override
            public ViewDataBinding getBinding() {
                return getItemBinding();
            }

            public GoodsListItemBindingBase getItemBinding() {
                return (GoodsListItemBindingBase) super.getBinding();
            }

            @Override
            public void doClick(View v) {
                super.doClick(v);
                // super.doClick runs first. The clicked view's id then picks the extras: tv_extend
                // sends current_tab 1 in the bundle along with the item_id of the row at position.
                if (v.getId() == com.welvenor.sharemall.R.id.tv_extend) {
                    IntentUtils.startActivity(context, GoodDetailPageActivity.class, new BundleBuilder().putString("item_id", getItem(position)
                            .getItem_id()).putInt("current_tab", 1));
                } else {
                    IntentUtils.startActivity(context, GoodDetailPageActivity.class, "item_id", getItem(position).getItem_id());
                }

            }
        };
    }
}

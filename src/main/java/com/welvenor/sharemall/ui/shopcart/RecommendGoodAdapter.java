/*
 * Lists recommended goods with a single item layout, and a click on a row opens that good's detail
 * page with its item_id. Holders are anonymous BaseViewHolder subclasses that bind with the base
 * behaviour and expose the binding as GoodsItemBinding.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.good.CommendGoodEntity;
import com.welvenor.sharemall.databinding.GoodsItemBinding;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;

public class RecommendGoodAdapter extends BaseRecyclerAdapter<CommendGoodEntity, BaseViewHolder> {

    public RecommendGoodAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_recommend_good;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding binding) {
        return new BaseViewHolder<CommendGoodEntity>(binding) {
            @Override
            public void bind(CommendGoodEntity commendGoodEntity) {
                super.bind(commendGoodEntity);
            }

            @Override
            public ViewDataBinding getBinding() {
                // getBinding goes through getGoodsBinding, which casts the base binding, so
                // callers get the same object typed as GoodsItemBinding.
                return getGoodsBinding();
            }

            public GoodsItemBinding getGoodsBinding() {
                return (GoodsItemBinding) super.getBinding();
            }

            @Override
            public void doClick(View view) {
                super.doClick(view);
                // The item is looked up by the holder's position at the moment of the click.
                IntentUtils.startActivity(RecommendGoodAdapter.this.context, GoodDetailPageActivity.class,"item_id",
                        RecommendGoodAdapter.this.getItem(position).getItem_id());
            }
        };
    }
}

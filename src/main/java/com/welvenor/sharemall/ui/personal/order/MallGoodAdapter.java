/*
 * Shows a list of goods entities in one fixed item layout and opens the goods detail page when a
 * row is clicked. The holder runs the base click handling first, then passes the clicked entity's
 * item id to the detail activity under the "item_id" key.
 */
package com.welvenor.sharemall.ui.personal.order;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.widget.XERecyclerView;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.GoodsItemBinding;
import com.welvenor.sharemall.data.entity.good.GoodsListEntity;
import com.welvenor.sharemall.ui.good.GoodDetailPageActivity;

public class MallGoodAdapter extends BaseRecyclerAdapter<GoodsListEntity, BaseViewHolder> {

    public MallGoodAdapter(Context context, XERecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.sharemall_item_mall_good;
    }

    @Override
    public BaseViewHolder createItemHolder(ViewDataBinding b) {
        return new BaseViewHolder<GoodsListEntity>(b) {
            @Override
            public GoodsItemBinding getBinding() {
                return (GoodsItemBinding) super.getBinding();
            }

            @Override
            public void doClick(View view) {
                super.doClick(view);
                // The entity is looked up through the holder's position field at click time, so
                // the id comes from whatever item that row holds when it is tapped.
                IntentUtils.startActivity(context, GoodDetailPageActivity.class, "item_id",
                        getItem(position).getItem_id());
            }
        };
    }
}

/*
 * Fills a product floor made of a title row and a vertical list. The parsed floor type chooses the
 * title text and whether the row shows. It also chooses between a shop list fed from shops_list
 * and a goods list fed from goods_data. Margins come from the entity's top and bottom values. The
 * bind and unbind overrides only forward the cast root.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.ResourceUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.ui.good.GoodsListAdapter;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class ProductFloor extends BaseFloor {

    @Override
    public void postBindView(@NonNull View root) {
        com_bindProducts((LinearLayout) root);
    }

    public void com_bindProducts(@NonNull LinearLayout root) {
        LinearLayout ll_title = root.findViewById(R.id.ll_title);
        TextView tv_title = root.findViewById(R.id.tv_title);
        MyRecyclerView rv_floor = root.findViewById(R.id.rv_floor);
        // The title row's own margins are reset to zero before the root's margins are applied.
        applyMargins(ll_title, 0);

        NewFloorEntity model = JSON.parseObject(extras.toString(), NewFloorEntity.class);
        applyMargins(root, DensityUtils.dp2px(model.getTop()), DensityUtils.dp2px(model.getBottom()));
        // The row is made visible first, so a row hidden by an earlier bind of this root shows
        // again. Types other than 6, 7, 8 and 10 keep whatever text the title view already had.
        ll_title.setVisibility(View.VISIBLE);
        switch (getFloorType(model)) {
            case 6:
                tv_title.setText(ResourceUtils.getString(R.string.sharemall_hot_commodity));
                break;
            case 7:
                tv_title.setText(ResourceUtils.getString(R.string.sharemall_new_arrivals));
                break;
            case 8:
                tv_title.setText(ResourceUtils.getString(R.string.sharemall_recommend_shop));
                // falls through: the title row is hidden for this type as well
            case 10:
                ll_title.setVisibility(View.GONE);
                break;
        }

        rv_floor.setLayoutManager(new LinearLayoutManager(root.getContext()));
        // Only type 8 lists shops; every other type, including 10, lists goods.
        if (getFloorType(model) == 8) {
            ShopListAdapter adapter = new ShopListAdapter(root.getContext());
            rv_floor.setAdapter(adapter);
            // A null or empty list leaves the new adapter with no items.
            if (!ListUtils.isEmpty(model.getShops_list()))
                adapter.setItems(model.getShops_list());
        } else {
            GoodsListAdapter adapter = new GoodsListAdapter(root.getContext());
            rv_floor.setAdapter(adapter);
            if (!ListUtils.isEmpty(model.getGoods_data()))
                adapter.setItems(model.getGoods_data());
        }
    }

    @Override
    public void unbindView(@NonNull View root) {
        com_unbindProducts((LinearLayout) root);
    }

    public void com_unbindProducts(@NonNull LinearLayout root) {
        super.unbindView(root);

    }

    @Override
    public void bindView(@NonNull View root) {
        com_attachProducts((LinearLayout) root);
    }

    public void com_attachProducts(@NonNull LinearLayout root) {
        super.bindView(root);

    }


}

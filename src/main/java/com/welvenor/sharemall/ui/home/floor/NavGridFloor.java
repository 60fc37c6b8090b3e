/*
 * Builds a navigation grid floor. The extras are parsed into a NewFloorEntity, and margins come
 * from its top and bottom values. A recycler view on a white background shows each floor_data
 * entry with the home nav item layout. The column count depends on how many entries there are, and
 * tapping a cell opens that entry through openFloorItem. The bind and unbind overrides only
 * forward the cast root.
 */
package com.welvenor.sharemall.ui.home.floor;

import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.welvenor.baselibrary.ui.BaseRecyclerAdapter;
import com.welvenor.baselibrary.ui.BaseViewHolder;
import com.welvenor.baselibrary.utils.DensityUtils;
import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.floor.NewFloorEntity;
import com.welvenor.sharemall.widget.MyRecyclerView;

public class NavGridFloor extends BaseFloor {

    @Override
    public void unbindView(@NonNull View root) {
        com_unbindNavGrid((MyRecyclerView) root);
    }

    public void com_unbindNavGrid(@NonNull MyRecyclerView root) {
        super.unbindView(root);

    }

    @Override
    public void bindView(@NonNull View root) {
        com_attachNavGrid((MyRecyclerView) root);
    }

    public void com_attachNavGrid(@NonNull MyRecyclerView root) {
        super.bindView(root);

    }

    @Override
    public void postBindView(@NonNull View root) {
        com_bindNavGrid((MyRecyclerView) root);
    }

    public void com_bindNavGrid(@NonNull MyRecyclerView root) {
        NewFloorEntity entity = JSON.parseObject(extras.toString(), NewFloorEntity.class);
        applyMargins(root, DensityUtils.dp2px(entity.getTop()), DensityUtils.dp2px(entity.getBottom()));
        // more than eight entries are laid out in five columns
        GridLayoutManager manager = new GridLayoutManager(root.getContext(), ListUtils.isEmpty(entity.getFloor_data())
                || entity.getFloor_data().size() <= 8 ? 4 : 5);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutManager(manager);
        // A new anonymous adapter is created on each bind, and it captures this bind's entity for
        // the click lookup.
        BaseRecyclerAdapter<NewFloorEntity.FloorDataBean, BaseViewHolder> adapter = new BaseRecyclerAdapter<NewFloorEntity.FloorDataBean, BaseViewHolder>(root.getContext()) {
            @Override
            public int getItemLayout(int viewType) {
                return R.layout.sharemall_item_home_nav;
            }

            @Override
            public BaseViewHolder createItemHolder(ViewDataBinding binding) {
                return new BaseViewHolder<NewFloorEntity.FloorDataBean>(binding) {
                    @Override
                    public void doClick(View v) {
                        super.doClick(v);
                        // The holder's position indexes straight into floor_data, which lines up
                        // because the same list is handed to setItems.
                        openFloorItem(v.getContext(), entity.getFloor_data().get(position));
                    }
                };
            }
        };
        root.setAdapter(adapter);
        // With no entries, setItems is skipped and the adapter stays empty.
        if (!ListUtils.isEmpty(entity.getFloor_data()))
            adapter.setItems(entity.getFloor_data());
    }
}

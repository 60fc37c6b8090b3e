package com.welvenor.sharemall.ui.category;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.FragmentGoodsBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

/**
 * The goods of one category, or the hot or new goods, optionally of one store: the extras
 * "category_mc_id", "category_mc_hot_goods", "category_mc_new_goods" and "store_id" go to
 * FilterGoodsFragment, "category_mc_name" is the title.
 */
public class CategoryGoodsActivity extends BaseSkinActivity<FragmentGoodsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_category_goods;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getIntent().getStringExtra("category_mc_name"));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl_fragment_goods, FilterGoodsFragment.newInstance(
                        getIntent().getStringExtra("category_mc_id"),
                        getIntent().getStringExtra("category_mc_hot_goods"),
                        getIntent().getStringExtra("category_mc_new_goods"),
                        getIntent().getStringExtra("store_id")))
                .commitAllowingStateLoss();
    }
}

package com.welvenor.sharemall.ui.shopcart;

import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.FragmentContainerBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

/**
 * The cart as a screen of its own (from goods detail): hosts ShopCartFragment, which shows its
 * back icon when it finds itself inside this activity.
 */
public class ShopCartActivity extends BaseSkinActivity<FragmentContainerBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_fragment;
    }

    @Override
    protected void initView() {
        // The fragment brings its own title bar, so the container's one is hidden.
        ((View) findViewById(R.id.rl_title_bar).getParent()).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment, new ShopCartFragment())
                .commitAllowingStateLoss();
    }
}

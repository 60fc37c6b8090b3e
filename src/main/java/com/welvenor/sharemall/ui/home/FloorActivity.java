/*
 * Hosts a HomeCategoryFragment for the key passed in the "param" extra, or closes at once with a
 * no-data toast when that key is missing or empty.
 */
package com.welvenor.sharemall.ui.home;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.FragmentContainerBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

public class FloorActivity extends BaseSkinActivity<FragmentContainerBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_fragment;
    }

    @Override
    protected void initView() {

        String key = getIntent().getStringExtra("param");
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show(R.string.sharemall_no_data);
            finish();
            // Returning right after finish keeps the fragment transaction from running without a
            // key.
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        trans.replace(R.id.fl_fragment, HomeCategoryFragment.newInstance(key, null));
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // cost that it may be lost on restore.
        trans.commitAllowingStateLoss();
    }

    @Override
    protected void refreshComplete() {

    }
}

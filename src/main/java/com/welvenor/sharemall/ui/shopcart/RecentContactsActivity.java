/*
 * Container screen whose only content is RecentContactsFragment, created from its class name and
 * added into the fl_recent_contacts frame when initData runs; initView only sets the title from
 * the system-notification string.
 */
package com.welvenor.sharemall.ui.shopcart;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityRecentContactsBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

/**
 * 最新联系人列表
 */
public class RecentContactsActivity extends BaseSkinActivity<ActivityRecentContactsBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_recent_contacts;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_system_notify));
    }

    @Override
    protected void initData() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = Fragment.instantiate(this, RecentContactsFragment.CLASS_NAME);
        fragmentTransaction.add(R.id.fl_recent_contacts, fragment);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but the addition can then be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}

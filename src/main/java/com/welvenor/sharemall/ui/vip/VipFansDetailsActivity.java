/*
 * Shows one fan's details from the serializable "fansDetails" extra and closes with a toast if
 * that extra is missing. Two tabs, order and rebate records and browse records, are built from
 * VipFansOrderFragment and VipFansBrowseFragment, each created with the fan's uid.
 */
package com.welvenor.sharemall.ui.vip;

import android.support.v4.app.Fragment;

import com.welvenor.baselibrary.utils.ToastUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.vip.MyVIPMemberEntity;
import com.welvenor.sharemall.databinding.VipMemberBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

import java.util.ArrayList;

/**
 * 会员中心、我的社群粉丝详情
 */
public class VipFansDetailsActivity extends BaseSkinActivity<VipMemberBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_vip_fans_details;
    }

    @Override
    protected void initView() {
        getTvTitle().setText(R.string.sharemall_fans_details);
        MyVIPMemberEntity entity = (MyVIPMemberEntity) getIntent().getSerializableExtra("fansDetails");
        if (entity == null) {
            ToastUtils.show(R.string.sharemall_no_data);
            finish();
            return;
        }
        // Fragment order must match the order of the tab titles passed below.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(VipFansOrderFragment.newInstance(entity.getUid()));
        list.add(VipFansBrowseFragment.newInstance(entity.getUid()));
        binding.tabLayout.setViewPager(binding.viewPager, new String[]{
                getString(R.string.sharemall_order_and_rebate),
                getString(R.string.sharemall_browse_record)
        }, this, list);
        // Binds the member to the layout, and executePendingBindings applies it immediately rather
        // than on the next frame.
        binding.setMember(entity);
        binding.executePendingBindings();

    }

    @Override
    protected void initData() {

    }

}

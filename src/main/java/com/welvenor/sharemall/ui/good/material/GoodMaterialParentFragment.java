/*
 * Switches between two GoodMaterialFragment tabs for one good through two checkable buttons:
 * rb_material opens type 1, the other button type 2. Each child is created on its button's first
 * check, kept in that button's tag, and afterwards only hidden and shown. onCheckedChanged sets
 * isMyMaterial and shows the checked tab, or hides the tab whose button was unchecked.
 */
package com.welvenor.sharemall.ui.good.material;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;

import com.welvenor.baselibrary.ui.BaseFragment;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.FragmentGoodMaterialParentBinding;

public class GoodMaterialParentFragment extends BaseFragment<FragmentGoodMaterialParentBinding> implements CompoundButton.OnCheckedChangeListener {

    public static GoodMaterialParentFragment newInstance(String goodId) {
        Bundle args = new Bundle();
        GoodMaterialParentFragment fragment = new GoodMaterialParentFragment();
        args.putString("good_id", goodId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The button whose tab is showing. It is replaced on each switch.
     */
    private CompoundButton checkedButton;

    /**
     * 切换TAB
     */
    private void switchTab(CompoundButton checkedView) {
        // Unchecking the previous button, if it is still checked, fires onCheckedChanged(false),
        // which hides its fragment.
        if (checkedButton != null) {
            checkedButton.setChecked(false);
        }
        checkedButton = checkedView;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment fragment = (Fragment) checkedButton.getTag();
        if (fragment == null) {
            // Any button other than rb_material creates the type 2 tab.
            fragment = GoodMaterialFragment.newInstance(checkedButton.getId() == R.id.rb_material ? 1 : 2, goodId);
            checkedButton.setTag(fragment);
            ft.add(R.id.fl_content, fragment);
            ft.commitAllowingStateLoss();
        } else if (fragment.isHidden()) {
            ft.show(fragment);
            ft.commitAllowingStateLoss();
            fragment.onResume();
        }
    }

    /**
     * 隐藏TAB
     */
    private void hideTab(CompoundButton view) {
        if (view != null) {
            android.support.v4.app.FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            Fragment fragment = (Fragment) view.getTag();
            // Only a fragment that is currently showing is hidden.
            if (fragment != null && !fragment.isHidden()) {
                ft.hide(fragment);
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_fragment_good_material_parent;
    }

    @Override
    protected void initView() {
        binding.setCheckedListener(this);
        binding.executePendingBindings();
        // The listener is attached first, so this check runs onCheckedChanged and creates the
        // first tab.
        binding.rbMaterial.setChecked(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isShow) {
        if (isShow) {
            binding.setIsMyMaterial(compoundButton.getId() == R.id.rb_my_material);
            switchTab(compoundButton);
        } else {
            hideTab(compoundButton);
        }
    }

    private String goodId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.goodId = getArguments().getString("good_id");
        }
    }
}

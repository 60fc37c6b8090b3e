/*
 * Searches a store's goods by keyword and optional category, and leaves the results to a
 * FilterGoodsFragment. initData places that fragment, built from the intent's category and store
 * extras. Pressing the keyboard's search key with a non-blank keyword calls the fragment's
 * startSearch, and getKeyword exposes the current text. The category button opens
 * StoreCategoryActivity for a result, and a category id returned with RESULT_OK goes to the
 * fragment through setCategory.
 */
package com.welvenor.sharemall.ui.store;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welvenor.baselibrary.utils.ListUtils;
import com.welvenor.baselibrary.utils.BundleBuilder;
import com.welvenor.baselibrary.utils.IntentUtils;
import com.welvenor.baselibrary.utils.KeyboardUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.FragmentGoodsCategoryBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;
import com.welvenor.sharemall.ui.category.FilterGoodsFragment;

public class StoreSearchActivity extends BaseSkinActivity<FragmentGoodsCategoryBinding> {

    /**
     * Set in initData. searchGoods and onActivityResult both call into it, so they rely on
     * initData having run.
     */
    private FilterGoodsFragment filterFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_store_search;
    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        switch (view.getId()) {
            case R.id.tv_category:
                // Request code 0 is not checked in onActivityResult, so any OK result is treated
                // as a category choice.
                IntentUtils.startActivityForResult(this, StoreCategoryActivity.class, 0, new BundleBuilder()
                        .put("store_id", getIntent().getStringExtra("store_id")));
                break;
        }
    }

    @Override
    protected void initView() {
        binding.etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(binding.etKeyword);
                    // A blank or whitespace-only keyword consumes the key press without starting a
                    // search.
                    if (ListUtils.isEmpty(binding.etKeyword.getText().toString().trim())) {
                        return true;
                    }
                    searchGoods();
                    // Returning true marks the search action as handled. Other editor actions
                    // return false and get the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rl_fragment_goods, filterFragment = FilterGoodsFragment.newInstance(getIntent().getStringExtra("category_mc_id")
                , getIntent().getStringExtra("category_mc_hot_goods")
                , getIntent().getStringExtra("category_mc_new_goods")
                , getIntent().getStringExtra("store_id")));
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, though the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

    }

    private void searchGoods() {
        KeyboardUtils.hideKeyboard(binding.etKeyword);
        // Moves the cursor after the last character of the keyword.
        binding.etKeyword.setSelection(getKeyword().length());
        filterFragment.startSearch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A choice of all goods comes back as an empty id, which is passed on unchanged.
            filterFragment.setCategory(data.getStringExtra("category_mc_id"));
        }
    }

    public String getKeyword() {
        // Returns the raw text without trimming, unlike the blank check in the editor listener.
        return binding.etKeyword.getText().toString();
    }
}

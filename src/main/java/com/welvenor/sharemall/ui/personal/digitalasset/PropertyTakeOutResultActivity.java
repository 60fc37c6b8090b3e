/*
 * Shows a result screen whose title and message are chosen by the SUCCESS_TYPE extra, and returns
 * a result to the caller when the finish button is tapped.
 */
package com.welvenor.sharemall.ui.personal.digitalasset;

import android.content.Intent;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.ActivityPropertyTakeOutResultBinding;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

public class PropertyTakeOutResultActivity extends BaseSkinActivity<ActivityPropertyTakeOutResultBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_property_take_out_result;
    }

    @Override
    protected void initView() {
        // Without intent extras the screen keeps its layout defaults. A missing SUCCESS_TYPE reads
        // as 0, and values outside 0 to 3 also leave the defaults in place.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getInt("SUCCESS_TYPE", 0) == 0) {
                getTitleView().setText(getString(R.string.sharemall_take_out_result));
                binding.setResultText(getString(R.string.sharemall_take_out_success));
            } else if (getIntent().getExtras().getInt("SUCCESS_TYPE", 0) == 1) {
                getTitleView().setText(getString(R.string.sharemall_transfer_accounts_result));
                binding.setResultText(getString(R.string.sharemall_transfer_accounts_success));
            } else if (getIntent().getExtras().getInt("SUCCESS_TYPE", 0) == 2){
                getTitleView().setText(getString(R.string.sharemall_sale_result));
                binding.setResultText(getString(R.string.sharemall_sale_success));
            } else if (getIntent().getExtras().getInt("SUCCESS_TYPE", 0) == 3) {
                getTitleView().setText(getString(R.string.sharemall_buy_result));
                binding.setResultText(getString(R.string.sharemall_buy_success));
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void doClick(View view) {
        super.doClick(view);
        if (view.getId() == R.id.tv_finish) {
            Intent intent1 = new Intent();
            intent1.putExtra("result", true);
            // Returns result code 10001 with "result" set to true, so the calling screen can tell
            // the flow was closed through this button.
            setResult(10001, intent1);
            finish();
        }
    }
}

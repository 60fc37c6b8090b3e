/*
 * Shows the tip passed under "refundTip" when it is not empty, and otherwise keeps the layout's
 * own text; the confirm button closes the screen.
 */
package com.welvenor.sharemall.ui.personal.refund;

import android.text.TextUtils;
import android.view.View;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.databinding.StatusBinding;
import com.welvenor.sharemall.data.event.OrderRefreshEvent;
import com.welvenor.sharemall.data.event.RefundUpdateEvent;
import com.welvenor.sharemall.ui.base.BaseSkinActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirmation shown after a refund step. Opening it posts RefundUpdateEvent and OrderRefreshEvent,
 * so the refund list and the order screens reload.
 */
public class RefundApplySuccessActivity extends BaseSkinActivity<StatusBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.sharemall_activity_refund_apply_success;
    }

    @Override
    public void doClick(View v) {
        super.doClick(v);
        // Only tv_confirm is handled; other clicks go to the base class alone.
        if(v.getId() == R.id.tv_confirm)
            finish();
    }


    @Override
    protected void initView() {
        getTvTitle().setText(getString(R.string.sharemall_commit_apply));
        String tip = getIntent().getStringExtra("refundTip");
        if(!TextUtils.isEmpty(tip)){
            mBinding.confirmText.setText(tip);
        }
        // The two events are posted when the view is set up, so listeners reload before the user
        // dismisses this screen.
        EventBus.getDefault().post(new RefundUpdateEvent());
        EventBus.getDefault().post(new OrderRefreshEvent());
    }

    /**
     * Left empty because the screen loads nothing.
     */
    @Override
    protected void initData() {

    }
    
}

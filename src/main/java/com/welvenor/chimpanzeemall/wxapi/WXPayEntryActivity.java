/*
 * Receives WeChat SDK payment callbacks. onCreate, onNewIntent and onStart each pass the current
 * intent to an IWXAPI built with the configured app id, and the API calls back into onReq or
 * onResp. A payment response is posted to the default EventBus as a WXPayResultEvent, and then the
 * activity closes.
 */
package com.welvenor.chimpanzeemall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.welvenor.baselibrary.utils.WeChatConfig;
import com.welvenor.sharemall.data.event.WXPayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 微信支付
        wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.getInstance().getAppId());
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the handleIntent call in onStart see this new intent
        // rather than the one that created the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are not acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "errCode = " + resp.errCode);

        // 5 为微信支付的回调类型
        if (resp.getType() == 5) {
            // Only errCode is passed on. Responses of any other type leave the activity open.
            EventBus.getDefault().post(new WXPayResultEvent(resp.errCode));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //微信支付
        wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.getInstance().getAppId());
        wxApi.handleIntent(getIntent(), this);
    }
}

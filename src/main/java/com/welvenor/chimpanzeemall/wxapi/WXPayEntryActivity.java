package com.welvenor.chimpanzeemall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.welvenor.baselibrary.utils.WeChatConfig;
import com.welvenor.sharemall.data.event.WXPayResultEvent;
import com.tencent.b.a.b.a;
import com.tencent.b.a.b.b;
import com.tencent.b.a.f.c;
import com.tencent.b.a.f.d;

/**
 * Receives payment responses, posts them to the event bus and closes itself.
 */
public class WXPayEntryActivity extends Activity implements d {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private c wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 微信支付
        wxApi = com.tencent.b.a.f.f.a(this, WeChatConfig.getInstance().getAppId());
        // The response comes in the launching intent, so it is handled as soon as the API object
        // exists.
        wxApi.a(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onStart handles getIntent() again, so getIntent() must return this newest intent and not
        // the launching one.
        setIntent(intent);
        wxApi.a(intent, this);
    }

    @Override
    public void a(a req) {
    }

    @Override
    public void a(b resp) {
        Log.d(TAG, "errCode = " + resp.a);

        // 5 为微信支付的回调类型
        if (resp.a() == 5) {
            // Only response type 5 (payment) is posted and ends the activity. Any other type
            // leaves it open.
            org.greenrobot.eventbus.c.a().c(new WXPayResultEvent(resp.a));
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //微信支付
        wxApi = com.tencent.b.a.f.f.a(this, WeChatConfig.getInstance().getAppId());
        wxApi.a(getIntent(), this);
    }
}

/*
 * Opens BaseWebviewActivity with title, type and content extras and inspects its WebView through
 * Robolectric's ShadowWebView. Type 2 must load the content as a URL. Type 3 must instead pass it
 * to loadDataWithBaseURL and load no URL. The title is set from the extra either way.
 */
package com.welvenor.sharemall.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.sharemall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The web screen titles itself from its extras and loads a URL (type 2) or HTML text. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebviewActivityTest {

    private static ShadowWebView web(BaseWebviewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.wv_web));
    }

    /**
     * The keys must match the ones the activity reads; a mismatched key would leave the title or
     * content unset.
     */
    private static BaseWebviewActivity open(int type, String content) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebviewActivity.class)
                .putExtra("webview_title", "用户协议")
                .putExtra("webview_type", type)
                .putExtra("webview_content", content);
        return Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
    }

    @Test
    public void typeTwoLoadsTheAddressAndOtherTypesShowTheText() {
        BaseWebviewActivity page = open(2, UrlConfig.BASE_URL + "agreement.html");
        assertEquals("用户协议", page.getTitleView().getText().toString());
        assertEquals(UrlConfig.BASE_URL + "agreement.html", web(page).getLastLoadedUrl());

        ShadowWebView html = web(open(3, "<p>条款</p>"));
        // A null last URL shows the HTML path loaded no address at all, not just the HTML in
        // addition.
        assertNull(html.getLastLoadedUrl());
        assertEquals("<p>条款</p>", html.getLastLoadDataWithBaseURL().data);
    }
}

/*
 * Checks the member tab's notices and classroom against the stub server. Opening a notice shows
 * its detail and sets its is_read flag on the server. The classroom leads through a class list and
 * an article list to a web page for the chosen article. setUp starts the server, logs in and opens
 * the member tab, and tearDown stops the server.
 */
package com.welvenor.sharemall.ui.vip;

import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.row;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welvenor.baselibrary.data.UrlConfig;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The member centre's notices and classroom articles. */
@RunWith(RobolectricTestRunner.class)
public class VipArticlesTest {

    private Activity main;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        main = ShopTestSupport.startLoggedIn();
        // The rows tapped below are on the member tab's page.
        tap(main.findViewById(R.id.rb_member));
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    @Test
    public void noticeOpensItsDetailAndIsRead() {
        tap(row(main.findViewById(R.id.rv_notice), "Order shipped"));
        // opened returns the activity that the tap started from main.
        Activity notice = opened(main);
        text(notice.findViewById(R.id.tv_notice_title), "Order shipped");
        // Notice 1703 ("Order shipped") is the third of the seed.
        assertTrue(ShopTestSupport.idleUntil(() ->
                ShopServer.store().collection("notices").get(2).getAsJsonObject().get("is_read").getAsInt() == 1));
    }

    @Test
    public void classroomLeadsThroughItsClassesToAnArticlePage() {
        tap(row(main.findViewById(R.id.rv_classes), "Member classroom"));
        Activity guide = opened(main);
        tap(row(guide.findViewById(R.id.rv_class), "Getting started"));
        Activity articles = opened(guide);
        tap(row(articles.findViewById(R.id.rv_content), "Your first share"));
        Activity article = opened(articles);
        // The article page's address is the base URL plus page/article-1801, passed in the
        // webview_content extra.
        assertEquals(UrlConfig.BASE_URL + "page/article-1801", article.getIntent().getStringExtra("webview_content"));
    }
}

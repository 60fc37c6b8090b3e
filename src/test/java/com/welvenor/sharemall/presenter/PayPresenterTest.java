/*
 * Drives PayPresenter against a LocalServer on the pay path and a PayScreen that records every
 * view callback, then polls until the expected number of callbacks appears. The Ali test checks
 * the form body sent, and that the result status changes once PayTask.setUserPays(true) is set.
 * The WeChat test checks its body and that two cases end the waiting through updateNoMore: a
 * success with no parameters, and an error answer, which also toasts its message. unpaid resets
 * the PayTask flag after each test, so a paying test cannot affect the next.
 */
package com.welvenor.sharemall.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.welvenor.baselibrary.ui.TestApplication;
import com.welvenor.sharemall.contract.PayContract;
import com.welvenor.sharemall.data.entity.order.PayResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Paying an order: the channel asked of the server, and the answer of the payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class PayPresenterTest {

    /** A pay screen that records what the presenter tells it. */
    public static class PayScreen extends RxAppCompatActivity implements PayContract.PayView {
        final List<PayResult> results = new ArrayList<>();
        final List<String> toasts = new ArrayList<>();
        /**
         * Counts updateNoMore calls; the WeChat test expects one per request, whether the answer
         * succeeded or failed.
         */
        int noMore;

        @Override
        public void showPayResult(PayResult result) {
            results.add(result);
        }

        @Override
        public void showToast(String message) {
            toasts.add(message);
        }

        @Override
        public void showWarning(String message) {
        }

        @Override
        public void updateNoMore() {
            noMore++;
        }
    }

    @After
    public void unpaid() {
        PayTask.setUserPays(false);
    }

    /**
     * Each of up to 500 rounds runs the main looper's pending tasks, so callbacks posted there
     * reach the screen, then sleeps 10 ms to let the server thread answer. That gives about 5
     * seconds before the final assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void alipayReportsTheUnpaidAnswerAndPaysOnlyWhenTheUserPays() throws Exception {
        try (LocalServer server = new LocalServer("pay/pay-api/app",
                body -> "{\"errcode\":0,\"errmsg\":\"\",\"data\":\"alipay-order\"}")) {
            PayScreen screen = Robolectric.buildActivity(PayScreen.class).create().get();
            PayPresenter presenter = new PayPresenter(screen);

            presenter.requestAliPay("A1");
            waitFor(() -> screen.results.size() == 1);
            // The recorded body is form-encoded, so it is decoded before it is compared with the
            // expected order id and channel.
            assertEquals("order_id=A1&channel=ALi", LocalServer.form(server.bodies.get(0)));
            assertEquals("6001", screen.results.get(0).getResultStatus());

            // From here PayTask reports the user paying, so the second request's status must
            // differ from the first one's.
            PayTask.setUserPays(true);
            presenter.requestAliPay("A2");
            waitFor(() -> screen.results.size() == 2);
            assertEquals("9000", screen.results.get(1).getResultStatus());
        }
    }

    @Test
    public void weChatAsksForWeChatParametersAndEndsWaitingWithoutThem() throws Exception {
        // The answer depends on the body: order W1 gets success with null data, and any other
        // order gets errcode 1 with its message.
        try (LocalServer server = new LocalServer("pay/pay-api/app", body -> body.contains("W1")
                ? "{\"errcode\":0,\"errmsg\":\"\",\"data\":null}"
                : "{\"errcode\":1,\"errmsg\":\"order closed\",\"data\":null}")) {
            PayScreen screen = Robolectric.buildActivity(PayScreen.class).create().get();
            PayPresenter presenter = new PayPresenter(screen);

            presenter.requestWeChatPay("W1");
            waitFor(() -> screen.noMore == 1);
            assertEquals("order_id=W1&channel=WeChat", LocalServer.form(server.bodies.get(0)));

            presenter.requestWeChatPay("W2");
            waitFor(() -> screen.toasts.size() == 1);
            assertEquals("order closed", screen.toasts.get(0));
            // A count of 2 shows that the error path also ends the waiting, and neither request
            // produced a PayResult.
            assertEquals(2, screen.noMore);
            assertTrue(screen.results.isEmpty());
        }
    }
}

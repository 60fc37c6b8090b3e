package com.welvenor.sharemall.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welvenor.sharemall.R;
import com.welvenor.sharemall.data.entity.AddressEntity;
import com.welvenor.sharemall.data.entity.StoreEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop's layouts inflate, through the runtime's mapper and the app's mappers, into the binding
 * each names: views found by tag and by id, included layouts and stubs bound, and a binding pass
 * writes its texts (with the format strings it passes ints and strings to) onto the views.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopBindingLayoutsTest {

    @Test
    public void layoutsInflateIntoTheirBindingsAndTheBindingsSetTheirViews() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);

        // Tagged views and views by id; the default address checks its box and says so.
        AddressItemBinding address = DataBindingUtil.inflate(inflater, R.layout.sharemall_item_address, null, false);
        AddressEntity entity = new AddressEntity();
        entity.setName("Li Lei");
        entity.setTel("13800000000");
        entity.setIs_top(1);
        address.setAddress(entity);
        address.executePendingBindings();
        assertEquals("Li Lei", address.nameText.getText().toString());
        assertEquals("13800000000", address.telText.getText().toString());
        assertTrue(address.checkBox.isChecked());
        assertEquals(activity.getString(R.string.sharemall_address_default), address.checkBox.getText().toString());
        assertNotNull(address.container);
        assertNotNull(address.dividerView);

        // An int goes into a %d format.
        StoreItemBinding store = DataBindingUtil.inflate(inflater, R.layout.sharemall_item_home_store, null, false);
        StoreEntity shop = new StoreEntity();
        shop.setSum_item(3);
        store.setStore(shop);
        store.executePendingBindings();
        assertEquals("共3件商品", store.totalText.getText().toString());

        // The title bar is bound as an include, with its own include (the status bar) inside.
        WebViewBinding web = DataBindingUtil.inflate(inflater, R.layout.sharemall_activity_webview, null, false);
        assertTrue(web.titleBarBinding instanceof StatusTitleBarBinding);
        TextView title = web.getRoot().findViewById(R.id.tv_title);
        assertTrue(title == web.titleBarBinding.tvSecondary);
        assertNotNull(web.webView);

        // A stub inflates its layout and binds it.
        RefundBinding refund = DataBindingUtil.inflate(inflater, R.layout.sharemall_activity_refund_detailed, null, false);
        assertFalse(refund.vsWaitDeal.isInflated());
        View waitDeal = refund.vsWaitDeal.getViewStub().inflate();
        assertTrue(refund.vsWaitDeal.getBinding() instanceof LayoutRefundDetailsWaitDealBinding);
        assertTrue(waitDeal == refund.vsWaitDeal.getRoot());
    }
}

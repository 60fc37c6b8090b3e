/*
 * Drives the member's member and fan lists, a fan's orders and browsing record, and the community
 * screen that sends a notice to ticked members. Data comes from the stub shop server, and row,
 * text and pageRow poll until what they seek shows, scrolling lists where needed. The two find
 * methods search a dialog's own view tree, which is not part of any activity's views.
 */
package com.welvenor.sharemall.ui.vip;

import static com.welvenor.sharemall.ShopTestSupport.opened;
import static com.welvenor.sharemall.ShopTestSupport.tap;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.row;
import static com.welvenor.sharemall.ui.vip.VipTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The member's members and fans, a fan's orders and browsing, a notice to the community. */
@RunWith(RobolectricTestRunner.class)
public class VipFansTest {

    private Activity main;

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
        main = ShopTestSupport.startLoggedIn();
        tap(main.findViewById(R.id.rb_member));
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /** The row showing the text on the pager's page now shown. */
    private static View pageRow(Activity screen, String text) {
        // Both the members and fans screens hold a vp_content pager whose shown page has an
        // xrv_data list.
        return VipTestSupport.pageRow(screen.findViewById(R.id.vp_content), R.id.xrv_data, text);
    }

    @Test
    public void membersAndFansListsLeadToAFansOrdersAndBrowsing() {
        // The member count, 2, must show on the tile before it is tapped.
        text(main.findViewById(R.id.ll_my_member), "2");
        tap(main.findViewById(R.id.ll_my_member));
        Activity members = opened(main);
        // pageRow throws AssertionError if the row never shows, so these two lines assert that Mei
        // and Yun are listed.
        pageRow(members, "Mei");
        pageRow(members, "Yun");

        // Taps main again; under Robolectric its views still answer taps while the members screen
        // is started over it.
        tap(main.findViewById(R.id.ll_my_follower));
        Activity fans = opened(main);
        tap(pageRow(fans, "Kai"));
        Activity fan = opened(fans);
        // A fan's first page lists their orders. The browse record tab, found by its string
        // resource, lists what they viewed.
        pageRow(fan, "Cotton T-shirt");
        tap(text(fan.findViewById(R.id.tl_title), fan.getString(R.string.sharemall_browse_record)));
        pageRow(fan, "Bluetooth Earphones");
    }

    @Test
    public void noticeGoesToTheTickedIndirectMember() {
        // Nothing in the app opens the community screen: it is opened by its intent.
        Activity community = Robolectric.buildActivity(VipCommunityFansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VipCommunityFansActivity.class)).setup().get();
        RecyclerView list = community.findViewById(R.id.xrv_data);
        // Kai is listed before the relationship filter is applied.
        row(list, "Kai");
        tap(community.findViewById(R.id.ll_relationship));
        // The relationship filter opens a dialog whose picker chooses the kind of member.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class)).setValue(2);
        tap(text(picker.getWindow().getDecorView(), "确定"));
        tap(row(list, "Yun"));
        assertFalse(VipTestSupport.shows(list, "Kai"));
        tap(community.findViewById(R.id.tv_push));
        Activity notice = opened(community);
        // A notice of spaces is refused by the server, and the spinner goes.
        ((EditText) notice.findViewById(R.id.et_content)).setText("  ");
        tap(notice.findViewById(R.id.tv_confirm));
        assertTrue(ShopTestSupport.idleUntil(() -> "Please enter the notice".equals(ShadowToast.getTextOfLatestToast())));
        // The latest dialog, the loading spinner, must be closed after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) notice.findViewById(R.id.et_content)).setText("Weekend sale for the team");
        tap(notice.findViewById(R.id.tv_confirm));
        // The wait is not asserted; if no notice arrives, get(0) below throws.
        ShopTestSupport.idleUntil(() -> ShopServer.store().collection("team_notices").size() == 1);
        JsonObject sent = ShopServer.store().collection("team_notices").get(0).getAsJsonObject();
        assertEquals("Weekend sale for the team", sent.get("content").getAsString());
        // push_uids holds only the ticked member's uid, as a string.
        assertEquals("[\"10005\"]", sent.get("push_uids").toString());
    }

    /**
     * With no text given, the first view of the type in depth-first order matches.
     */
    private static View find(View view, Class<?> type) {
        return find(view, type, null);
    }

    private static View find(View view, Class<?> type, String text) {
        // When text is given, the view is cast to TextView, so the type must be a TextView or a
        // subclass.
        if (type.isInstance(view) && (text == null || ((android.widget.TextView) view).getText().toString().equals(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under view matches.
        return null;
    }
}

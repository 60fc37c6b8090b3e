/*
 * Opens the promotion-group screen from a logged-in main activity and acts on the rows of its
 * pager: it invites friends to the ongoing group and deletes the failed one. Rows and buttons are
 * found by their shown text with showing and rowOf, and dialogs by a view id with dialog. deleted
 * checks the server's groupon_teams collection for a team's deleted flag.
 */
package com.welvenor.sharemall.ui.personal.groupon;

import static com.welvenor.sharemall.GoodsScreens.await;
import static com.welvenor.sharemall.GoodsScreens.dialog;
import static com.welvenor.sharemall.GoodsScreens.rowOf;
import static com.welvenor.sharemall.ShopTestSupport.next;
import static com.welvenor.sharemall.ShopTestSupport.showing;
import static com.welvenor.sharemall.ShopTestSupport.startLoggedIn;
import static com.welvenor.sharemall.ShopTestSupport.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.stubs.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My promotion groups: invite to the ongoing one, delete the failed one after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionGrouponActivityTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    private static boolean deleted(String teamId) {
        for (JsonElement team : ShopServer.store().collection("groupon_teams")) {
            if (teamId.equals(team.getAsJsonObject().get("group_team_id").getAsString())) {
                // A deletion only marks the record, and a team that is not found counts as not
                // deleted.
                return team.getAsJsonObject().has("deleted");
            }
        }
        return false;
    }

    @Test
    public void shareTheOngoingGroupAndDeleteTheFailedOne() {
        Activity main = startLoggedIn();
        // The Mine tab's promotion groups entry opens the screen so (that tab is the personal centre's).
        main.startActivity(new Intent(main, ExtensionGrouponActivity.class));
        ExtensionGrouponActivity groups = next(main);
        View pager = groups.findViewById(R.id.vp_group);
        // Waiting for the failed row ensures the list has loaded from the server before anything
        // is tapped.
        await(() -> showing(pager, "Failed") != null);

        tap(showing(pager, "邀请好友参团"));
        dialog(R.id.tv_share_friend);

        // rowOf narrows the search for the delete button to the failed group's row, so a button in
        // another row is not hit.
        tap(showing(rowOf(showing(pager, "Failed")), "删除订单"));
        Dialog confirm = dialog(R.id.tv_content);
        tap(confirm.findViewById(R.id.tv_confirm));
        // Team 1205 is the failed group; its record must gain the deleted flag once the confirm is
        // tapped.
        await(() -> deleted("1205"));
    }
}

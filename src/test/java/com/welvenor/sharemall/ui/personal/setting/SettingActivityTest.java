/*
 * Reaches the settings screen the way a user does, from the Mine tab of the logged-in main screen.
 * From there it checks the theme toggle, cache clearing, the version row and the upgrade check,
 * the privacy page and the about-us screens. openSettings gives both tests the same route in.
 * shows is a depth-first search for a visible text view with exact text, used where the view
 * holding a value has no id. The stub server is started before each test and stopped after it.
 */
package com.welvenor.sharemall.ui.personal.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.welvenor.baselibrary.utils.AppStateUtils;
import com.welvenor.sharemall.R;
import com.welvenor.sharemall.ShopTestSupport;
import com.welvenor.sharemall.ui.base.BaseWebviewActivity;
import com.welvenor.sharemall.ui.personal.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** From Main's Mine tab: the settings (theme, privacy, cache, update) and about-us. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        ShopTestSupport.startServer();
    }

    @After
    public void tearDown() {
        ShopTestSupport.stopServer();
    }

    /** Main, the Mine tab, then its settings icon. */
    private static SettingActivity openSettings() {
        Activity main = ShopTestSupport.startLoggedIn();
        ShopTestSupport.tap(main.findViewById(R.id.rb_mine));
        // The Mine tab's fragment is looked up by its tag, and its view holds the settings icon.
        View mine = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(MineFragment.TAG).getView();
        ShopTestSupport.tap(mine.findViewById(R.id.iv_setting));
        // Returns the activity that the settings-icon tap started.
        return ShopTestSupport.next(main);
    }

    @Test
    public void themePrivacyCacheAndUpdate() {
        SettingActivity settings = openSettings();
        TextView skin = settings.findViewById(R.id.tv_skin);
        // Each tap flips the skin flag stored through AppStateUtils, first to true and then back
        // to false. The default passed to get is the opposite of the expected value each time, so
        // a missing key fails the check.
        ShopTestSupport.tap(skin);
        assertEquals("主题：粉色", skin.getText().toString());
        assertTrue(AppStateUtils.get(settings, "skin", false));
        ShopTestSupport.tap(skin);
        assertEquals("主题：默认", skin.getText().toString());
        assertFalse(AppStateUtils.get(settings, "skin", true));

        ShopTestSupport.tap(settings.findViewById(R.id.ll_clear_cache));
        // After clearing, a text view under the cache row must show exactly 0B.
        assertTrue(shows(settings.findViewById(R.id.ll_clear_cache), "0B"));

        assertEquals("V1.0.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        // Beta.getUpgradeCheckCount counts upgrade checks, so a tap on the version row must add
        // exactly one.
        int checks = Beta.getUpgradeCheckCount();
        ShopTestSupport.tap(settings.findViewById(R.id.ll_version));
        assertEquals(checks + 1, Beta.getUpgradeCheckCount());

        ShopTestSupport.tap(settings.findViewById(R.id.tv_private_agreement));
        // The privacy page does not start at once, so the loopers run until an activity start is
        // pending.
        ShopTestSupport.idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        BaseWebviewActivity privacy = ShopTestSupport.next(settings);
        assertEquals(settings.getString(R.string.sharemall_private_agreement), privacy.getTitleView().getText().toString());
        // The web view gets its content through loadDataWithBaseURL, so the page's HTML is read
        // from the shadow's record of the last such call.
        assertEquals("<p>We keep your data safe.</p>",
                shadowOf((WebView) privacy.findViewById(R.id.wv_web)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aboutUsShowsTheVersionAndTheContacts() {
        SettingActivity settings = openSettings();
        ShopTestSupport.tap(settings.findViewById(R.id.tv_about_us));
        AboutUsActivity about = ShopTestSupport.next(settings);
        View page = about.findViewById(android.R.id.content);
        // The contacts appear only after loading, so the page is polled until the phone text
        // shows; the version and the hours are then checked on the same page.
        assertTrue(ShopTestSupport.idleUntil(() -> shows(page, "400-000-0000")));
        assertTrue(shows(page, "1.0.0"));
        assertTrue(shows(page, "9:00-21:00"));

        // The about web page (reached by its intent only): tapping its version checks for an upgrade.
        AboutUsWebActivity web = Robolectric.buildActivity(AboutUsWebActivity.class).setup().get();
        // The about web page's version row must trigger exactly one upgrade check, just as the
        // settings row does.
        int checks = Beta.getUpgradeCheckCount();
        ShopTestSupport.tap(web.findViewById(R.id.ll_version));
        assertEquals(checks + 1, Beta.getUpgradeCheckCount());
    }

    /** Whether a text view at or under view shows exactly this text on screen. */
    private static boolean shows(View view, String text) {
        // A match needs all three conditions: the view is a TextView, isShown holds (it and its
        // ancestors are visible and attached), and the text is exactly equal. assertShown then
        // adds the support class's own visibility check.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            ShopTestSupport.assertShown(view);
            return true;
        }
        // Otherwise the search goes depth-first through each child and stops at the first hit; a
        // leaf that is not a matching text view gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

/*
 * Inflates the main screen's layout into its binding and checks what the bound variables do. With
 * no variables set, the VIP tab shows and the member tab is gone. Setting the member flag swaps
 * them, and the cart badge takes the text and visibility it is given. One listener receives every
 * tab's check change, and the test records only changes to checked.
 */
package com.welvenor.sharemall.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvenor.sharemall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab bar: the member tab takes the VIP tab's place, the cart badge follows the
 * cart count, and every tab reports its check to the screen's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainBindingTest {

    @Test
    public void tabBarFollowsRoleCartAndChecks() {
        ActivityMainBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.sharemall_activity_main, null, false);
        List<Integer> checked = new ArrayList<>();
        binding.setListener((button, isChecked) -> {
            if (isChecked) {
                checked.add(button.getId());
            }
        });
        // Bindings apply only when executed, so the defaults are read after this first pass.
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.rbVip.getVisibility());
        assertEquals(View.GONE, binding.rbMember.getVisibility());

        binding.setMemberTabVisible(true);
        binding.setCartBadgeVisible(true);
        binding.setCartBadgeText("3");
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.rbVip.getVisibility());
        assertEquals(View.VISIBLE, binding.rbMember.getVisibility());
        // The badge is the tab bar's one plain text view.
        TextView badge = null;
        // The badge has no field in the binding, so the test searches the home tab's siblings for
        // it.
        ViewGroup bar = (ViewGroup) binding.rbHome.getParent();
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            // The exact class comparison skips the tabs, whose classes are subclasses of TextView.
            if (child.getClass() == TextView.class) {
                badge = (TextView) child;
            }
        }
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Checking home and then mine records the two ids in that order. Any uncheck reaches the
        // listener with false and is not recorded.
        binding.rbHome.setChecked(true);
        binding.rbMine.setChecked(true);
        assertEquals("[" + R.id.rb_home + ", " + R.id.rb_mine + "]", checked.toString());
    }
}

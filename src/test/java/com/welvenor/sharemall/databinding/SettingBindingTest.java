/*
 * Checks that the settings layout's binding writes the cache size string it is given into
 * tvCacheSize. After another binding pass, a second value, such as 0B after the cache is cleared,
 * replaces the first.
 */
package com.welvenor.sharemall.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.welvenor.sharemall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen shows the cache size it is given, e.g. after clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingBindingTest {

    @Test
    public void cacheSizeIsShown() {
        SettingBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.sharemall_activity_setting, null, false);
        // The value reaches the view only on executePendingBindings.
        binding.setCacheSize("12.5MB");
        binding.executePendingBindings();
        assertEquals("12.5MB", binding.tvCacheSize.getText().toString());

        binding.setCacheSize("0B");
        binding.executePendingBindings();
        assertEquals("0B", binding.tvCacheSize.getText().toString());
    }
}

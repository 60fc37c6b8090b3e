package com.welvenor.baselibrary.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Phone calls.
 */
public class PhoneUtils {

    /**
     * Opens the dialer with this number filled in.
     */
    public static Intent getCallIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }
}

// Stand-in for Google Mobile Ads (not served here): the ads log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {

    private AdsLog() {
    }

    /** Logs a warning with its cause under the tag "Ads". */
    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}

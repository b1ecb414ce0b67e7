// Stand-in for Google Mobile Ads (not served here): the ads log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {

    private AdsLog() {
    }

    public static void g(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}

// Stand-in for Google Mobile Ads (not served here): a boolean ads flag; a(Context) loads the flag values.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdsFlag {

    public static final AdsFlag j3 = new AdsFlag("j3", false);

    public final String key;
    public final boolean defaultValue;

    public AdsFlag(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Reads the flag values stored in the "ads_flags" preferences into AdsFlagStore.d.c. */
    public static void a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
        AdsFlagStore.d.c.set(j3, prefs.getBoolean(j3.key, j3.defaultValue));
    }
}

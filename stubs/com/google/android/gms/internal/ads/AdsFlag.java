// Stand-in for Google Mobile Ads (not served here): a boolean ads flag; loadAll(Context) loads the flag values.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdsFlag {

    /** When set, the initialisation makes no AdsComponent for the AdsInitializer. */
    public static final AdsFlag SKIP_HELPER_COMPONENT = new AdsFlag("j3", false);

    public final String key;
    public final boolean defaultValue;

    public AdsFlag(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** Reads the flag values stored in the "ads_flags" preferences into AdsFlagStore.INSTANCE.values. */
    public static void loadAll(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
        AdsFlagStore.INSTANCE.values.set(SKIP_HELPER_COMPONENT, prefs.getBoolean(SKIP_HELPER_COMPONENT.key, SKIP_HELPER_COMPONENT.defaultValue));
    }
}

// Stand-in for Google Mobile Ads (not served here): delivers an app-open load result to its load callback.
package p4;

import com.google.android.gms.ads.LoadAdError;

import r3.a_2;

public final class yf {

    private final a_2.a_3 callback;
    private final String adUnitId;

    public yf(a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    /** Hands the callback a new ad for the ad unit id. */
    public void onLoaded(int orientation) {
        callback.b(new a_2(adUnitId, orientation));
    }

    public void onFailed(LoadAdError error) {
        callback.a(error);
    }
}

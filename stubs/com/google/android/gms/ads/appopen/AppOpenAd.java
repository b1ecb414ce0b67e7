// Stand-in for Google Mobile Ads (not served here): an app-open ad, shown by b(...), and its load callback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd extends FullScreenAd {

    /** The orientation the ad was requested for. */
    public final int orientation;

    public AppOpenAd(String adUnitId, int orientation) {
        super(adUnitId);
        this.orientation = orientation;
    }

    public void a(FullScreenContentCallback callback) {
        setCallback(callback);
    }

    public void b(Activity activity) {
        show(activity);
    }

    public abstract static class AppOpenAdLoadCallback {

        /** The load failed. */
        public abstract void a(LoadAdError loadAdError);

        /** The load succeeded; ad is an AppOpenAd. */
        public abstract void b(Object ad);
    }
}

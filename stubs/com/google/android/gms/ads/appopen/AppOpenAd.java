// Stand-in for Google Mobile Ads (not served here): an app-open ad, shown by show(...), and its load callback.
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

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        setCallback(callback);
    }

    public void show(Activity activity) {
        showOnce(activity);
    }

    public abstract static class AppOpenAdLoadCallback {

        /** The load failed. */
        public abstract void onAdFailedToLoad(LoadAdError loadAdError);

        /** The load succeeded. */
        public abstract void onAdLoaded(AppOpenAd ad);
    }
}

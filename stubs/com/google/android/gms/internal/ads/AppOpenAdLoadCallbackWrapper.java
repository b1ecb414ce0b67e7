// Stand-in for Google Mobile Ads (not served here): delivers an app-open load result to its load callback.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdLoadCallbackWrapper {

    private final AppOpenAd.AppOpenAdLoadCallback callback;
    private final String adUnitId;

    public AppOpenAdLoadCallbackWrapper(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    /** Hands the callback a new ad for the ad unit id. */
    public void onLoaded(int orientation) {
        callback.onAdLoaded(new AppOpenAd(adUnitId, orientation));
    }

    public void onFailed(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}

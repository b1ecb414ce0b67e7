// Stand-in for Google Mobile Ads (not served here): the load callback of an interstitial ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    /** The load succeeded. */
    public abstract void onAdLoaded(InterstitialAd ad);
}

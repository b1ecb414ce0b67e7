// Stand-in for Google Mobile Ads (not served here): the load callback of an interstitial ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** The load failed. */
    public abstract void a(LoadAdError loadAdError);

    /** The load succeeded; ad is an InterstitialAd. */
    public abstract void b(Object ad);
}

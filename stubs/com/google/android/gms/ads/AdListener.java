// Stand-in for Google Mobile Ads (not served here): ad events of a native ad; override the ones needed.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad opened. */
    public void onAdOpened() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The ad closed. */
    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}

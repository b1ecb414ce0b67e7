// Stand-in for Google Mobile Ads (not served here): show events of a full-screen ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }
}

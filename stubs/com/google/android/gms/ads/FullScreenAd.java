// Stand-in for Google Mobile Ads (not served here): show logic shared by the interstitial and app-open ads.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {

    public final String adUnitId;

    private FullScreenContentCallback callback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected final void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * An ad shows once. Events are posted on the main looper: shown then dismissed, or a failure
     * when the activity is null or the ad was already shown.
     */
    protected final void showOnce(Activity activity) {
        final FullScreenContentCallback target = callback;
        final Handler main = new Handler(Looper.getMainLooper());
        if (activity == null || shown) {
            final String message = activity == null
                    ? "The activity is null."
                    : "The ad has already been shown.";
            if (target != null) {
                main.post(() -> target.onAdFailedToShowFullScreenContent(new AdError(message)));
            }
            return;
        }
        shown = true;
        if (target != null) {
            main.post(() -> {
                target.onAdShowedFullScreenContent();
                target.onAdDismissedFullScreenContent();
            });
        }
    }
}

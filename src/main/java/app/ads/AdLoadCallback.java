package app.ads;

import callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of {@link InterstitialLoader}: stores the loaded ad on its owner
 * and forwards the result to the callback.
 */
public final class AdLoadCallback extends InterstitialAdLoadCallback {

    public final InterstitialLoader owner;
    public final AdCallback callback;

    /**
     * A failed load clears the stored ad first, so the owner never keeps an ad from an earlier
     * load.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.interstitial = null;
        callback.onError(loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        owner.interstitial = ad;
        callback.onLoaded();
    }

    public AdLoadCallback(InterstitialLoader owner, AdCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}

package app.ads;

import callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Load callback of {@link AppOpenAdLoader}: stores the loaded ad on its owner
 * and forwards the result to the callback.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdLoader owner;
    public final AdCallback callback;

    /**
     * A failed load clears the stored ad first, so the owner never keeps an ad from an earlier
     * load.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        owner.appOpenAd = null;
        callback.onError(loadAdError.getMessage());
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        owner.appOpenAd = ad;
        callback.onLoaded();
    }

    public AppOpenLoadCallback(AppOpenAdLoader owner, AdCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}

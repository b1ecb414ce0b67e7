package app.ads;

import callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;

/**
 * Load callback of {@link InterstitialLoader}: stores the loaded ad on its owner
 * and forwards the result to the callback.
 */
public final class AdLoadCallback extends y3.b_2 {

    public final InterstitialLoader owner;
    public final AdCallback callback;

    /**
     * A failed load clears the stored ad first, so the owner never keeps an ad from an earlier
     * load.
     */
    @Override
    public void a(LoadAdError loadAdError) {
        owner.interstitial = null;
        callback.onError(loadAdError.getMessage());
    }

    @Override
    public void b(Object ad) {
        // Anything other than a y3.a_2 throws ClassCastException, and onLoaded is not called.
        owner.interstitial = (y3.a_2) ad;
        callback.onLoaded();
    }

    public AdLoadCallback(InterstitialLoader owner, AdCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}

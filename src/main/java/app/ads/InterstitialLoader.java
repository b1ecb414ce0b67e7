/*
 * Loads an interstitial for a fixed ad unit and holds it until destroy. The result arrives later
 * through an AdLoadCallback, which sets the interstitial field, to null on failure, and then
 * notifies the caller's callback.
 */
package app.ads;

import callback.AdCallback;
import manager.AdProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obnotec.freefast.proxy.app.ObnoTec;

public final class InterstitialLoader implements AdProvider {

    public final String adUnitId;

    public InterstitialAd interstitial;

    @Override
    public void load(AdCallback callback) {
        AdRequest request = new AdRequest.Builder().build();
        // Loading is asynchronous, so interstitial keeps its old value until AdLoadCallback runs.
        InterstitialAd.load(
                ObnoTec.getApp(),
                adUnitId,
                request,
                new AdLoadCallback(this, callback)
        );
    }

    @Override
    public void destroy() {
        // Only drops the reference, so a later load can fill it again.
        interstitial = null;
    }

    public InterstitialLoader(String id) {
        adUnitId = id;
    }

}

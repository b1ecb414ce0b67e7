// Stand-in for Google Mobile Ads (not served here): starts native ad loads for a NativeAdLoadSetup.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public final class NativeAdLoadStarter {

    private final NativeAdLoadSetup setup;

    public NativeAdLoadStarter(NativeAdLoadSetup setup) {
        this.setup = setup;
    }

    /**
     * Posts the result on the main looper: a LoadedNativeAd to the loaded listener for a non-empty ad unit id,
     * a LoadAdError to the ad listener otherwise. Listeners that are not attached get nothing.
     */
    public void load(AdRequestFactory.Request request) throws RemoteException {
        Objects.requireNonNull(request, "request cannot be null.");
        final String adUnitId = setup.adUnitId;
        final NativeAdLoadedListenerWrapper loadedListener = setup.loadedListener;
        final AdListenerWrapper adListener = setup.adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onFailedToLoad(new LoadAdError("No ad for an empty ad unit id."));
                }
            } else if (loadedListener != null) {
                loadedListener.onLoaded(new LoadedNativeAd(new LoadedNativeAd.Remote(adUnitId, adListener)));
            }
        });
    }
}

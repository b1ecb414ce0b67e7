// Stand-in for Google Mobile Ads (not served here): a remote app-open ad; load starts its load.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public final class RemoteAppOpenAd {

    public final String adUnitId;
    private AppOpenAdOrientation orientation;
    private AppOpenAdLoadCallbackWrapper loadCallback;

    public RemoteAppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setOrientation(AppOpenAdOrientation orientation) throws RemoteException {
        this.orientation = orientation;
    }

    public void setLoadCallback(AppOpenAdLoadCallbackWrapper loadCallback) throws RemoteException {
        this.loadCallback = loadCallback;
    }

    /**
     * Posts the result to the load callback on the main looper: loaded for a non-empty ad unit id,
     * a LoadAdError otherwise. Without a callback the result is dropped.
     */
    public void load(AdRequestFactory.Request request) throws RemoteException {
        Objects.requireNonNull(request, "request cannot be null.");
        final AppOpenAdLoadCallbackWrapper callback = loadCallback;
        final int requestedOrientation = orientation == null ? 0 : orientation.value;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onFailed(new LoadAdError("No ad for an empty ad unit id."));
            } else {
                callback.onLoaded(requestedOrientation);
            }
        });
    }
}

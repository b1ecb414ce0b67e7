/*
 * Loads an app-open ad for one ad unit id and keeps it for later use. load builds a request,
 * creates a remote full-screen ad object for the id, sets its orientation and an
 * AppOpenLoadCallback, and then starts the load. That callback later sets or clears appOpenAd and
 * tells the AdCallback. destroy only drops the stored reference.
 */
package app.ads;

import android.os.RemoteException;

import callback.AdCallback;
import manager.AdProvider;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.AdRequestFactory;
import com.google.android.gms.internal.ads.AdRequestInfo;
import com.google.android.gms.internal.ads.AdRequestInfoBuilder;
import com.google.android.gms.internal.ads.AdSizeInfo;
import com.google.android.gms.internal.ads.AdsClient;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.AppOpenAdBuilder;
import com.google.android.gms.internal.ads.AppOpenAdLoadCallbackWrapper;
import com.google.android.gms.internal.ads.AppOpenAdOrientation;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.RemoteAppOpenAd;
import com.obnotec.freefast.proxy.app.ObnoTec;

public final class AppOpenAdLoader implements AdProvider {

    /**
     * Fixed at construction. If it is null, load throws a NullPointerException before any remote
     * object is built.
     */
    public final String adUnitId;

    /**
     * Set by AppOpenLoadCallback on success, and cleared on a failed load and by destroy.
     */
    public AppOpenAd appOpenAd;

    @Override
    public void load(AdCallback callback) {
        AdRequestInfoBuilder requestBuilder = new AdRequestInfoBuilder();
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestInfo request = new AdRequestInfo(requestBuilder);
        // Holds this loader, so the result of this load is stored in this instance's appOpenAd.
        final var listener = new AppOpenLoadCallback(this, callback);
        final var context = ObnoTec.getApp();
        // The id is checked before any remote object is built.
        java.util.Objects.requireNonNull(adUnitId, "adUnitId cannot be null.");
        // A RemoteException from these calls is only logged, and this method never calls the
        // callback itself.
        try {
            RemoteAppOpenAd remoteAd = new AppOpenAdBuilder(AdsClient.INSTANCE.factory, context,
                    AdSizeInfo.fullScreen(), adUnitId, new MediationAdapterCreator(), 1).build(context, false);
            // The remote ad may be unavailable, then nothing is loaded.
            if (remoteAd != null) {
                // Orientation and the load callback are attached before the request is handed to
                // load.
                remoteAd.setOrientation(new AppOpenAdOrientation(1));
                remoteAd.setLoadCallback(new AppOpenAdLoadCallbackWrapper(listener, adUnitId));
                remoteAd.load(AdRequestFactory.INSTANCE.build(context, request));
            }
        } catch (RemoteException remoteException) {
            AdsLog.warn("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public void destroy() {
        // Releases nothing remote. A load still in flight can set appOpenAd again through its
        // callback.
        appOpenAd = null;
    }

    public AppOpenAdLoader(String id) {
        adUnitId = id;
    }

}

/*
 * Loads one native ad through the ads library's internal builder and request classes and routes
 * its events outward. load stores the caller's callback, attaches a loaded-ad listener, ad options
 * and the adListener field to a remote loader, then sends a request carrying a test device id.
 * adListener reads the listener and callback fields when each event fires, so events go to
 * whatever values are set at that moment. Clicks also bump a shared counter and log an analytics
 * event. destroy frees the held ad remotely and clears the field.
 */
package app.ads;

import android.os.RemoteException;

import analytics.AdEvent;
import app.analytics.Analytics;
import callback.AdCallback;
import callbacks.ListenerAdapter;
import listener.AdStateListener;
import manager.AdProvider;
import stats.AdStats;
import tracking.AdTracker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdRequestFactory;
import com.google.android.gms.internal.ads.AdRequestInfo;
import com.google.android.gms.internal.ads.AdRequestInfoBuilder;
import com.google.android.gms.internal.ads.AdsClient;
import com.google.android.gms.internal.ads.LoadedNativeAd;
import com.google.android.gms.internal.ads.MediationAdapterCreator;
import com.google.android.gms.internal.ads.NativeAdLoadSetup;
import com.google.android.gms.internal.ads.NativeAdLoadStarter;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdLoaderBuilder;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.obnotec.freefast.proxy.app.ObnoTec;

public final class NativeAdLoader implements AdProvider {

    public final String adUnitId;

    public NativeAd nativeAd;

    /**
     * Read by adListener on open, close and click; while it is null those events are dropped.
     */
    public AdStateListener listener;
    public AdCallback callback;

    public final AdListener adListener = new AdListener() {
        @Override
        public void onAdOpened() {
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // A load failure goes to the callback passed to the most recent load call.
            if (callback != null) {
                callback.onError(error.getMessage());
            }
        }

        @Override
        public void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAdClicked() {
            // Clicks are counted only while a listener is set, and its tracker must be an
            // AdTracker or the cast throws ClassCastException.
            if (listener != null) {
                ((AdTracker) listener.tracker).track(AdEvent.CLICK);
                // AdStats.clickCount is static, so every loader shares it; the incremented value
                // is logged, so the first click logs 1.
                int clicks = ++AdStats.clickCount;
                Analytics.INSTANCE.logEvent("ad_click", clicks);
            }
        }
    };

    @Override
    public void load(AdCallback callback) {
        // Stored so adListener can report a load failure later; a second load replaces the earlier
        // callback.
        this.callback = callback;
        final var context = ObnoTec.getApp();
        final var remoteAd = new NativeAdLoaderBuilder(AdsClient.INSTANCE.factory, context, adUnitId,
                new MediationAdapterCreator()).build(context, false);
        // The adapter gets both this loader and the callback, and is wrapped as the remote
        // loader's loaded-ad listener just below.
        final var listener = new ListenerAdapter(this, callback);
        // Failures of the remote calls below are ignored.
        try {
            remoteAd.setLoadedListener(new NativeAdLoadedListenerWrapper(listener));
        } catch (RemoteException ignore) {}
        try {
            remoteAd.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 0, null, false, 0));
        } catch (RemoteException ignore) {}
        try {
            remoteAd.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException ignore) {}
        AdLoader adLoader;
        try {
            // If this throws, a loader over an empty setup is built instead, so the request below
            // is still sent.
            adLoader = new AdLoader(context, remoteAd.getLoadStarter(), AdRequestFactory.INSTANCE);
        } catch (RemoteException e) {
            adLoader = new AdLoader(context, new NativeAdLoadStarter(new NativeAdLoadSetup()),
                    AdRequestFactory.INSTANCE);
        }
        AdRequestInfoBuilder requestBuilder = new AdRequestInfoBuilder();
        // The id goes into the builder's test device list before the request info is built from
        // that builder.
        requestBuilder.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestInfo request = new AdRequestInfo(requestBuilder);
        try {
            // The loader's own request factory turns the request info into the request that is
            // sent. If this remote call fails, nothing in load reports it to the callback.
            adLoader.loader.load(adLoader.requestFactory.build(adLoader.context, request));
        } catch (RemoteException ignore) {}
    }

    @Override
    public void destroy() {
        // The remote call runs only when an ad is present, and the field is cleared even when that
        // call fails. The stored ad must be a LoadedNativeAd.
        if (nativeAd != null) {
            try {
                ((LoadedNativeAd) nativeAd).remote.destroy();
            } catch (RemoteException ignored) {}
        }
        nativeAd = null;
    }

    /**
     * The ad unit id is fixed per loader, and each load uses it.
     */
    public NativeAdLoader(String id) {
        adUnitId = id;
    }

}

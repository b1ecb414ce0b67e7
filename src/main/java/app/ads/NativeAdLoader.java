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
import com.obnotec.freefast.proxy.app.ObnoTec;

import p4.cl;
import p4.gl;
import p4.ik;
import p4.on;
import p4.pn;
import p4.pq;
import p4.qk;
import p4.qw;
import p4.vn;
import p4.wl;
import p4.wn;
import p4.wy;
import p4.xy;

public final class NativeAdLoader implements AdProvider {

    public final String adUnitId;

    public NativeAd nativeAd;

    /**
     * Both may be null. Every adListener method checks first, and events that arrive while a field
     * is null are dropped.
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
            // A click is tracked and counted only while a listener is set. The tracker must be an
            // AdTracker.
            if (listener != null) {
                ((AdTracker) listener.tracker).track(AdEvent.CLICK);
                // Increments the shared AdStats.clickCount and logs the new total, not 1.
                int clicks = ++AdStats.clickCount;
                Analytics.INSTANCE.logEvent("ad_click", clicks);
            }
        }
    };

    @Override
    public void load(AdCallback callback) {
        // Kept for adListener's load errors and also passed to ListenerAdapter.
        this.callback = callback;
        final var context = ObnoTec.getApp();
        final var remoteAd = (wl) new cl(gl.f.b, context, adUnitId, new qw()).d(context, false);
        final var listener = new ListenerAdapter(this, callback);
        // Failures of the remote calls below are ignored.
        try {
            remoteAd.o3(new xy(listener));
        } catch (RemoteException ignore) {}
        try {
            remoteAd.q2(new pq(4, false, -1, false, 0, null, false, 0));
        } catch (RemoteException ignore) {}
        try {
            remoteAd.u2(new ik(adListener));
        } catch (RemoteException ignore) {}
        AdLoader adLoader;
        try {
            // If this throws, a loader over a new wn holder is built instead, so the request below
            // is still sent.
            adLoader = new AdLoader(context, remoteAd.b(), qk.a);
        } catch (RemoteException e) {
            wn holder = new wn();
            adLoader = new AdLoader(context, new vn(holder), qk.a);
        }
        on requestBuilder = new on();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        pn request = new pn(requestBuilder);
        try {
            // Sent last, after all listeners and options are attached.
            adLoader.c.a0(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException ignore) {}
    }

    @Override
    public void destroy() {
        // The remote call runs only when an ad is present, and the field is cleared even when that
        // call fails. The stored ad must be a wy.
        if (nativeAd != null) {
            try {
                ((wy) nativeAd).a.p();
            } catch (RemoteException ignored) {}
        }
        nativeAd = null;
    }

    public NativeAdLoader(String id) {
        adUnitId = id;
    }

}

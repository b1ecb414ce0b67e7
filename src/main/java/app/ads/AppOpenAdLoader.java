package app.ads;

import android.os.RemoteException;

import callback.AdCallback;
import manager.AdProvider;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.AdsLog;
import com.obnotec.freefast.proxy.app.ObnoTec;

import p4.am;
import p4.bl;
import p4.el;
import p4.gl;
import p4.on;
import p4.pn;
import p4.qk;
import p4.qw;
import p4.rk;
import p4.wk;
import p4.yf;

public final class AppOpenAdLoader implements AdProvider {

    public final String adUnitId;

    /**
     * Set by AppOpenLoadCallback on success, and cleared on a failed load and by destroy.
     */
    public AppOpenAd appOpenAd;

    @Override
    public void load(AdCallback callback) {
        on requestBuilder = new on();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        pn request = new pn(requestBuilder);
        final var listener = new AppOpenLoadCallback(this, callback);
        final var context = ObnoTec.getApp();
        // The id is checked before any remote object is built.
        java.util.Objects.requireNonNull(adUnitId, "adUnitId cannot be null.");
        qw adapterCreator = new qw();
        qk requestFactory = qk.a;
        try {
            rk adSize = rk.r();
            el factory = gl.f.b;
            am remoteAd = (am) new bl(factory, context, adSize, adUnitId, adapterCreator, 1).d(context, false);
            wk orientation = new wk(1);
            // The remote ad may be unavailable, then nothing is loaded.
            if (remoteAd != null) {
                // Orientation and the load callback are attached before the request is handed to
                // a0.
                remoteAd.L0(orientation);
                remoteAd.g1(new yf(listener, adUnitId));
                remoteAd.a0(requestFactory.a(context, request));
            }
        } catch (RemoteException remoteException) {
            AdsLog.warn("#007 Could not call remote method.", remoteException);
        }
    }

    @Override
    public void destroy() {
        appOpenAd = null;
    }

    public AppOpenAdLoader(String id) {
        adUnitId = id;
    }

}

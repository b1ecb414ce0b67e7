// Stand-in for Google Mobile Ads (not served here): a remote native ad loader collecting listeners and options.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class RemoteNativeAdLoader {

    private final NativeAdLoadSetup setup = new NativeAdLoadSetup();

    public RemoteNativeAdLoader(String adUnitId) {
        setup.adUnitId = adUnitId;
    }

    public void setLoadedListener(NativeAdLoadedListenerWrapper loadedListener) throws RemoteException {
        setup.loadedListener = loadedListener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
        setup.options = options;
    }

    public void setAdListener(AdListenerWrapper adListener) throws RemoteException {
        setup.adListener = adListener;
    }

    /** The loader that starts loads with this setup. */
    public NativeAdLoadStarter getLoadStarter() throws RemoteException {
        return new NativeAdLoadStarter(setup);
    }
}

// Stand-in for Google Mobile Ads (not served here): the builder of a remote native ad loader.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class NativeAdLoaderBuilder {

    private final RemoteAdFactory factory;
    private final String adUnitId;

    public NativeAdLoaderBuilder(RemoteAdFactory factory, Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    /** Makes the loader for the ad unit id. */
    public RemoteNativeAdLoader build(Context context, boolean unused) {
        return factory.nativeLoader(adUnitId);
    }
}

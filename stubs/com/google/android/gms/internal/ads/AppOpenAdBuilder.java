// Stand-in for Google Mobile Ads (not served here): the builder of a remote app-open ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AppOpenAdBuilder {

    private final RemoteAdFactory factory;
    private final String adUnitId;

    public AppOpenAdBuilder(RemoteAdFactory factory, Context context, AdSizeInfo size, String adUnitId, MediationAdapterCreator adapterCreator, int format) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    /** Makes the remote ad for the ad unit id. */
    public RemoteAppOpenAd build(Context context, boolean unused) {
        return factory.appOpenAd(adUnitId);
    }
}

// Stand-in for Google Mobile Ads (not served here): the factory of the remote ad objects.
package com.google.android.gms.internal.ads;

public final class RemoteAdFactory {

    public RemoteNativeAdLoader nativeLoader(String adUnitId) {
        return new RemoteNativeAdLoader(adUnitId);
    }

    public RemoteAppOpenAd appOpenAd(String adUnitId) {
        return new RemoteAppOpenAd(adUnitId);
    }
}

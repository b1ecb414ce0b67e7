// Stand-in for Google Mobile Ads (not served here): hands a loaded native ad to its listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListenerWrapper {

    private final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}

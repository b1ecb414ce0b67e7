// Stand-in for Google Mobile Ads (not served here): hands a loaded native ad to its listener.
package p4;

import com.google.android.gms.ads.nativead.NativeAd;

public final class xy {

    private final NativeAd.OnNativeAdLoadedListener listener;

    public xy(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void onLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}

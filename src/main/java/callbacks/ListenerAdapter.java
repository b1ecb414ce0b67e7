package callbacks;

import app.ads.NativeAdLoader;
import callback.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Receives the native ad loaded for a {@link NativeAdLoader}: stores it on the owner and reports
 * the load to the callback.
 */
public final class ListenerAdapter implements NativeAd.OnNativeAdLoadedListener {

    public final NativeAdLoader owner;
    public final AdCallback callback;

    public ListenerAdapter(NativeAdLoader owner, AdCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        owner.nativeAd = ad;
        callback.onLoaded();
    }
}

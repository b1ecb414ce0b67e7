package callbacks;

import app.ads.NativeAdLoader;
import callback.AdCallback;

/**
 * Receives the native ad loaded for a {@link NativeAdLoader}: stores it on the owner and reports
 * the load to the callback.
 */
public final class ListenerAdapter implements c4.b_2.c {

    public final NativeAdLoader owner;
    public final AdCallback callback;

    public ListenerAdapter(NativeAdLoader owner, AdCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(c4.b_2 ad) {
        owner.nativeAd = ad;
        callback.onLoaded();
    }
}

// Stand-in for Google Mobile Ads (not served here): forwards native ad events to an AdListener.
package p4;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ik {

    private final AdListener listener;

    public ik(AdListener listener) {
        this.listener = listener;
    }

    public void onFailedToLoad(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }

    public void onClicked() {
        listener.onAdClicked();
    }
}

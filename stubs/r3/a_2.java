// Stand-in for Google Mobile Ads (not served here): an app-open ad, shown by b(...), and its load callback.
package r3;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class a_2 extends FullScreenAd {

    /** The orientation the ad was requested for. */
    public final int orientation;

    public a_2(String adUnitId, int orientation) {
        super(adUnitId);
        this.orientation = orientation;
    }

    public void a(FullScreenContentCallback callback) {
        setCallback(callback);
    }

    public void b(Activity activity) {
        show(activity);
    }

    public abstract static class a_3 {

        /** The load failed. */
        public abstract void a(LoadAdError loadAdError);

        /** The load succeeded; ad is an r3.a_2. */
        public abstract void b(Object ad);
    }
}

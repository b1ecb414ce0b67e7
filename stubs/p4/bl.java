// Stand-in for Google Mobile Ads (not served here): the builder of a remote app-open ad.
package p4;

import android.content.Context;

public final class bl {

    private final el factory;
    private final String adUnitId;

    public bl(el factory, Context context, rk size, String adUnitId, qw adapterCreator, int format) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    /** Makes the remote ad for the ad unit id. */
    public am d(Context context, boolean unused) {
        return factory.appOpenAd(adUnitId);
    }
}

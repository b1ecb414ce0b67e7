// Stand-in for Google Mobile Ads (not served here): the builder of a remote app-open ad.
package p4;

import android.content.Context;

public final class bl {

    public final el factory;
    public final Context context;
    public final rk size;
    public final String adUnitId;
    public final qw adapterCreator;
    public final int format;

    public bl(el factory, Context context, rk size, String adUnitId, qw adapterCreator, int format) {
        this.factory = factory;
        this.context = context;
        this.size = size;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
        this.format = format;
    }

    /** Makes the remote ad for the ad unit id. */
    public am d(Context context, boolean unused) {
        return factory.appOpenAd(adUnitId);
    }
}

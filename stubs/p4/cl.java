// Stand-in for Google Mobile Ads (not served here): the builder of a remote native ad loader.
package p4;

import android.content.Context;

public final class cl {

    public final el factory;
    public final Context context;
    public final String adUnitId;
    public final qw adapterCreator;

    public cl(el factory, Context context, String adUnitId, qw adapterCreator) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    /** Makes the loader for the ad unit id. */
    public wl d(Context context, boolean unused) {
        return factory.nativeLoader(adUnitId);
    }
}

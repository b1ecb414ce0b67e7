// Stand-in for Google Mobile Ads (not served here): the builder of a remote native ad loader.
package p4;

import android.content.Context;

public final class cl {

    private final el factory;
    private final String adUnitId;

    public cl(el factory, Context context, String adUnitId, qw adapterCreator) {
        this.factory = factory;
        this.adUnitId = adUnitId;
    }

    /** Makes the loader for the ad unit id. */
    public wl d(Context context, boolean unused) {
        return factory.nativeLoader(adUnitId);
    }
}

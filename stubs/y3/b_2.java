// Stand-in for Google Mobile Ads (not served here): the load callback of an interstitial ad.
package y3;

import com.google.android.gms.ads.LoadAdError;

public abstract class b_2 {

    /** The load failed. */
    public abstract void a(LoadAdError loadAdError);

    /** The load succeeded; ad is a y3.a_2. */
    public abstract void b(Object ad);
}

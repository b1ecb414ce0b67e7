// Stand-in for Google Mobile Ads (not served here): the factory of the remote ad objects.
package p4;

public final class el {

    public wl nativeLoader(String adUnitId) {
        return new wl(adUnitId);
    }

    public am appOpenAd(String adUnitId) {
        return new am(adUnitId);
    }
}

// Stand-in for Google Mobile Ads (not served here): the orientation an app-open ad is requested for.
package p4;

public final class wk {

    public final int a;

    public wk(int orientation) {
        this.a = orientation;
    }
}

// Stand-in for Google Mobile Ads (not served here): what a native load is set up with; empty when built with no ad unit.
package p4;

public final class wn {

    public String adUnitId;
    public xy loadedListener;
    public pq options;
    public ik adListener;
}

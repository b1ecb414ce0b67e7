// Stand-in for Google Mobile Ads (not served here): an ad size; -1 means the full screen.
package p4;

public final class rk {

    public final int width;
    public final int height;

    public rk(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The full-screen size. */
    public static rk r() {
        return new rk(-1, -1);
    }
}

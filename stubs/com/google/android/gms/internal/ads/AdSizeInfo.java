// Stand-in for Google Mobile Ads (not served here): an ad size; -1 means the full screen.
package com.google.android.gms.internal.ads;

public final class AdSizeInfo {

    public final int width;
    public final int height;

    public AdSizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The full-screen size. */
    public static AdSizeInfo fullScreen() {
        return new AdSizeInfo(-1, -1);
    }
}

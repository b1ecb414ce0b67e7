// Stand-in for Google Mobile Ads (not served here): the orientation an app-open ad is requested for.
package com.google.android.gms.internal.ads;

public final class AppOpenAdOrientation {

    public final int value;

    public AppOpenAdOrientation(int orientation) {
        this.value = orientation;
    }
}

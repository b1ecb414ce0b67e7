// Stand-in for Google Mobile Ads (not served here): argument checks.
package com.google.android.gms.internal.ads;

public final class e_2 {

    private e_2() {
    }

    public static void k(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}

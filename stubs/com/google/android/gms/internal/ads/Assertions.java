// Stand-in for Google Mobile Ads (not served here): argument checks.
package com.google.android.gms.internal.ads;

public final class Assertions {

    private Assertions() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}

// Stand-in for Google Mobile Ads (not served here): the platform's SDK level and a shared empty byte array.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class Util {

    public static int SDK_INT = Build.VERSION.SDK_INT;
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Util() {
    }
}

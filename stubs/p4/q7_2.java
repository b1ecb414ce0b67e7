// Stand-in for Google Mobile Ads (not served here): the platform's SDK level and a shared empty byte array.
package p4;

import android.os.Build;

public final class q7_2 {

    public static int a = Build.VERSION.SDK_INT;
    public static final byte[] f = new byte[0];

    private q7_2() {
    }
}

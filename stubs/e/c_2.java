// Stand-in for Google Mobile Ads (not served here): the ads log.
package e;

import android.util.Log;

public final class c_2 {

    private c_2() {
    }

    public static void g(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}

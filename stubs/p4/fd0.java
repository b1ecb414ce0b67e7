// Stand-in for Google Mobile Ads (not served here): an ads component that remembers the context it was started with.
package p4;

import android.content.Context;

import com.google.android.gms.internal.ads.g0_2;

public final class fd0 {

    /** The shared instance, created by the app on first use. */
    public static fd0 s;

    public final int version;
    public final g0_2 helper;
    public Context context;
    public String tag;

    public fd0(int version) {
        this.version = version;
        this.helper = null;
    }

    public fd0(g0_2 helper) {
        this.version = 0;
        this.helper = helper;
    }

    /** Starts the component with the application context. */
    public void v(Context context, String tag) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.tag = tag;
    }
}

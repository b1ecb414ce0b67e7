// Stand-in for Google Mobile Ads (not served here): an ads component that remembers the context it was started with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class AdsComponent {

    /** The shared instance, created by the app on first use. */
    public static AdsComponent shared;

    public final int version;
    public final AdsInitializer helper;
    public Context context;
    public String tag;

    public AdsComponent(int version) {
        this.version = version;
        this.helper = null;
    }

    public AdsComponent(AdsInitializer helper) {
        this.version = 0;
        this.helper = helper;
    }

    /** Starts the component with the application context. */
    public void start(Context context, String tag) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.tag = tag;
    }
}

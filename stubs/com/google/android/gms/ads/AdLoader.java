// Stand-in for Google Mobile Ads (not served here): a native ad loader; c.a0(a.a(b, request)) starts a load.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdRequestFactory;
import com.google.android.gms.internal.ads.NativeAdLoadStarter;

public final class AdLoader {

    public final AdRequestFactory a;
    public final Context b;
    public final NativeAdLoadStarter c;

    public AdLoader(Context context, NativeAdLoadStarter loader, AdRequestFactory requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}

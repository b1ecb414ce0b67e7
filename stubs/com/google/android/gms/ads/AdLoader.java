// Stand-in for Google Mobile Ads (not served here): a native ad loader; loader.load(requestFactory.build(context, request)) starts a load.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdRequestFactory;
import com.google.android.gms.internal.ads.NativeAdLoadStarter;

public final class AdLoader {

    public final AdRequestFactory requestFactory;
    public final Context context;
    public final NativeAdLoadStarter loader;

    public AdLoader(Context context, NativeAdLoadStarter loader, AdRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
        this.context = context;
        this.loader = loader;
    }
}

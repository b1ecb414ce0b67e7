// Stand-in for Google Mobile Ads (not served here): a native ad loader; c.a0(a.a(b, request)) starts a load.
package com.google.android.gms.ads;

import android.content.Context;

import p4.qk;
import p4.vn;

public final class AdLoader {

    public final qk a;
    public final Context b;
    public final vn c;

    public AdLoader(Context context, vn loader, qk requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}

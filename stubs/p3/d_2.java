// Stand-in for Google Mobile Ads (not served here): a native ad loader; c.a0(a.a(b, request)) starts a load.
package p3;

import android.content.Context;

import p4.qk;
import p4.vn;

public final class d_2 {

    public final qk a;
    public final Context b;
    public final vn c;

    public d_2(Context context, vn loader, qk requestFactory) {
        this.a = requestFactory;
        this.b = context;
        this.c = loader;
    }
}

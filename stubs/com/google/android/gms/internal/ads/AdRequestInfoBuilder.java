// Stand-in for Google Mobile Ads (not served here): a builder of native and app-open ad requests.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequestInfoBuilder {

    /** Test device ids. */
    public final Set<String> testDeviceIds = new LinkedHashSet<>();
}

// Stand-in for Google Mobile Ads (not served here): an ad request built from an AdRequestInfoBuilder.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequestInfo {

    public final Set<String> testDeviceIds;

    public AdRequestInfo(AdRequestInfoBuilder builder) {
        testDeviceIds = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDeviceIds));
    }
}

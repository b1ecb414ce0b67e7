// Stand-in for Google Mobile Ads (not served here): an ad request built from an on builder.
package p4;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class pn {

    public final Set<String> testDeviceIds;

    public pn(on builder) {
        testDeviceIds = Collections.unmodifiableSet(new LinkedHashSet<>(builder.d));
    }
}

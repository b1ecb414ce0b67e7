// Stand-in for Google Mobile Ads (not served here): a builder of native and app-open ad requests.
package p4;

import java.util.LinkedHashSet;
import java.util.Set;

public final class on {

    /** Test device ids. */
    public final Set<String> d = new LinkedHashSet<>();
}

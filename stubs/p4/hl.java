// Stand-in for Google Mobile Ads (not served here): the holder of the loaded ads flag values.
package p4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class hl {

    public static final hl d = new hl();

    public final Values c = new Values();

    public static final class Values {

        private final Map<String, Boolean> values = new ConcurrentHashMap<>();

        /** The loaded value of the flag, or its default when not loaded. */
        public boolean a(vo flag) {
            return values.getOrDefault(flag.key, flag.defaultValue);
        }

        public void set(vo flag, boolean value) {
            values.put(flag.key, value);
        }
    }
}

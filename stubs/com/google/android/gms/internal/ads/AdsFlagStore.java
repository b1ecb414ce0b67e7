// Stand-in for Google Mobile Ads (not served here): the holder of the loaded ads flag values.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsFlagStore {

    public static final AdsFlagStore INSTANCE = new AdsFlagStore();

    public final Values values = new Values();

    public static final class Values {

        private final Map<String, Boolean> values = new ConcurrentHashMap<>();

        /** The loaded value of the flag, or its default when not loaded. */
        public boolean get(AdsFlag flag) {
            return values.getOrDefault(flag.key, flag.defaultValue);
        }

        public void set(AdsFlag flag, boolean value) {
            values.put(flag.key, value);
        }
    }
}

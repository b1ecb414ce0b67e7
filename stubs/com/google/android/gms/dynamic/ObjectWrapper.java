// Stand-in for Google Mobile Ads (not served here): a wrapper around one object passed to the ads settings.
package com.google.android.gms.dynamic;

public final class ObjectWrapper {

    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}

// Stand-in for Google Mobile Ads (not served here): turns an AdRequestInfo into the request a load is started with.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.Set;

public final class AdRequestFactory {

    public static final AdRequestFactory INSTANCE = new AdRequestFactory();

    public Request build(Context context, AdRequestInfo request) {
        return new Request(context.getPackageName(), request.testDeviceIds);
    }

    /** A request as sent to the ad service: the app's package and the test device ids. */
    public static final class Request {

        public final String packageName;
        public final Set<String> testDeviceIds;

        Request(String packageName, Set<String> testDeviceIds) {
            this.packageName = packageName;
            this.testDeviceIds = testDeviceIds;
        }
    }
}

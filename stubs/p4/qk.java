// Stand-in for Google Mobile Ads (not served here): turns a pn request into the request a load is started with.
package p4;

import android.content.Context;

import java.util.Set;

public final class qk {

    public static final qk a = new qk();

    public Request a(Context context, pn request) {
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

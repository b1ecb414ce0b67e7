// Stand-in for Google Mobile Ads (not served here): the ads client; INSTANCE is the shared one.
package com.google.android.gms.internal.ads;

public final class AdsClient {

    public static final AdsClient INSTANCE = new AdsClient();

    /** Makes the remote ad objects. */
    public final RemoteAdFactory factory = new RemoteAdFactory();
}

// Stand-in for Google Mobile Ads (not served here): the mediation adapter creator handed to the ad builders.
package com.google.android.gms.internal.ads;

public final class MediationAdapterCreator {
}

// Stand-in for Google Mobile Ads (not served here): what a native load is set up with; empty when built with no ad unit.
package com.google.android.gms.internal.ads;

public final class NativeAdLoadSetup {

    public String adUnitId;
    public NativeAdLoadedListenerWrapper loadedListener;
    public NativeAdOptionsParcel options;
    public AdListenerWrapper adListener;
}

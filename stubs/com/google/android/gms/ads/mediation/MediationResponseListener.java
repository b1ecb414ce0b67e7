// Stand-in for Google Mobile Ads (not served here): the listener a mediation adapter is handed (no members are called).
package com.google.android.gms.ads.mediation;

public interface MediationResponseListener {
}

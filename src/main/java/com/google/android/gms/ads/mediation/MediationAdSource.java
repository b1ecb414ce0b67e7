/*
 * Declares a generic ad source, typed by ad and callback, whose only method registers a listener
 * for mediation responses.
 */
package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdSource<MediationAdT, MediationAdCallbackT> {
  void setResponseListener(@RecentlyNonNull MediationResponseListener mediationResponseListener);
}

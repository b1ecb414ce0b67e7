/*
 * Holds the configuration of a native mediation ad request. The constructor takes the general ad
 * request values plus native ad options, and passes context, server parameters, network extras,
 * family and child-directed flags, location, gender, content rating and bidding cookies to
 * MediationAdConfiguration in that order.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.android.gms.internal.ads.NativeAdOptionsParcel;

@ParametersAreNonnullByDefault
public class MediationNativeAdConfiguration extends MediationAdConfiguration {
  public MediationNativeAdConfiguration(Context context, String serverParameterString,
               Bundle networkExtras, Bundle serverParameters,
               boolean isDesignedForFamilies, Location location, int gender,
               int taggedForChildDirectedTreatment, String maxAdContentRating,
               String biddingCookies, NativeAdOptionsParcel nativeAdOptions) {
    super(context, serverParameterString, networkExtras, serverParameters, isDesignedForFamilies,
        location, gender, taggedForChildDirectedTreatment, maxAdContentRating, biddingCookies);
  }
}

// Stand-in for Google Mobile Ads (not served here): the parameters of a mediation ad request.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Parameters sit in public final fields here, while the library's class gives them through getters
 * such as getContext and getServerParameters.
 */
public class MediationAdConfiguration {

    public final Context context;
    public final String serverParameterString;
    public final Bundle networkExtras;
    public final Bundle serverParameters;
    public final boolean isDesignedForFamilies;
    public final Location location;
    public final int gender;
    public final int taggedForChildDirectedTreatment;
    public final String maxAdContentRating;
    public final String biddingCookies;

    public MediationAdConfiguration(Context context, String serverParameterString, Bundle networkExtras,
               Bundle serverParameters, boolean isDesignedForFamilies, Location location, int gender,
               int taggedForChildDirectedTreatment, String maxAdContentRating,
               String biddingCookies) {
        this.context = context;
        this.serverParameterString = serverParameterString;
        this.networkExtras = networkExtras;
        this.serverParameters = serverParameters;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.location = location;
        this.gender = gender;
        this.taggedForChildDirectedTreatment = taggedForChildDirectedTreatment;
        this.maxAdContentRating = maxAdContentRating;
        this.biddingCookies = biddingCookies;
    }
}

/*
 * Checks that each constructor argument of the native configuration comes back from its matching
 * getter, from context through bidding cookies, in the order passed.
 */
package com.google.android.gms.ads.mediation

import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediationNativeAdConfigurationTest {
    @Test fun handsArgumentsToMediationAdConfigurationInOrder() {
        val app = RuntimeEnvironment.getApplication()
        val (x, y) = Bundle() to Bundle()
        val l = android.location.Location("gps")
        // The last argument is null and is not among the checked values.
        val p = MediationNativeAdConfiguration(app, "s", x, y, true, l, 1, 2, "G", "c", null)
        assertEquals(listOf(app, "s", x, y, true, l, 1, 2, "G", "c"), listOf(p.context,
            p.serverParameterString, p.networkExtras, p.serverParameters, p.isDesignedForFamilies,
            p.location, p.gender, p.taggedForChildDirectedTreatment, p.maxAdContentRating, p.biddingCookies))
    }
}

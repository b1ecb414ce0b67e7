/*
 * Robolectric tests of what the application's onCreate sets up: the pending ad lists per
 * placement, the network callback, activity tracking, and the daily reset of the ad counts kept in
 * the stored prefs.
 */
package com.obnotec.freefast.proxy.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import app.activities.ActivityTracker;
import app.ad.AdManager;
import app.analytics.Analytics;
import app.network.VpnStatusRepository;
import com.obnotec.freefast.proxy.ad.AdInfo;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ObnoTecTest {
    private final ObnoTec app = (ObnoTec) RuntimeEnvironment.getApplication();
    private final AdManager ads = AdManager.INSTANCE;
    private final Analytics stored = Analytics.INSTANCE;

    @Test
    public void onCreateReadsTheAdsAndRegistersTheCallbacks() {
        AdInfo info = ads.getAdInfo();
        assertEquals(2, info.getStart_ads().size());
        // Each placement's pending list is the ad info's list for that placement.
        assertEquals(info.getStart_ads(), ads.getPendingAds().get("ad_start"));
        assertEquals(info.getConnect_ads(), ads.getPendingAds().get("ad_connect"));
        assertEquals(info.getResult_ads(), ads.getPendingAds().get("ad_result"));
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().contains(VpnStatusRepository.INSTANCE.getNetworkCallback()));
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // A created activity is recorded, so onCreate must have registered activity lifecycle
        // callbacks.
        assertTrue(ActivityTracker.aliveActivities.contains(activity));
    }

    @Test
    public void adCountsGoBackToZeroOnTheFirstStartOfANewDay() {
        stored.putInt("ad_click", 2);
        stored.putInt("ad_show", 3);
        // open_time still holds today from the run at startup, so the stored counts are read back
        // unchanged.
        app.onCreate();
        assertEquals(2, ads.getClickCount());
        assertEquals(3, ads.getShowCount());
        stored.putString("open_time", "2000-01-01");
        app.onCreate();
        assertEquals(0, ads.getClickCount());
        assertEquals(0, ads.getShowCount());
        // A -1 default makes a missing key fail, so zero must really be written.
        assertEquals(0, stored.getPrefs().getInt("ad_show", -1));
        assertEquals(LocalDate.now().toString(), stored.getString("open_time", ""));
    }
}

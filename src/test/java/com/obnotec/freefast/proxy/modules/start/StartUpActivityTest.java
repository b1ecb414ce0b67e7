/*
 * Covers the start-up screen's path to the main screen with and without a start ad. setUp clears
 * the shared ad map so each test loads its ads again, and pauses the choreographer. The first test
 * pauses the screen until the view model's result is set, then checks that the ad is shown only
 * after resume. The second test holds the start ad's load open to force the timeout. It then
 * relaunches over the running app with an ad that fails to show.
 */
package com.obnotec.freefast.proxy.modules.start;

import static org.junit.Assert.*;

import androidx.lifecycle.*;
import app.activities.ActivityTracker;
import app.ad.*;
import app.ads.AppOpenAdLoader;
import app.start.StartViewModel;
import com.obnotec.freefast.proxy.AppHost;
import com.obnotec.freefast.proxy.modules.main.MainActivity;
import java.util.Map;
import kotlinx.coroutines.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartUpActivityTest {
    /**
     * This map is shared with the app's AdManager, so clearing it in setUp affects the app itself.
     */
    private final Map<String, MasterAd> ads = AdManager.INSTANCE.getMasterAds();

    @Before
    public void setUp() {
        ads.clear();
        AppHost.prepare();
        ShadowChoreographer.setPaused(true); // frames only as the clock runs
    }

    @Test
    public void showsTheStartAdOnceResumedThenOpensTheMainScreen() {
        AppHost.launch();
        StartUpActivity start = AppHost.top();
        LiveData<Integer> result = new ViewModelProvider(start).get(StartViewModel.class).getResult();
        // The screen is paused before the ad is ready, so the ad loads but must wait for resume.
        AppHost.stack.peek().pause();
        // Runs the clock in 100 ms steps, up to 7000 ms, until the result is set; the test expects
        // 101 while paused and 1 once the main screen opens.
        for (int t = 0; t < 7000 && result.getValue() == null; t += 100) AppHost.run(100);
        AppHost.run(500);
        int progress = start.getBinding().progress.getProgress();
        assertTrue(progress > 0 && progress < 100);
        assertEquals(101, (int) result.getValue());
        MasterAd ad = ads.get("ad_start"); // not shown while paused
        assertNotNull(ad);
        AppHost.stack.peek().resume();
        assertNotNull(AppHost.runUntil(MainActivity.class, 2000));
        assertEquals(1, (int) result.getValue());
        assertNotNull(ads.get("ad_connect"));
        assertNotNull(ads.get("ad_result"));
        // Reads the app-open ad's private shown flag to confirm it was shown once the screen
        // resumed.
        assertEquals(true, ReflectionHelpers.getField(((AppOpenAdLoader) ad.getAd()).appOpenAd, "shown"));
        assertTrue(start.isFinishing());
    }

    @Test
    public void withoutAStartAdOrWhenItFailsTheScreenGoesOn() {
        // a start ad load that never ends: the main screen opens after timeoutMillis (8 s)
        CompletableJob load = JobKt.Job(null);
        // An uncompleted Job under ad_start keeps the start ad load pending.
        AdManager.INSTANCE.getLoadedAds().put("ad_start", load);
        AppHost.launch();
        AppHost.run(7500);
        // At 7.5 s the timeout has not passed yet, so the start-up screen must still be on top.
        assertTrue(AppHost.top() instanceof StartUpActivity);
        MainActivity main = AppHost.runUntil(MainActivity.class, 1000);
        assertNotNull(main);
        load.complete();
        // over the running app, with an ad that fails to show: back to the screen beneath
        ads.put("ad_start", new MasterAd(0, "ad_start"));
        AppHost.launch();
        StartUpActivity start = AppHost.top();
        assertSame(main, AppHost.runUntil(MainActivity.class, 3000));
        assertTrue(start.isDestroyed());
        // Exactly one main screen is alive, so the second launch returned to the existing one
        // instead of opening another.
        assertEquals(1, ActivityTracker.aliveActivities.stream().filter(a -> a instanceof MainActivity).count());
    }
}

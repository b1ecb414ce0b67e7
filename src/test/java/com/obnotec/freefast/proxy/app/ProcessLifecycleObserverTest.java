/*
 * Checks how the app reacts when the whole process goes to the background and comes back, through
 * the observer the app keeps on the process lifecycle. setUp returns the shared
 * ProcessLifecycleOwner to a state with no started activities and removes every lifecycle observer
 * except the app's. It then launches to the main screen with frames held by a paused
 * choreographer. background stops the top screen and runs the clock past the owner's stop delay,
 * and foreground restarts and resumes it. The tests expect a long absence to bring up the start-up
 * screen and a short one to cancel the observer's timer.
 */
package com.obnotec.freefast.proxy.app;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.Activity;
import androidx.lifecycle.*;
import androidx.startup.AppInitializer;
import app.activities.ActivityTracker;
import com.google.android.gms.ads.AdActivity;
import com.obnotec.freefast.proxy.AppHost;
import com.obnotec.freefast.proxy.modules.main.MainActivity;
import com.obnotec.freefast.proxy.modules.start.StartUpActivity;
import java.util.*;
import kotlinx.coroutines.Job;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class ProcessLifecycleObserverTest {
    /**
     * Reading the Kotlin lazy delegate and calling getValue creates the app's observer if needed,
     * so setUp can keep it as the only observer left on the process lifecycle.
     */
    private final Object observer = ((kotlin.Lazy<?>) getField(ObnoTec.getApp(), "lifecycleObserver$delegate")).getValue();
    private MainActivity main;

    @Before
    public void setUp() {
        // the process lifecycle outlives earlier tests' apps: drop their activity counts and
        // observers, and let the startup provider attach it to this app
        AppHost.stack.clear(); // closing the earlier test's screens would reach the process lifecycle
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // Zero counters with pause and stop marked as sent make the owner look fully backgrounded,
        // so the first start of this test's activities raises ON_START again.
        setField(owner, "startedCounter", 0);
        setField(owner, "resumedCounter", 0);
        setField(owner, "pauseSent", true);
        setField(owner, "stopSent", true);
        List<LifecycleObserver> all = new ArrayList<>();
        ((Iterable<Map.Entry<LifecycleObserver, ?>>) getField(owner.getLifecycle(), "observerMap")).forEach(e -> all.add(e.getKey()));
        all.stream().filter(o -> o != observer).forEach(owner.getLifecycle()::removeObserver);
        // With the singleton gone, prepare builds a fresh initializer instead of reusing the one
        // bound to an earlier test's application.
        setStaticField(AppInitializer.class, "sInstance", null);
        AppHost.prepare();
        ShadowChoreographer.setPaused(true);
        AppHost.launch();
        main = AppHost.runUntil(MainActivity.class, 10000);
    }

    private void background(boolean waitForTimer) throws InterruptedException {
        AppHost.stack.peek().pause().stop();
        AppHost.run(1000); // ON_STOP comes 700 ms after the last stop
        // With waitForTimer, this polls in real time up to 50 × 200 ms = 10 s until the start-up
        // flag turns true; without it, only the 200 ms sleep below runs.
        for (int i = 0; waitForTimer && i < 50 && !ActivityTracker.startUpShowing; i++) Thread.sleep(200);
        Thread.sleep(200);
    }

    private void foreground() {
        AppHost.stack.peek().restart().resume();
        AppHost.run(100);
    }

    @Test
    public void backAfterTheTimerOpensTheStartUpScreenOverTheApp() throws Exception {
        background(true);
        foreground();
        assertTrue(AppHost.top() instanceof StartUpActivity);
        assertSame(main, AppHost.runUntil(MainActivity.class, 10000));
        assertFalse(ActivityTracker.startUpShowing);
        assertEquals(List.of(main), ActivityTracker.aliveActivities);
    }

    @Test
    public void backWithinFiveSecondsChangesNothingAfterThemAdAndStartUpScreensClose() throws Exception {
        background(false);
        // Taken while backgrounded so the test can check that coming back cancels this same job.
        Job timer = ((ProcessLifecycleObserver) observer).getJob();
        foreground();
        assertTrue(timer.isCancelled());
        assertSame(main, AppHost.top());
        // Both screens are only created, never resumed; the next background is expected to finish
        // them while main stays alive.
        Activity ad = Robolectric.buildActivity(AdActivity.class).create().get();
        Activity start = Robolectric.buildActivity(StartUpActivity.class).create().get();
        background(true);
        assertTrue(ActivityTracker.startUpShowing && ad.isFinishing() && start.isFinishing());
        assertFalse(main.isFinishing());
        // Expected to open no screen, because the start-up screen created above still counts as
        // showing.
        foreground(); // a start-up screen is still alive: no second one opens
        assertSame(main, AppHost.top());
    }
}

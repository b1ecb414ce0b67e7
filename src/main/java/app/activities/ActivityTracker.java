package app.activities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obnotec.freefast.proxy.modules.start.StartUpActivity;

import java.util.ArrayList;

/**
 * Lifecycle callbacks that keep aliveActivities in creation order. Each activity stays listed from
 * onActivityCreated until onActivityDestroyed.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final ArrayList<Activity> aliveActivities = new ArrayList<>();

    public static boolean startUpShowing;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // aliveActivities is a plain static ArrayList, so every access should lock on the list
        // itself, as these callbacks do.
        synchronized (aliveActivities) {
            aliveActivities.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (aliveActivities) {
            aliveActivities.remove(activity);
            // startUpShowing is only ever cleared in this class, never set.
            if (activity instanceof StartUpActivity) {
                startUpShowing = false;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}

package app.activities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obnotec.freefast.proxy.modules.start.StartUpActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle callbacks that keep aliveActivities in creation order. Each activity stays listed from
 * onActivityCreated until onActivityDestroyed.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityTracker INSTANCE = null;

    public static final ArrayList<Activity> aliveActivities = new ArrayList<>();

    public static boolean startUpShowing;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList<Activity> arrayList = aliveActivities;
        // aliveActivities is a plain static ArrayList, so every access should lock on the list
        // itself, as these callbacks do.
        synchronized (arrayList) {
            arrayList.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ArrayList<Activity> arrayList = aliveActivities;
        synchronized (arrayList) {
            arrayList.remove(activity);
            // startUpShowing is only ever cleared in this class, never set.
            if (activity instanceof StartUpActivity) {
                startUpShowing = false;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}

package app.activities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.obnotec.freefast.proxy.modules.start.StartUpActivity;

import java.util.ArrayList;

import p4.fw;

/**
 * Lifecycle callbacks that keep openActivities in creation order. Each activity stays listed from
 * onActivityCreated until onActivityDestroyed.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityTracker INSTANCE = null;

    public static final ArrayList<Activity> openActivities = new ArrayList<>();

    public static boolean startUpActive;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        fw.j(activity, "activity");
        ArrayList<Activity> arrayList = openActivities;
        // openActivities is a plain static ArrayList, so every access should lock on the list
        // itself, as these callbacks do.
        synchronized (arrayList) {
            arrayList.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        fw.j(activity, "activity");
        ArrayList<Activity> arrayList = openActivities;
        synchronized (arrayList) {
            arrayList.remove(activity);
            // startUpActive is only ever cleared in this class, never set.
            if (activity instanceof StartUpActivity) {
                startUpActive = false;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        fw.j(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        fw.j(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        fw.j(activity, "activity");
        fw.j(bundle, "bundle");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        fw.j(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        fw.j(activity, "activity");
    }
}

package com.obnotec.freefast.proxy.app

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.activities.ActivityTracker
import com.google.android.gms.ads.AdActivity
import com.obnotec.freefast.proxy.modules.start.StartUpActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ProcessLifecycleObserver : LifecycleObserver {

    var job: Job? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForeground() {
        // A job still active means the app came back within five seconds: its timer is cancelled.
        // Otherwise StartUpActivity is opened from the first tracked activity, unless one is alive.
        if (job?.isActive == true) job?.cancel()
        else {
            synchronized(ActivityTracker.aliveActivities) {
                val activity = ActivityTracker.aliveActivities.find { it is StartUpActivity }
                if (activity == null && ActivityTracker.aliveActivities.isNotEmpty()) {
                    val firstActivity =  ActivityTracker.aliveActivities[0]
                    firstActivity.startActivity(Intent(firstActivity, StartUpActivity::class.java))
                }
            }
        }

        // Cleared so the next ON_STOP starts a fresh timer.
        job = null
    }

    // After five seconds in the background, ad and start-up screens are closed.
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackground() {
        job = GlobalScope.launch {
            delay(5000L)
            ActivityTracker.startUpShowing = true
            // Holds the list's lock while iterating, as onAppForeground does.
            synchronized(ActivityTracker.aliveActivities) {
                for (activity in ActivityTracker.aliveActivities) {
                    if (activity is AdActivity) activity.finish()
                    if (activity is StartUpActivity) activity.finish()
                }
            }
        }
    }
}

package tracking

import analytics.AdEvent
import android.util.Log

/** Counts the events of one ad. */
class AdTracker {
    val counts = HashMap<AdEvent, Int>()

    fun track(event: AdEvent) {
        counts[event] = (counts[event] ?: 0) + 1
        Log.i("AdTracker", "$event ${counts[event]}")
    }
}

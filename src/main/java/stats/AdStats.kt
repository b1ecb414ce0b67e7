package stats

import app.analytics.Analytics

/** Ad clicks of today, as stored under ad_click. */
object AdStats {
    @JvmField var clickCount = Analytics.prefs.getInt("ad_click", 0)
}

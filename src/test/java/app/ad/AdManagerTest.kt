/*
 * Robolectric tests of ad loading and showing: loadAd tries a placement's pending units by weight
 * and keeps the winner in masterAds, and the show calls report SHOW, DISMISS or FAILED to a
 * callback that collects them in results. Each test starts with empty masterAds and loadedAds,
 * while pendingAds keeps what earlier code put there.
 */
package app.ad

import analytics.AdEvent
import android.os.Looper
import android.view.View
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import app.ads.*
import app.analytics.Analytics
import app.result.AdResult
import app.result.AdResult.*
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.LoadedNativeAd
import com.obnotec.freefast.proxy.R
import com.obnotec.freefast.proxy.ad.AdItem
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.Job
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stats.AdStats
import tracking.AdTracker

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val results = ArrayList<AdResult>()
    private val onResult: (AdResult) -> Unit = { results += it }

    @Before fun clear() { AdManager.masterAds.clear(); AdManager.loadedAds.clear() }

    // one main looper task per 20 ms step, so a load always takes time
    private fun await(job: Job?) {
        val main = shadowOf(Looper.getMainLooper())
        // Sleeping lets the load's background work answer before the clock moves 20 ms; a null job
        // skips the loop and only drains the looper.
        while (job?.isCompleted == false) { Thread.sleep(5); ShadowSystemClock.advanceBy(20, MILLISECONDS); main.runOneTask() }
        main.idle()
    }

    private fun load(key: String, vararg units: Pair<String, Int>, type: String = ""): MasterAd? {
        AdManager.masterAds.remove(key)
        // Given units replace the placement's list, each with its weight; with none, the units
        // already pending are used.
        if (units.isNotEmpty()) AdManager.pendingAds[key] = units.mapTo(ArrayList()) { AdItem(it.first, type, it.second, 0) }
        await(AdManager.loadAd(key))
        return AdManager.masterAds[key]
    }

    @Test fun loadTriesUnitsByDescendingWeightUntilOneLoads() {
        // Sorted by weight the order is "" (9), high (5), low (1): the empty id fails, high loads
        // and low is never tried.
        val master = load("ad_connect", "low" to 1, "" to 9, "high" to 5)!!
        assertEquals("high", (master.ad as InterstitialLoader).adUnitId)
        assertTrue(master.loadTime > 0)
        assertNull(load("ad_connect", "" to 1, "" to 2))
        val job = AdManager.loadAd("ad_result")!!
        // A call while the load runs hands back the same Job.
        assertSame(job, AdManager.loadAd("ad_result"))
        await(job)
        assertNull(AdManager.loadAd("ad_result")) // ready
        assertNull(AdManager.loadAd("ad_none")) // no units
    }

    @Test fun secondCallDuringALoadLeavesItToTryTheNextUnit() {
        AdManager.pendingAds["ad_connect"] = arrayListOf(AdItem("", "", 2, 0), AdItem("next", "", 1, 0))
        val job = AdManager.loadAd("ad_connect")
        Thread.sleep(200) // the first unit is asked and has not answered
        // The second call must neither start its own load nor skip the unit in flight.
        assertSame(job, AdManager.loadAd("ad_connect"))
        await(job) // the first unit fails
        assertEquals("next", (AdManager.masterAds["ad_connect"]!!.ad as InterstitialLoader).adUnitId)
    }

    @Test fun loaderFollowsPlacementAndType() {
        // asset: "open" units weighing 1, 3
        assertEquals("start-open-high", (load("ad_start")!!.ad as AppOpenAdLoader).adUnitId)
        // An app-open loader needs both ad_start and the open type: another type at ad_start, or
        // open units at ad_connect, give an interstitial, and ad_result gives a native loader.
        assertTrue(load("ad_start", "s" to 1)!!.ad is InterstitialLoader)
        assertTrue(load("ad_connect", "c" to 1, type = "open")!!.ad is InterstitialLoader)
        assertTrue(load("ad_result", "r" to 1, type = "open")!!.ad is NativeAdLoader)
    }

    @Test fun fullScreenAdReportsItsEndAndLeavesMasterAds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inter = load("ad_connect", "c" to 1)!!
        inter.showFullScreenAd(activity, onResult)
        await(null)
        assertNotNull(AdManager.loadAd("ad_connect")) // left masterAds
        inter.showFullScreenAd(activity, onResult) // twice
        load("ad_start")!!.showFullScreenAd(activity, onResult) // app-open
        val open = load("ad_start")!!
        val loader = open.ad as AppOpenAdLoader
        open.release() // destroys the ad
        assertNull(loader.appOpenAd)
        open.showFullScreenAd(activity, onResult)
        load("ad_result", "r" to 1)!!.showFullScreenAd(activity, onResult)
        await(null)
        // Trace: the first interstitial gives SHOW, DISMISS, its second show FAILED, the app-open
        // ad SHOW, DISMISS, the released app-open ad FAILED, and the native ad shown full screen
        // FAILED.
        assertEquals(listOf(SHOW, DISMISS, FAILED, SHOW, DISMISS, FAILED, FAILED), results)
    }

    @Test fun nativeAdFillsLayoutAndCountsClicks() {
        val master = load("ad_result", "r" to 1)!!
        val ad = (master.ad as NativeAdLoader).nativeAd as LoadedNativeAd
        val box = FrameLayout(RuntimeEnvironment.getApplication()).apply { addView(View(context)) }
        // The ad view ends up as the box's first child, filled from the loaded ad's headline,
        // body, call to action, icon and media.
        showNativeAd(onResult, master, box)
        val v = box.getChildAt(0) as NativeAdView
        assertEquals(listOf(ad.headline, ad.body, ad.callToAction),
            listOf(v.headlineView, v.bodyView, v.callToActionView).map { (it as TextView).text.toString() })
        assertEquals(View.VISIBLE, v.callToActionView.visibility)
        assertSame(ad.icon.drawable, (v.iconView as ImageView).drawable)
        assertNotNull(v.mediaView)
        AdStats.clickCount = 4 // clicks
        v.performClick()
        v.callToActionView.performClick()
        assertEquals(2, ((master.ad as NativeAdLoader).listener.tracker as AdTracker).counts[AdEvent.CLICK])
        // Both clicks, on the ad view and on its call to action, add to the day's count and write
        // it straight to ad_click.
        assertEquals(6, AdStats.clickCount)
        assertEquals(6, Analytics.prefs.getInt("ad_click", 0))
        ad.remote.destroy() // the ad loses its assets
        showNativeAd(onResult, master, box)
        val bare = box.getChildAt(0) as NativeAdView
        // Without assets the call to action is hidden and no icon or media view is set.
        assertEquals(View.GONE, bare.findViewById<View>(R.id.ad_call_to_action)!!.visibility)
        assertTrue(bare.iconView == null && bare.mediaView == null)
        master.release()
        showNativeAd(onResult, master, box)
        showNativeAd(onResult, load("ad_connect", "c" to 1)!!, box)
        // A released master and an interstitial master each make showNativeAd report FAILED.
        assertEquals(listOf(FAILED, FAILED), results)
    }
}

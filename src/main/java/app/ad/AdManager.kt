/*
 * Loads ads for each placement key in the background and caches the first one that succeeds.
 * loadAd takes the AdItems queued for a key and sorts them by descending weight. In one coroutine
 * it tries each item through a loader, suspending until the loader's Boolean callback resumes it.
 * The first ad that loads is wrapped in a MasterAd and stored in masterAds, while the running job
 * stays in loadedAds until the loop ends.
 */
package app.ad

import app.ads.AppOpenAdLoader
import app.ads.InterstitialLoader
import app.ads.NativeAdLoader
import app.base.BaseAd
import com.obnotec.freefast.proxy.ad.AdInfo
import com.obnotec.freefast.proxy.ad.AdItem
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AdManager {
    var clickCount = 0
    var showCount = 0
    var adInfo: AdInfo? = null
    // Written by the load coroutine on a background thread, read by callers on theirs
    val masterAds: MutableMap<String, MasterAd?> = Collections.synchronizedMap(HashMap())
    val loadedAds: MutableMap<String, Job?> = Collections.synchronizedMap(HashMap())
    /**
     * Candidate ad units per key; loadAd sorts each list in place and never removes entries from
     * it.
     */
    val pendingAds = HashMap<String, ArrayList<AdItem>>()
    /**
     * Type "open" yields an AppOpenAdLoader; any other type, including null, yields an
     * InterstitialLoader.
     */
    fun createAd(ad: AdItem): BaseAd {
        return if (ad.type == "open") AppOpenAdLoader(ad.id) else InterstitialLoader(ad.id)
    }

    /**
     * Bridges a loader's result callback to the suspended load; a Continuation may be resumed only
     * once, so each load must report exactly once.
     */
    private class AwaitResultCallback(private val continuation: Continuation<Boolean>) :
        (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            continuation.resume(p1)
        }
    }

    private class AdWeightComparator : Comparator<AdItem> {
        /**
         * The reversed arguments give descending weight, so weights 3, 9, 5 sort to 9, 5, 3 and
         * the heaviest unit is tried first.
         */
        override fun compare(o1: AdItem, o2: AdItem): Int {
            return o2.weight.compareTo(o1.weight)
        }
    }

    fun loadAd(key: String): Job? {
        val pendingQueue = pendingAds[key]
        if (pendingQueue != null && pendingQueue.size > 1) pendingQueue.sortWith(AdWeightComparator())
        // Nothing is loaded for a key that has no candidates or already has a cached MasterAd.
        if (pendingQueue.isNullOrEmpty()) return null
        else if (masterAds[key] != null) return null
        else masterAds[key] = null
        val loadedAd = loadedAds[key]
        // Reuses a still-running job so that concurrent calls share one load.
        if (loadedAd != null && loadedAd.isActive) return loadedAd
        loadedAds[key] = GlobalScope.launch {
            var loadSuccess = false
            // Iterates a snapshot, so later changes to the queue don't disturb this pass.
            for (item in pendingQueue.toList()) {
                val master = MasterAd(item.time, key)
                // ad_connect forces an interstitial and ad_result forces a native ad whatever the
                // item's type; other keys go through createAd.
                val ad = when (key) {
                    "ad_connect" -> InterstitialLoader(item.id)
                    "ad_result" -> NativeAdLoader(item.id)
                    "ad_start" -> createAd(item)
                    else -> {
                        createAd(item)
                    }
                }
                // Suspend until the loader reports whether this ad unit loaded
                loadSuccess = suspendCoroutine { continuation ->
                    master.ad = ad
                    GlobalScope.launch(Dispatchers.Main) {
                        ad.loadWithCallback(AwaitResultCallback(continuation), master, ad)
                    }
                }
                if (loadSuccess) {
                    // Elapsed milliseconds from MasterAd creation to a successful load.
                    master.loadTime = System.currentTimeMillis() - master.createTime
                    masterAds[key] = master
                    break
                }
            }
            // Cleared whether or not any unit loaded, so the next loadAd call can start a fresh
            // attempt.
            loadedAds[key] = null
        }
        return loadedAds[key]
    }
}

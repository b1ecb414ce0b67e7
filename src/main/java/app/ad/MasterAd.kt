/*
 * Holds one loaded ad for a placement key, with the time its wrapper was created and how long
 * loading took. showFullScreenAd switches on the concrete loader type, attaches a show callback
 * and displays the interstitial or app-open ad on the main thread. A missing ad is reported
 * through AdCallback, and release destroys the ad and drops it.
 */
package app.ad

import androidx.appcompat.app.AppCompatActivity
import app.ads.AdShowCallback
import app.ads.AppOpenAdLoader
import app.ads.AppOpenShowCallback
import app.ads.InterstitialLoader
import app.base.BaseAd
import app.callback.AdCallback
import app.result.AdResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MasterAd(time: Int, val key: String) {
    /**
     * Set at construction; AdManager subtracts it from the current time to compute loadTime.
     */
    val createTime = System.currentTimeMillis()
    var ad: BaseAd? = null
    var loadTime: Long = 0L

    fun release() {
        ad?.destroy()
        // With ad set to null, a later showFullScreenAd falls into the no-match error branch.
        ad = null
    }

    fun showFullScreenAd(activity: AppCompatActivity, onResult: (AdResult) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val adCallback = AdCallback(onResult, key)
            when (val baseAd = ad) {
                is InterstitialLoader -> {
                    if (baseAd.interstitial == null) {
                        adCallback.onError("Interstitial ad is null")
                    } else {
                        // The content callback is attached before show so that display events
                        // reach adCallback.
                        baseAd.interstitial?.setFullScreenContentCallback(AdShowCallback(adCallback))
                        baseAd.interstitial?.show(activity)
                    }
                }
                is AppOpenAdLoader -> {
                    if (baseAd.appOpenAd == null) {
                        adCallback.onError("Interstitial ad is null")
                    } else {
                        baseAd.appOpenAd?.setFullScreenContentCallback(AppOpenShowCallback(adCallback))
                        baseAd.appOpenAd?.show(activity)
                    }
                }
                else -> adCallback.onError("No match full ad type")
            }
        }
    }
}

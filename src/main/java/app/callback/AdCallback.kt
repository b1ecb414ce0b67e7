package app.callback

import app.ad.AdManager
import app.result.AdResult
import listener.AdStateListener

/**
 * Reports how the shown ad of placement [key] ends. The ad is taken out of AdManager.masterAds,
 * so the placement loads anew.
 */
class AdCallback(private val onResult: (AdResult) -> Unit, key: String) : AdStateListener() {
    init {
        AdManager.masterAds.remove(key)
    }

    override fun onAdOpened() = onResult(AdResult.SHOW)

    override fun onAdClosed() = onResult(AdResult.DISMISS)

    override fun onAdFailedToShow(message: String?) = onError(message)

    fun onError(message: String?) = onResult(AdResult.FAILED)
}

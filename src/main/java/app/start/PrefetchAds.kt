package app.start

import app.ad.AdManager

/** Loads the connect and result ads that are not ready yet, one after the other. */
@Suppress("UNUSED_PARAMETER")
internal suspend fun prefetchAds(viewModel: StartViewModel) {
    AdManager.loadAd("ad_connect")?.join()
    AdManager.loadAd("ad_result")?.join()
}

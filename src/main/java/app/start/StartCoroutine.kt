/*
 * Drives the start screen: it preloads ads and waits for the start ad within the view model's time
 * limit, then launches prefetching and sets result to 101 if a start ad is stored, or 1 if not.
 */
package app.start

import androidx.lifecycle.viewModelScope
import app.ad.AdManager
import app.coroutine.withTimeoutOrNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun startCoroutine(viewModel: StartViewModel) {
    // 先预加载后续起始页面的广告
    AdManager.loadAd("ad_connect")
    AdManager.loadAd("ad_result")

    // A timeout only ends the wait; the null result is ignored.
    withTimeoutOrNull(viewModel.timeoutMillis) {
        // wait for the start ad to load, then one more second
        AdManager.loadAd("ad_start")?.join()
        delay(1000L)
    }

    viewModel.viewModelScope.launch { prefetchAds(viewModel) }
    viewModel.masterAd = AdManager.masterAds["ad_start"]
    viewModel.result.value = if (viewModel.masterAd == null) 1 else 101
}

/*
 * Polls every 40 ms until the activity is resumed, then shows the stored full-screen ad; result
 * becomes 1 when the ad is dismissed or fails, or at once if no ad is stored.
 */
package app.start

import androidx.lifecycle.Lifecycle
import androidx.appcompat.app.AppCompatActivity
import app.result.AdResult
import kotlinx.coroutines.delay

internal suspend fun showAd(owner: AppCompatActivity, viewModel: StartViewModel) {
    // wait until the screen is resumed before showing the ad
    while (owner.lifecycle.currentState != Lifecycle.State.RESUMED) {
        delay(40L)
    }
    viewModel.masterAd?.showFullScreenAd(owner) { result ->
        if (result == AdResult.DISMISS || result == AdResult.FAILED) {
            viewModel.result.value = 1
        }
    } ?: run { viewModel.result.value = 1 }
}

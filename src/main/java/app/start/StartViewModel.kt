package app.start

import androidx.lifecycle.MutableLiveData
import app.ad.MasterAd

/** The start-up screen: waits at most timeoutMillis for the start ad; result 101 shows it, 1 goes on. */
class StartViewModel : ProgressViewModel() {
    var timeoutMillis = 8000L
    var masterAd: MasterAd? = null
    val result = MutableLiveData<Int>()
}

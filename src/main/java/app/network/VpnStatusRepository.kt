package app.network

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData

/** Whether the device has a network, as the connectivity callback reports it. */
object VpnStatusRepository {
    lateinit var cnManager: ConnectivityManager

    @JvmField val state = MutableLiveData<Boolean>()

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = state.postValue(true)

        override fun onLost(network: Network) = state.postValue(false)
    }
}

package manager

import app.ad.MasterAd
import callback.AdCallback

/** One ad unit's loader: loads its ad, and releases it on destroy. */
interface AdProvider {
    fun load(callback: AdCallback)

    fun destroy()

    /** Loads [ad] for [master] and reports once whether it loaded. */
    fun loadWithCallback(onResult: (Boolean) -> Unit, master: MasterAd, ad: AdProvider) {
        ad.load(object : AdCallback {
            override fun onLoaded() = onResult(true)

            override fun onError(message: String?) = onResult(false)
        })
    }
}

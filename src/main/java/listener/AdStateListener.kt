package listener

import tracking.AdTracker

/** Events of an ad on screen. */
abstract class AdStateListener {
    @JvmField val tracker: Any = AdTracker()

    abstract fun onAdOpened()

    abstract fun onAdClosed()

    abstract fun onAdFailedToShow(message: String?)
}

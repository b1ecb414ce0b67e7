package observers

import androidx.lifecycle.Observer
import com.obnotec.freefast.proxy.modules.main.MainActivity

/** Hands the network state on to the main screen's view model. */
class StatusObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.getViewModel().vpnState.value = value
    }
}

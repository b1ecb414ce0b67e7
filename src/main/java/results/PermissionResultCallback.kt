/*
 * Starts the connect after the VPN permission request answers: the main screen's view model turns
 * to connecting, a linear 0 to 100 animation runs over its animDuration, and startVpn is called.
 */
package results

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultCallback
import app.main.LevelAnimUpdateListener
import com.obnotec.freefast.proxy.modules.main.MainActivity

/** With the VPN permission granted, the connect starts: "connecting", progress 0 to 100, startVpn. */
class PermissionResultCallback(private val activity: MainActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (!granted) return
        val vm = activity.getViewModel()
        vm.connecting = true
        vm.buttonLabel.set("connecting")
        // Cancelled first so an earlier animator no longer drives the level.
        vm.animator?.cancel()
        vm.animator = ValueAnimator.ofInt(0, 100).apply {
            duration = vm.animDuration
            interpolator = LinearInterpolator()
            addUpdateListener(LevelAnimUpdateListener(vm))
            start()
        }
        vm.startVpn()
    }
}

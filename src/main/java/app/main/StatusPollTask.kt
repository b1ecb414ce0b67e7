package app.main

import androidx.lifecycle.lifecycleScope
import com.obnotec.freefast.proxy.modules.main.MainActivity
import java.util.TimerTask
import kotlinx.coroutines.runBlocking

/** One round of pinging the servers of [activity]'s list; it stops once the screen is gone. */
class StatusPollTask(private val activity: MainActivity) : TimerTask() {
    override fun run() {
        if (activity.isDestroyed) {
            cancel()
            return
        }
        runBlocking { pingDatas(activity.serverAdapter, activity.lifecycleScope) }
    }
}

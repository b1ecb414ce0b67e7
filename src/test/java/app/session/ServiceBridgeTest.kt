/*
 * Checks that the bridge answers reads on the caller's thread while its writes wait on the core's
 * executor.
 */
package app.session

import android.os.Bundle
import core.SessionCore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceBridgeTest {
    @Test fun readsRunHereWritesQueueOnCoreExecutor() {
        val core = SessionCore("i", "u", "1", "app")
        val bridge = ServiceBridge(core)
        listOf("a", "b").forEach(core::openSession)
        val gate = CountDownLatch(1)
        // The latch keeps the executor busy, so queued writes stay pending.
        core.executor.execute { gate.await() } // holds the executor
        bridge.logEvent("app", "log", Bundle())
        bridge.sendEvent("app", "sent", Bundle().apply { putInt("k", 7) })
        bridge.saveState(Bundle().apply { putString("s", "v") })
        bridge.removeSession("a")
        bridge.disconnect("b")
        // Counting runs here at once instead of waiting behind the blocked executor.
        assertEquals(1, bridge.countEvents("app"))
        assertTrue(core.savedState == null && core.hasSession("a") && core.isConnected("b"))
        // Releasing the latch and then waiting for an empty task submitted last lets the writes
        // queued ahead of it run.
        gate.countDown()
        (core.executor as ExecutorService).submit {}.get()
        assertEquals(listOf("log", "sent"), bridge.getEvents("app", null).map { it.getString("name") })
        assertEquals(7, bridge.getEvents("app", "sent").single().getInt("k"))
        assertEquals(listOf(2, 0), listOf(bridge.countEvents("app"), bridge.countEvents("other")))
        assertEquals("v", core.savedState.getString("s"))
        // Removing a ends that session, while disconnecting b keeps the session and only drops its
        // connection.
        assertTrue(!core.hasSession("a") && core.hasSession("b") && !core.isConnected("b"))
    }
}

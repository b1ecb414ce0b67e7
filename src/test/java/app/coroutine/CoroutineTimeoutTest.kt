/*
 * Tests withTimeoutOrNull: a body that ends in time gives its value, a late or never-ending one is
 * cancelled to null, and failures and nested timeouts pass through unchanged.
 */
package app.coroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// not plain JUnit: kotlinx would load android.os.Build outside Robolectric and break later tests
@RunWith(RobolectricTestRunner::class)
class CoroutineTimeoutTest {
    @Test(timeout = 10000)
    fun givesTheValueInTimeElseNullAndEndsTheWaits() = runBlocking {
        assertEquals("v", withTimeoutOrNull(1000) { delay(10); "v" })
        var late = false
        assertNull(withTimeoutOrNull(50) { delay(5000); late = true })
        assertNull(withTimeoutOrNull(50) { Job().join() })
        // A zero or negative timeout gives null without running the body.
        assertNull(withTimeoutOrNull(0) { late = true })
        assertNull(withTimeoutOrNull(-1) { late = true })
        assertFalse(late)
    }

    @Test(timeout = 10000)
    fun failuresAndOtherTimeoutsPassThrough() = runBlocking {
        val e = IllegalStateException()
        assertSame(e, runCatching { withTimeoutOrNull(1000) { throw e } }.exceptionOrNull())
        assertSame(e, runCatching { withTimeoutOrNull(1000) { delay(1); throw e } }.exceptionOrNull())
        // The inner timeout's null is its own, so the outer body goes on to give 1.
        assertEquals(1, withTimeoutOrNull(5000) { withTimeoutOrNull(20) { delay(5000) } ?: 1 })
        var after = false
        // The outer timeout ends the wait inside the inner one, and that cancellation is not taken
        // as the inner null.
        assertNull(withTimeoutOrNull(50) { withTimeoutOrNull(5000) { delay(5000) }; after = true })
        assertFalse(after)
    }
}

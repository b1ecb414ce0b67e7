/*
 * Plain JUnit tests of the event loop's use counting and task queue, and of how a completion
 * handler takes itself off a job.
 */
package app.coroutine

import org.junit.Assert.*
import org.junit.Test

class EventLoopTest {
    private val log = ArrayList<String>()

    private inner class Loop : EventLoop() {
        override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) = block.run()
        override fun shutdown() { log += "shutdown" }
    }

    private inner class Task(val name: String) : DispatchedTask<Unit>() {
        override fun run() { log += name }
    }

    @Test fun useCountsDriveShutdownAndIsActive() {
        val loop = Loop()
        loop.incrementUseCount(true)
        assertTrue(loop.isActive)
        loop.decrementUseCount(true) // unconfined uses alone: no shutdown
        loop.incrementUseCount()
        assertTrue(loop.isActive) // a regular use alone keeps the loop active
        loop.incrementUseCount(true)
        // The regular use ends, but the unconfined one still holds off shutdown.
        loop.decrementUseCount()
        assertTrue(log.isEmpty())
        loop.decrementUseCount(true)
        // Shutdown comes once, when the last remaining use ends.
        assertEquals(listOf("shutdown"), log)
    }

    @Test fun processNextTaskRunsQueuedTasksInOrder() {
        val loop = Loop()
        assertFalse(loop.processNextTask())
        loop.enqueue(Task("a"))
        loop.enqueue(Task("b"))
        // processNextTask answers true for each task it runs, in queue order, and false once the
        // queue is empty.
        assertTrue(loop.processNextTask() && loop.processNextTask() && !loop.processNextTask())
        assertEquals(listOf("a", "b"), log)
    }

    @Test fun jobNodeDisposeRemovesItsHandlerAloneOrFromList() {
        val job = JobSupport()
        val a = DisposeOnCompletion(job) { log += "a" }
        job.invokeOnCompletion(handler = a)
        a.dispose()
        // Disposing the only handler leaves the job with no handlers at all.
        assertSame(EMPTY_STATE, job.state)
        val b = DisposeOnCompletion(job) { log += "b" }
        job.invokeOnCompletion(handler = b)
        job.invokeOnCompletion(handler = DisposeOnCompletion(job) { log += "c" })
        b.dispose()
        job.makeCompletingOnce("done")
        // b was taken out of the handler list, so completion runs c alone.
        assertEquals(listOf("c"), log)
    }
}

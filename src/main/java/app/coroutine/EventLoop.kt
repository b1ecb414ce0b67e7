/*
 * Keeps a lazily created FIFO of dispatched tasks and a use count that decides when shutdown runs;
 * processNextTask runs one task per call.
 */
package app.coroutine

import app.util.ArrayQueue

abstract class EventLoop : EventLoopBase() {
    private var refCount = 0L
    protected var shutdownRequested = false

    fun enqueue(task: DispatchedTask<*>) {
        val taskQueue = queue ?: ArrayQueue<DispatchedTask<*>>().also { queue = it }
        taskQueue.addLast(task)
    }

    open fun shutdown() {}

    private var queue: ArrayQueue<DispatchedTask<*>>? = null

    /**
     * Unconfined uses weigh 1 shl 32, so one confined plus one unconfined use gives 4294967297,
     * which keeps both counts in one Long.
     */
    private fun useDelta(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L

    fun incrementUseCount(unconfined: Boolean = false) {
        refCount += useDelta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        refCount -= useDelta(unconfined)
        // Shutdown is reached only once the count drops to zero or below.
        if (refCount > 0) return
        if (shutdownRequested) {
            shutdown()
        }
    }

    val isActive: Boolean
        get() = refCount > 0

    fun processNextTask(): Boolean {
        return this.queue?.removeFirstOrNull()?.run {
            run()
            true
        } ?: false
    }
}

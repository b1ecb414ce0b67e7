/*
 * Runs a suspending block under a time limit. withTimeoutOrNull wraps the caller's continuation in
 * a TimeoutCoroutine, and runTimeoutBlock schedules the timeout, starts the block in place and
 * turns its outcome into a value or COROUTINE_SUSPENDED.
 */
package app.coroutine

import app.runtime.DelayProvider
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal fun <U, T : U> TimeoutCoroutine<U, in T>.runTimeoutBlock(block: suspend CoroutineScope.() -> T): Any? {
    val delayHandle = DelayProvider.get(uCont.context).scheduleTimeout(timeMillis, this, context)
    // Releases the scheduled timeout when this coroutine completes.
    invokeOnCompletion(onCancelling = false, invokeImmediately = true, handler = DisposeOnCompletion(this, delayHandle))
    start()
    val result = try {
        block.startCoroutineUninterceptedOrReturn(this, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // The final state is not ready yet, so the caller gets suspension here as well.
    if (state === COMPLETING_WAITING) return COROUTINE_SUSPENDED

    if (state is CompletedExceptionally) {
        val cause = state.cause
        if (cause !is TimeoutCancellationException || cause.coroutine !== this) throw cause
        // cancelled by this coroutine's own timeout: the block's own result is returned
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return unboxState(state)
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative limit returns null without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try{
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
            coroutine = timeoutCoroutine
            timeoutCoroutine.runTimeoutBlock(block)
        }
    } catch (e: TimeoutCancellationException) {
        // Only this call's own timeout becomes null; a timeout from an enclosing scope is rethrown
        // for that scope.
        if (e.coroutine === coroutine)
            return null
        throw e
    }
}

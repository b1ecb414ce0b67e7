/*
 * Turns a timeout into a coroutine. get picks the dispatcher from the context's interceptor.
 * scheduleTimeout launches a delay, then the block, on that dispatcher and returns a handle that
 * cancels the pending run.
 */
package app.runtime

import app.coroutine.DisposableHandle
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs timeouts on the dispatcher of a coroutine's context (Dispatchers.Default without one). */
class DelayProvider private constructor(private val dispatcher: CoroutineDispatcher) {
    @Suppress("UNUSED_PARAMETER")
    fun scheduleTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        // GlobalScope makes the timer no child of the caller's job, so it runs even if the caller
        // is cancelled, unless the handle is disposed first.
        val timer = GlobalScope.launch(dispatcher) {
            delay(timeMillis)
            block.run()
        }
        return DisposableHandle { timer.cancel() }
    }

    companion object {
        fun get(context: CoroutineContext) =
            DelayProvider(context[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Default)
    }
}

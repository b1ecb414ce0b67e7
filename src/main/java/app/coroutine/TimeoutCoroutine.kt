package app.coroutine

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

/** Thrown into a block whose time ran out; [coroutine] is the timeout that fired. */
class TimeoutCancellationException internal constructor(
    message: String,
    @JvmField @Transient internal val coroutine: Job?
) : CancellationException(message)

/**
 * The job of one withTimeoutOrNull block. Its context carries a kotlinx job, so the block's
 * kotlinx waits (delay, join) end when the time runs out.
 */
internal class TimeoutCoroutine<U, in T : U>(
    @JvmField val timeMillis: Long,
    @JvmField val uCont: Continuation<U>
) : JobSupport(), Continuation<T>, CoroutineScope, Runnable {
    private val waits = kotlinx.coroutines.Job(uCont.context[kotlinx.coroutines.Job])

    override val context: CoroutineContext = uCont.context + waits
    override val coroutineContext: CoroutineContext get() = context

    override fun run() = cancelCoroutine(TimeoutCancellationException("Timed out waiting for $timeMillis ms", this))

    override fun onCancelling(cause: Throwable) = waits.cancel(cause as CancellationException)

    override fun onCompleted(state: Any?) {
        waits.complete()
    }

    override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.fold({ it }, { CompletedExceptionally(it) }))
        if (state === COMPLETING_WAITING) return
        @Suppress("UNCHECKED_CAST")
        uCont.intercepted().resumeWith(
            if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(unboxState(state) as U)
        )
    }
}

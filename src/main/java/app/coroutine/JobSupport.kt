package app.coroutine

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

/** Something to release, such as a completion handler or a timer. */
fun interface DisposableHandle {
    fun dispose()
}

/** A unit of work that is active until it completes. */
interface Job {
    val isActive: Boolean
}

/** The receiver of a block that runs under a job of this package. */
interface CoroutineScope {
    val coroutineContext: CoroutineContext
}

/** A job state before completion: no handler, one JobNode, or a NodeList of them. */
internal interface Incomplete {
    val isActive: Boolean
    val list: NodeList?
}

private object Empty : Incomplete {
    override val isActive: Boolean get() = true
    override val list: NodeList? get() = null
}

/** The state of an active job without completion handlers. */
internal val EMPTY_STATE: Any = Empty

/** Returned instead of a final state while children still run; the jobs here have none. */
internal val COMPLETING_WAITING = Any()

/** A final state holding the failure the job completed with. */
internal open class CompletedExceptionally(@JvmField val cause: Throwable, @JvmField val handled: Boolean = false)

internal fun unboxState(state: Any?): Any? = state

/** A completion handler, held by a job alone or in its NodeList. */
internal abstract class JobNodeBase {
    @JvmField var owner: NodeList? = null

    abstract fun invoke(cause: Throwable?)

    /** Unlinks this node from the list that holds it; false when no list does. */
    fun remove(): Boolean = owner?.remove(this) ?: false
}

/** Handlers of a job with more than one; closed when the job completes. */
internal class NodeList : Incomplete {
    private val nodes = ArrayList<JobNodeBase>()
    private var closed = false

    override val isActive: Boolean get() = true
    override val list: NodeList get() = this

    @Synchronized fun add(node: JobNodeBase): Boolean {
        if (closed) return false
        node.owner = this
        return nodes.add(node)
    }

    @Synchronized fun remove(node: JobNodeBase): Boolean {
        node.owner = null
        return nodes.remove(node)
    }

    @Synchronized fun close(): List<JobNodeBase> {
        closed = true
        return nodes.toList()
    }
}

/** Disposes [handle] once its job completes. */
internal class DisposeOnCompletion(job: Job, private val handle: DisposableHandle) : JobNode<Job>(job) {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

/**
 * A job's state machine: active with its completion handlers, then completed with a value or a
 * CompletedExceptionally. A job cancelled while it runs completes with the cancel's cause.
 */
internal open class JobSupport : Job {
    @Volatile @JvmField var _state: Any? = EMPTY_STATE
    @Volatile private var cancelCause: Throwable? = null

    val state: Any? get() = _state

    override val isActive: Boolean get() = _state is Incomplete && cancelCause == null

    /** Jobs here are created active, so there is nothing left to start. */
    fun start(): Boolean = false

    fun invokeOnCompletion(onCancelling: Boolean = false, invokeImmediately: Boolean = true, handler: JobNode<*>): DisposableHandle {
        while (true) {
            val state = _state
            when {
                state === EMPTY_STATE -> if (JOB_STATE.compareAndSet(this, state, handler)) return handler
                state is JobNode<*> -> {
                    val list = NodeList()
                    list.add(state)
                    if (!JOB_STATE.compareAndSet(this, state, list)) state.owner = null
                }
                state is NodeList -> if (state.add(handler)) return handler
                else -> {
                    if (invokeImmediately) handler.invoke((state as? CompletedExceptionally)?.cause)
                    return DisposableHandle {}
                }
            }
        }
    }

    /** Cancels the running job: it will complete with [cause], and onCancelling ends its waits. */
    fun cancelCoroutine(cause: Throwable) {
        synchronized(this) {
            if (_state !is Incomplete || cancelCause != null) return
            cancelCause = cause
        }
        onCancelling(cause)
    }

    fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        while (true) {
            val state = _state
            check(state is Incomplete) { "Job $this is already complete or completing" }
            val cause = cancelCause
            val finalState = if (cause != null) CompletedExceptionally(cause) else proposedUpdate
            if (!JOB_STATE.compareAndSet(this, state, finalState)) continue
            onCompleted(finalState)
            val failure = (finalState as? CompletedExceptionally)?.cause
            when (state) {
                is JobNode<*> -> state.invoke(failure)
                is NodeList -> state.close().forEach { it.invoke(failure) }
            }
            return finalState
        }
    }

    protected open fun onCancelling(cause: Throwable) {}

    protected open fun onCompleted(state: Any?) {}

    companion object {
        @JvmField val JOB_STATE: AtomicReferenceFieldUpdater<JobSupport, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport::class.java, Any::class.java, "_state")
    }
}

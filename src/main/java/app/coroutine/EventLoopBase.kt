package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/** A dispatcher whose tasks run on the thread that loops over them. */
abstract class EventLoopBase : CoroutineDispatcher()

/** A task that an EventLoop queues and runs. */
abstract class DispatchedTask<in T> : Runnable

package app.util

/** The task queue of an EventLoop: kotlin's ArrayDeque has its members. */
typealias ArrayQueue<T> = kotlin.collections.ArrayDeque<T>

package app.coroutine

internal abstract class JobNode<out J : Job>(jobParams: J) : JobNodeBase(), DisposableHandle, Incomplete {
    @JvmField val job = jobParams

    override fun dispose() {
        val jobSupport = job as JobSupport
        // A failed compare-and-set means the state changed, so the loop re-reads it.
        while (true) { // remove handler
            val state = jobSupport.state
            if (state !is JobNode<*>) {
                // The state is a list holding this node, so the node is unlinked from it.
                if (state !is Incomplete || state.list == null) return // no handler list to remove this node from
                // remove node from the list
                remove()
                return
            }
            if (state !== this) return // already removed
            if (JobSupport.JOB_STATE.compareAndSet(jobSupport, state, EMPTY_STATE)) return // successfully removed
        }
    }

    override val list: NodeList? get() = null
    override val isActive: Boolean get() = true
}

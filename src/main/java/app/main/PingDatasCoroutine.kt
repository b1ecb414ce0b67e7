/*
 * Pings every server in parallel inside a child scope that returns only once all pings finish,
 * then refreshes the list on the main thread.
 */
package app.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun pingDatas(serverAdapter: ServerAdapter, coroutineScope: CoroutineScope) {
    // Waits until every server has been pinged
    coroutineScope {
        for (server in ServerAdapter.servers) {
            launch {
                serverAdapter.pingServer(server)
            }
        }
    }
    coroutineScope.launch(Dispatchers.Main) {
        serverAdapter.notifyDataSetChanged()
    }
}

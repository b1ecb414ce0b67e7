/*
 * Shows a fixed set of servers in a RecyclerView and rates each one by pinging it. pingServer
 * writes a scaled round-trip time into the server's speed and a step from 0 to 4, and that same
 * Server object is bound to its row. The server list lives in the companion, so ping results are
 * shared by every adapter instance. pickFastestServer reads those speeds to choose a server.
 */
package app.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemServerBinding
import com.obnotec.freefast.proxy.R
import com.obnotec.freefast.proxy.modules.main.Server
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull
import java.io.InputStreamReader

class ServerAdapter(val onServerClick: (Server) -> Unit) :
    RecyclerView.Adapter<ServerAdapter.ServerViewHolder>() {

    companion object {
        val servers = arrayListOf(
            Server(R.mipmap.ser_unitedstates, "New York", "203.0.113.1"),
            Server(R.mipmap.ser_unitedkingdom, "London", "203.0.113.2"),
            Server(R.mipmap.ser_france, "Paris", "203.0.113.3"),
            Server(R.mipmap.ser_unitedstates, "Chicago", "203.0.113.4")
        )

        @JvmStatic fun pickFastestServer(): Server {
            // A failed ping leaves speed at 1000, so any server whose ping was answered ranks
            // ahead of it.
            return servers.minByOrNull { s -> s.speed } ?: servers.random()
        }
    }

    suspend fun pingServer(server: Server) {
        // These are reset first so that a failed, timed-out or unparsed ping reports the slowest
        // values instead of an old result.
        server.speed = 1000
        server.step = 0
        try {
            withTimeoutOrNull(1500) {
                val command = "ping -c 1 -w 2 ${server.ip}"
                val process = Runtime.getRuntime().exec(command)
                // Interruptible, so the timeout ends a ping that has not answered
                runInterruptible { process.waitFor() }

                if (process.exitValue() == 0) {
                    val output = InputStreamReader(process.inputStream).readLines()
                    val rttLine = output.filter { it.startsWith("rtt") }
                        .ifEmpty { return@withTimeoutOrNull }[0]
                    // This takes the first number after "max/mdev = " and scales it. For example,
                    // "rtt min/avg/max/mdev = 20.5/22.0/25.1/1.2 ms" gives "20.5", which becomes
                    // 20, then 3.0, then a speed of 3.
                    val responseTime = rttLine
                        .substring(
                            rttLine.indexOf("max/mdev = ") + 11,
                            rttLine.indexOf(" ms")
                        )
                        .split("/")[0]
                        .toFloat().toInt().run { this * 0.15f }.toInt()
                    server.speed = responseTime
                    // The lowest scaled times get step 4 and the highest get 0. For example, a
                    // time of 80 gives step 2, and 110 gives step 0.
                    server.step = when {
                        responseTime >= 110 -> 0
                        responseTime >= 90 -> 1
                        responseTime > 70 -> 2
                        responseTime > 50 -> 3
                        else -> 4
                    }
                }
            }
        } catch (_: Exception) {
            // A failed or timed-out ping keeps the defaults set above
        }
    }

    inner class ServerViewHolder(val binding: ItemServerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemServerBinding.inflate(
            inflater,
            parent,
            false
        )
        return ServerViewHolder(binding)
    }

    override fun getItemCount(): Int = servers.size

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        val server = servers[position]
        holder.binding.server = server
        holder.binding.executePendingBindings()
        // The click hands the row's Server object to the callback, not its position.
        holder.itemView.setOnClickListener { onServerClick(server) }
    }
}

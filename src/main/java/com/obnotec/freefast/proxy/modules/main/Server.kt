package com.obnotec.freefast.proxy.modules.main

/**
 * One VPN server of the list. speed is the scaled ping time (lower is faster), step its 0-4 signal
 * level; both are refreshed by ServerAdapter.pingServer.
 */
data class Server(
    val icon: Int,
    val name: String,
    val ip: String,
    var port: Int = 1194,
    var userName: String = "",
    var pwd: String = "",
    var speed: Int = 1000,
    var step: Int = 0
)

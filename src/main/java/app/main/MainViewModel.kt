/*
 * Drives the VPN screen: startVpn sends the chosen server's details to a bound OpenVPN API
 * service, and stopVpn plays a 100-to-0 progress animation while disconnecting. serviceConnection
 * stores the binder and registers StatusCallback, whose status strings set buttonLabel; startVpn
 * polls that label to detect success. Both flows preload ads, then pass through
 * onConnectRequested, which posts action 102 when an ad_connect loader exists or else calls
 * dealResult. chooseServer must run first, since startVpn reads the lateinit selectServer.
 */
package app.main

import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.view.animation.LinearInterpolator
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.base.ActionViewModel
import app.activities.ActivityTracker
import app.ad.AdManager
import app.ad.MasterAd
import app.analytics.Analytics
import com.google.gson.Gson
import com.obnotec.freefast.proxy.R
import com.obnotec.freefast.proxy.app.ObnoTec
import com.obnotec.freefast.proxy.modules.main.Server
import de.blinkt.openvpn.api.IOpenVPNAPIService
import de.blinkt.openvpn.api.IOpenVPNStatusCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class MainViewModel : ActionViewModel() {

    @JvmField val ip = ObservableField("")
    @JvmField val serverName = ObservableField(ObnoTec.app.getString(R.string.auto_select))
    @JvmField val icon = ObservableInt(R.mipmap.auto_select_icon)
    @JvmField val progress = ObservableInt(0)
    @JvmField val buttonLabel = ObservableField("connect") // connect disconnect disconnecting

    /**
     * Starts at LEVEL_NOTCONNECTED so that a first not-connected report neither resets the label
     * nor flags a reconnect.
     */
    var state = "LEVEL_NOTCONNECTED" // VPN 状态

    @JvmField var animator: ValueAnimator? = null
    /**
     * Also bounds the ad preload wait in startVpn; stopVpn raises it to 6000, and it keeps that
     * value for later startVpn calls.
     */
    var animDuration = 3000L // 动画执行时间

    var startTime = 0L

    @JvmField var vpnJob: Job? = null
    @JvmField var adLoader: MasterAd? = null

    @JvmField val vpnState = MediatorLiveData<Boolean>()
    @JvmField var lastClickTime = 0L

    var reconnect = false
    @JvmField var connecting = false
    lateinit var selectServer: Server
    @JvmField var vpnService: IOpenVPNAPIService? = null
    @JvmField val statusCallback = StatusCallback()

    //VPN 状态回调
    inner class StatusCallback : IOpenVPNStatusCallback.Stub() {
        override fun newStatus(state: String) {
            if (state == "LEVEL_CONNECTED") { // 连接成功
                buttonLabel.set("disconnect")
            } else if (state == "LEVEL_NOTCONNECTED" && this@MainViewModel.state != "LEVEL_NOTCONNECTED") { // 断开连接
                buttonLabel.set("connect")
                if (connecting) {
                    reconnect = true
                }
            }
            this@MainViewModel.state = state
        }
    }

    // VPN连接回调
    @JvmField val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            vpnService = IOpenVPNAPIService.Stub.asInterface(service)
            // This registration is what delivers status strings to StatusCallback, which startVpn
            // relies on to see the label become disconnect.
            vpnService?.registerStatusCallback(statusCallback)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            vpnService = null
        }

    }

    // 加载/展示 Connect 广告
    private fun onConnectRequested(vm: MainViewModel) {
        vm.viewModelScope.launch { monitorConnection(vm) }
        vm.adLoader = AdManager.masterAds["ad_connect"]
        if (vm.adLoader == null) {
            vm.dealResult()
        } else {
            vm.action.postValue(102)
        }
    }

    // 断开 VPN 连接
    fun stopVpn() {
        buttonLabel.set("disconnecting")
        animDuration = 6000L
        animator?.cancel()
        // Counts progress down from 100 to 0 over animDuration (6000 ms), the same bound used for
        // the ad wait below.
        animator = ValueAnimator.ofInt(100, 0).apply {
            duration = animDuration
            addUpdateListener(DualAnimUpdateListener(this@MainViewModel))
            interpolator = LinearInterpolator()
            addListener(AnimatorEndListener(this@MainViewModel))
            start()
        }
        vpnJob = viewModelScope.launch(Dispatchers.IO) {
            coroutineScope {
                withTimeoutOrNull(animDuration) {
                    AdManager.loadAd("ad_result")
                    val job = AdManager.loadAd("ad_connect")
                    job?.join()
                    delay(2000)
                }
                // Runs whether the ads finish or the timeout returns null, so the disconnect comes
                // at most about animDuration after the call.
                vpnService?.disconnect()
            }
            onConnectRequested(this@MainViewModel)
        }
    }

    // Keeps startTime at the moment the VPN came up, for as long as it stays connected
    private suspend fun monitorConnection(vm: MainViewModel) {
        // After stopVpn the label is disconnecting or connect, so only a successful start records
        // a time.
        if (vm.buttonLabel.get() != "disconnect") return
        vm.startTime = System.currentTimeMillis()
        while (vm.buttonLabel.get() == "disconnect") {
            delay(1000)
        }
        vm.startTime = 0L
    }

    override fun onCleared() {
        adLoader?.release()
        adLoader = null
    }

    // 通知连接结果
    fun dealResult() {
        viewModelScope.launch {
            // Polls every 40 ms until ActivityTracker.startUpShowing is false; launched on
            // viewModelScope, so action.value is set on the main thread even when called from an
            // IO coroutine.
            while (ActivityTracker.startUpShowing) {
                delay(40)
            }
            if (reconnect) {
                action.value = 104
            } else if (connecting) {
                action.value = 2
            } else {
                action.value = 2
            }
            reconnect = false
        }
    }

    fun chooseServer(server: Server) {
        ip.set(server.ip)
        serverName.set(server.name)
        icon.set(server.icon)
        val json = Gson().toJson(server)
        Analytics.logEvent("select_server", json)
        // startVpn reads this lateinit field, so it must be set before a connect while the service
        // is bound.
        selectServer = server
    }

    //开启 VPN
    fun startVpn() {
        vpnJob = viewModelScope.launch {
            coroutineScope {
                vpnService?.apply {
                    val port = selectServer.port.toString()
                    val country = selectServer.name
                    val ip = selectServer.ip
                    val username = selectServer.userName
                    val password = selectServer.pwd

                    // Sent as one JSON array of strings in this fixed order; a port of 1194
                    // becomes "1194".
                    val list = arrayListOf(ip, port, username, password, country)
                    val data = Gson().toJson(list)
                    startVPN(data)
                }
                withTimeoutOrNull(animDuration) {
                    AdManager.loadAd("ad_result")
                    AdManager.loadAd("ad_connect")?.join()
                }
                // 最多等待20秒连接
                val timeout = withTimeoutOrNull(20000) {
                    while (buttonLabel.get() != "disconnect" && !reconnect) {
                        delay(10)
                    }
                }
                // vpn 连接超时未连接
                if (timeout == null) {
                    // With reconnect true, dealResult posts 104 instead of 2.
                    reconnect = true
                    connecting = false
                    buttonLabel.set("connect")
                    vpnService?.disconnect()
                }
            }
            onConnectRequested(this@MainViewModel)
        }
    }
}

/*
 * Sets up process-wide state at start-up, in an order that matters. The instance is stored in the
 * companion's app field and a network callback is registered. The ads SDK is then started once,
 * daily ad counters are reset, and the ad configuration is loaded from an asset into AdManager.
 * Last, the activity and process lifecycle observers are registered, and onTerminate unregisters
 * the same network callback.
 */
package com.obnotec.freefast.proxy.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.RemoteException
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.AdsComponent
import com.google.android.gms.internal.ads.AdsFlag
import com.google.android.gms.internal.ads.AdsFlagStore
import com.google.android.gms.internal.ads.AdsInitializer
import com.google.android.gms.internal.ads.MediationAdapterCreator
import com.obnotec.freefast.proxy.ad.AdInfo
import app.activities.ActivityTracker
import app.ad.AdManager
import app.analytics.Analytics
import app.network.VpnStatusRepository
import de.blinkt.openvpn.core.ICSOpenVPNApplication
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

class ObnoTec : ICSOpenVPNApplication() {

    companion object{

        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var app: ObnoTec

    }

    /**
     * Created on first access, which happens when it is registered at the end of onCreate.
     */
    private val lifecycleObserver:ProcessLifecycleObserver by lazy(::ProcessLifecycleObserver)

    override fun onCreate() {
        super.onCreate()

        // Must come before the asset read below, which goes through app.
        app = this

        // Kept in VpnStatusRepository so onTerminate can unregister the same callback.
        VpnStatusRepository.cnManager = getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        VpnStatusRepository.cnManager.registerNetworkCallback(
            NetworkRequest.Builder().build(), VpnStatusRepository.networkCallback)

        val adsHelper = AdsInitializer.getInstance()
        // The initStarted flag is set under this lock, which keeps the block from running twice.
        synchronized(adsHelper.lock) {
            if (!adsHelper.initStarted && !adsHelper.initFinished) {
                adsHelper.initStarted = true
                // A RemoteException leaves initStarted true, so later calls skip this block.
                try {
                    if (AdsComponent.shared == null) {
                        AdsComponent.shared = AdsComponent(13)
                    }
                    AdsComponent.shared.start(this, null)
                    adsHelper.createSettings(this)
                    adsHelper.settings.setAdapterCreator(MediationAdapterCreator())
                    adsHelper.settings.markInitialized()
                    adsHelper.settings.setWrapped(null, ObjectWrapper(null))
                    Objects.requireNonNull(adsHelper.appContext)
                    Objects.requireNonNull(adsHelper.appContext)
                    AdsFlag.loadAll(this)
                    // The helper component is created only when the flag is unset and the version
                    // string does not end in "0".
                    if (!AdsFlagStore.INSTANCE.values.get(AdsFlag.SKIP_HELPER_COMPONENT) && !adsHelper.getVersion().endsWith("0")) {
                        adsHelper.component = AdsComponent(adsHelper)
                    }
                } catch (e: RemoteException) {
                }
            }
        }

        val lastOpenDay = Analytics.getString("open_time")
        val currentDay = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        // Days are compared as yyyy-MM-dd strings, so both counters are zeroed on the first launch
        // whose day string differs from the stored one.
        if(lastOpenDay != currentDay){
            Analytics.putString("open_time", currentDay)
            Analytics.putInt("ad_click",0)
            Analytics.putInt("ad_show",0)
        }

        val adInfoJson = app.resources.assets.open("local_ads_release.ar").bufferedReader().use { it.readText() }
        AdManager.adInfo = Gson().fromJson(adInfoJson,AdInfo::class.java)

        val pendingAds = AdManager.pendingAds
        // Each key gets a fresh list, so the queues restart from the asset's lists on every
        // launch.
        pendingAds["ad_start"] = ArrayList()
        pendingAds["ad_connect"] = ArrayList()
        pendingAds["ad_result"] = ArrayList()
        // Gson fills fields without Kotlin null checks, so a list missing from the JSON arrives as
        // null despite its non-null type; the safe calls skip it.
        AdManager.adInfo?.let { info ->   info.start_ads?.let {pendingAds["ad_start"]?.addAll(it) } }
        AdManager.adInfo?.let { info ->   info.connect_ads?.let {pendingAds["ad_connect"]?.addAll(it) } }
        AdManager.adInfo?.let { info ->   info.result_ads?.let {pendingAds["ad_result"]?.addAll(it) } }
        // Read after the reset above, so on a new day both counts start at 0.
        AdManager.clickCount = Analytics.prefs.getInt("ad_click",0)
        AdManager.showCount = Analytics.prefs.getInt("ad_show",0)

        registerActivityLifecycleCallbacks(ActivityTracker())
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onTerminate() {
        super.onTerminate()
        VpnStatusRepository.cnManager
            .unregisterNetworkCallback(VpnStatusRepository.networkCallback)
    }
}

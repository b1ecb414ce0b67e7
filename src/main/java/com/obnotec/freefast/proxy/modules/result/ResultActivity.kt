/*
 * Shows the result screen after a connect or a disconnect. initViews sets the view model's title
 * from the is_disconnect extra and its icon from the server saved under select_server. It then
 * shows the ad held under ad_result in the ad container, and event 0 closes the screen.
 */
package com.obnotec.freefast.proxy.modules.result

import androidx.lifecycle.ViewModelProvider
import app.ad.AdManager
import app.ad.AdViewModel
import app.ad.showNativeAd
import app.analytics.Analytics
import app.ui.binding.AdContainerBinding
import base.BaseActivity
import com.google.gson.Gson
import com.obnotec.freefast.proxy.R
import com.obnotec.freefast.proxy.modules.main.Server

/** After a connect or a disconnect (is_disconnect): says which, for the chosen server, with the result ad. */
class ResultActivity : BaseActivity<AdContainerBinding>() {
    private val vm by lazy { ViewModelProvider(this)[AdViewModel::class.java] }

    override fun getLayoutId() = R.layout.activity_result

    override fun getViewModel() = vm

    override fun initViews() {
        binding.setViewModel(vm)
        val disconnected = intent.getBooleanExtra("is_disconnect", false)
        vm.title.set(getString(if (disconnected) R.string.result_disconnected else R.string.result_connected))
        val json = Analytics.getString("select_server")
        // With nothing saved the icon stays unset; otherwise the saved JSON is read back as a
        // Server.
        if (json.isNotEmpty()) vm.icon.set(Gson().fromJson(json, Server::class.java).icon)
        // With no ad_result entry held, the screen shows without an ad.
        AdManager.masterAds["ad_result"]?.let { showNativeAd({}, it, binding.ad) }
    }

    override fun onEvent(event: Int) {
        if (event == 0) finish()
    }
}

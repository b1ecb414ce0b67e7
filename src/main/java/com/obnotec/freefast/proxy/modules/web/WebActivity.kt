package com.obnotec.freefast.proxy.modules.web

import androidx.lifecycle.ViewModelProvider
import app.ui.binding.WebViewBinding
import app.web.WebViewModel
import base.BaseActivity
import com.obnotec.freefast.proxy.R

/** Shows the page of the "url" extra: its address as title, the page in the WebView. */
class WebActivity : BaseActivity<WebViewBinding>() {
    private val vm by lazy { ViewModelProvider(this)[WebViewModel::class.java] }

    override fun getLayoutId() = R.layout.activity_web

    override fun getViewModel() = vm

    override fun initViews() {
        binding.setViewModel(vm)
        val url = intent.getStringExtra("url") ?: ""
        vm.url.set(url)
        binding.webView.loadUrl(url)
    }

    override fun onEvent(event: Int) {
        if (event == 0) finish()
    }
}

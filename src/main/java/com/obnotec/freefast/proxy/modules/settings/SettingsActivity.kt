/*
 * Routes the settings screen's event codes. 0 closes it, and 3001 and 3002 open the web page
 * screen with the privacy or terms address from string resources. 3003 opens a share chooser with
 * the app's store page text, 3004 the store's app page and 3005 a mail composer to the contact
 * address. Any other code does nothing.
 */
package com.obnotec.freefast.proxy.modules.settings

import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import android.net.Uri
import app.server.ServerItemViewModel
import app.ui.binding.ServerItemBinding
import base.BaseActivity
import com.obnotec.freefast.proxy.R
import com.obnotec.freefast.proxy.modules.web.WebActivity

/** Back, and the five items: privacy policy, terms (web page screen), share, rate, contact. */
class SettingsActivity : BaseActivity<ServerItemBinding>() {
    private val vm by lazy { ViewModelProvider(this)[ServerItemViewModel::class.java] }

    override fun getLayoutId() = R.layout.activity_settings

    override fun getViewModel() = vm

    override fun initViews() = binding.setViewModel(vm)

    override fun onEvent(event: Int) {
        when (event) {
            0 -> finish()
            3001 -> openWeb(R.string.privacy_url)
            3002 -> openWeb(R.string.terms_url)
            // A null chooser title makes the system use its default title.
            3003 -> startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName"), null))
            3004 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            3005 -> startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))))
        }
    }

    /**
     * url is a string resource id, resolved here so WebActivity gets the text itself in its url
     * extra.
     */
    private fun openWeb(url: Int) =
        startActivity(Intent(this, WebActivity::class.java).putExtra("url", getString(url)))
}

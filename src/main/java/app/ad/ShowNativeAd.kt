/*
 * Renders a loaded native ad into a container. It inflates the AdResultBinding layout, copies the
 * headline, body, call-to-action, icon and media into its views and registers them on the ad view.
 * It then swaps the container's contents for that view. A missing native ad or a wrong loader type
 * is reported through AdCallback instead.
 */
package app.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.NativeAdLoader
import app.callback.AdCallback
import app.result.AdResult
import app.ui.binding.AdResultBinding

/**
 * Only masters holding a NativeAdLoader render here; other types report an error through the
 * callback.
 */
fun showNativeAd(onResult: (AdResult) -> Unit, masterAd: MasterAd, container: ViewGroup) {
    val adCallback = AdCallback(onResult, masterAd.key)
    when (val baseAd = masterAd.ad) {
        is NativeAdLoader -> {
            baseAd.listener = adCallback
            baseAd.nativeAd?.let { ad ->
                val inflater = LayoutInflater.from(container.context)
                // Inflated unattached because the view is added to the container explicitly below.
                val ui = AdResultBinding.inflate(inflater, container, false)
                ui.adView.apply {
                    headlineView = ui.headline.apply { text = ad.headline }
                    bodyView = ui.body.apply { text = ad.body }
                    // A null call-to-action hides its button instead of showing an empty one.
                    ad.callToAction?.let {
                        ui.callToAction.visibility = View.VISIBLE
                        callToActionView = ui.callToAction.apply { text = ad.callToAction }
                    } ?: run {
                        ui.callToAction.visibility = View.GONE
                    }
                    ad.icon?.let { iconView = ui.icon.apply { setImageDrawable(it.drawable) } }
                    ad.mediaContent?.let { mediaView = ui.media.apply {
                        setMediaContent(ad.mediaContent)
                        setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    }
                    }
                    setNativeAd(ad)
                    // Clearing first means repeated calls replace the displayed ad rather than
                    // stacking a second one beside it.
                    container.removeAllViews()
                    container.addView(this)
                }
            } ?: adCallback.onError("NativeAd is null")
        }
        else -> adCallback.onError("No match native ad type")
    }
}

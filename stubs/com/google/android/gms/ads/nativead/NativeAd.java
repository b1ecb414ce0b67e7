// Stand-in for Google Mobile Ads (not served here): a loaded native ad and its text and image assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    /** The main media of the ad, an image here. */
    public abstract Image getMediaContent();

    /** Reports a click on the bound ad view to the ad's listener. */
    public abstract void recordClick();

    /** An image asset. */
    public static final class Image {

        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    /** Receives a loaded native ad. */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd ad);
    }
}

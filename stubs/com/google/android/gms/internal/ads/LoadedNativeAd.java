// Stand-in for Google Mobile Ads (not served here): a loaded native ad; remote.destroy() destroys it.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class LoadedNativeAd extends NativeAd {

    public final Remote remote;

    public LoadedNativeAd(Remote remote) {
        this.remote = remote;
    }

    @Override
    public String getHeadline() {
        return remote.headline;
    }

    @Override
    public String getBody() {
        return remote.body;
    }

    @Override
    public String getCallToAction() {
        return remote.callToAction;
    }

    @Override
    public NativeAd.Image getIcon() {
        return remote.icon;
    }

    @Override
    public NativeAd.Image getMediaContent() {
        return remote.media;
    }

    @Override
    public void recordClick() {
        remote.click();
    }

    /** The assets and listener of the ad; all are dropped when it is destroyed. */
    public static final class Remote {

        private String headline;
        private String body;
        private String callToAction;
        private NativeAd.Image icon;
        private NativeAd.Image media;
        private AdListenerWrapper listener;

        /** Assets are derived from the ad unit id; clicks go to listener (may be null). */
        public Remote(String adUnitId, AdListenerWrapper listener) {
            int rgb = adUnitId.hashCode() & 0xFFFFFF;
            headline = "Ad " + adUnitId;
            body = "About ad " + adUnitId;
            callToAction = "Open ad " + adUnitId;
            icon = new NativeAd.Image(new ColorDrawable(0xFF000000 | rgb));
            media = new NativeAd.Image(new ColorDrawable(0xFF000000 | (~rgb & 0xFFFFFF)));
            this.listener = listener;
        }

        /** Destroys the ad: its assets become null and clicks are no longer reported. */
        public void destroy() throws RemoteException {
            headline = null;
            body = null;
            callToAction = null;
            icon = null;
            media = null;
            listener = null;
        }

        void click() {
            if (listener != null) {
                listener.onClicked();
            }
        }
    }
}

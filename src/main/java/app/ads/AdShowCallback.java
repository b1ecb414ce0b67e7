/*
 * Relays the shown, failed-to-show and dismissed events of one full screen ad to a single
 * listener, one listener call for each event.
 */
package app.ads;

import listener.AdStateListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Forwards the full screen content events to an {@link AdStateListener}.
 */
public final class AdShowCallback extends FullScreenContentCallback {

    public final AdStateListener listener;

    @Override
    public void onAdShowedFullScreenContent() {
        listener.onAdOpened();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the message string reaches the listener, so the AdError's code and domain are lost
        // here.
        listener.onAdFailedToShow(adError.getMessage());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.onAdClosed();
    }

    public AdShowCallback(AdStateListener listener) {
        this.listener = listener;
    }
}

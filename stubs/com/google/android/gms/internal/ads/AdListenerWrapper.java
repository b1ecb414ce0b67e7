// Stand-in for Google Mobile Ads (not served here): forwards native ad events to an AdListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdListenerWrapper {

    private final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }

    public void onFailedToLoad(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }

    public void onClicked() {
        listener.onAdClicked();
    }
}

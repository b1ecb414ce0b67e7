// Stand-in for Google Mobile Ads (not served here): starts native ad loads for a wn setup.
package p4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;

public final class vn {

    private final wn setup;

    public vn(wn setup) {
        this.setup = setup;
    }

    /**
     * Posts the result on the main looper: a wy to the loaded listener for a non-empty ad unit id,
     * a LoadAdError to the ad listener otherwise. Listeners that are not attached get nothing.
     */
    public void a0(qk.Request request) throws RemoteException {
        Objects.requireNonNull(request, "request cannot be null.");
        final String adUnitId = setup.adUnitId;
        final xy loadedListener = setup.loadedListener;
        final ik adListener = setup.adListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onFailedToLoad(new LoadAdError("No ad for an empty ad unit id."));
                }
            } else if (loadedListener != null) {
                loadedListener.onLoaded(new wy(new wy.Remote(adUnitId, adListener)));
            }
        });
    }
}

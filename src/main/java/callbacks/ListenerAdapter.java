package callbacks;

import app.ads.RewardedAdLoader;
import callback.AdCallback;

/**
 * Receives the native ad loaded for a {@link RewardedAdLoader}: stores it on the owner and reports
 * the load to the callback.
 */
public final class ListenerAdapter implements c4.b_2.c {

    public final RewardedAdLoader owner;
    public final AdCallback callback;

    public ListenerAdapter(RewardedAdLoader owner, AdCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void a(c4.b_2 ad) {
        owner.rewardedAd = ad;
        callback.onLoaded();
    }
}

// Stand-in for Google Mobile Ads (not served here): hands a loaded native ad to its listener.
package p4;

import c4.b_2;

public final class xy {

    private final b_2.c listener;

    public xy(b_2.c listener) {
        this.listener = listener;
    }

    public void onLoaded(b_2 ad) {
        listener.a(ad);
    }
}

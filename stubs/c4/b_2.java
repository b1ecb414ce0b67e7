// Stand-in for Google Mobile Ads (not served here): a loaded native ad and its text and image assets.
package c4;

import android.graphics.drawable.Drawable;

public abstract class b_2 {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract b getIcon();

    /** The main media of the ad, an image here. */
    public abstract b getMediaContent();

    /** Reports a click on the bound ad view to the ad's listener. */
    public abstract void recordClick();

    /** An image asset. */
    public static final class b {

        private final Drawable drawable;

        public b(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    /** Receives a loaded native ad. */
    public interface c {

        void a(b_2 ad);
    }
}

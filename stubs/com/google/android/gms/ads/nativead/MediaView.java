// Stand-in for Google Mobile Ads (not served here): the view showing a native ad's media.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {

    private ImageView image;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the media's drawable in a child ImageView, added on first use. */
    public void setMediaContent(NativeAd.Image mediaContent) {
        if (image == null) {
            image = new ImageView(getContext());
            image.setScaleType(scaleType);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        image.setImageDrawable(mediaContent == null ? null : mediaContent.getDrawable());
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        if (image != null) {
            image.setScaleType(scaleType);
        }
    }
}

// Stand-in for lottie (an AAR Maven cannot put on a class path): the renderer is not rebuilt, so the animation settings are taken and nothing is drawn.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the asset name; Lottie loads and parses the named asset.
     */
    public void setAnimation(String assetName) {
    }

    public void setRepeatCount(int count) {
    }

    public void setRepeatMode(int mode) {
    }

    // The renderer is not rebuilt: playing and cancelling draw nothing.
    public void playAnimation() {
    }

    public void cancelAnimation() {
    }
}

// Stand-in for lottie (an AAR Maven cannot put on a class path): keeps the animation settings; the renderer is not rebuilt, nothing is drawn.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    private String animationName;
    private int repeatCount;
    private int repeatMode = LottieDrawable.RESTART;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        animationName = assetName;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    // The renderer is not rebuilt: playing and cancelling draw nothing.
    public void playAnimation() {
    }

    public void cancelAnimation() {
    }
}

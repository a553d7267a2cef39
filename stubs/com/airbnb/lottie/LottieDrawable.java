// Stand-in for lottie (an AAR Maven cannot put on a class path): the repeat constants only.
package com.airbnb.lottie;

public class LottieDrawable {
    public static final int INFINITE = -1;
    public static final int RESTART = 1;
}

// Stand-in for MPAndroidChart's Easing (the library is not served here): only the easing the app
// names. Charts accept it and do not animate.
package com.github.mikephil.charting.animation;

public final class Easing {

    /** Maps animation progress 0..1 to eased progress 0..1. */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private Easing() {
    }
}

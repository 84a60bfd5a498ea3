// Stand-in for MPAndroidChart's Easing (the library is not served here): only the easing the app
// names. Charts accept it and do not animate.
package com.github.mikephil.charting.animation;

public final class Easing {

    /** An easing curve; the stand-in's charts run no animation, so none is computed. */
    public interface EasingFunction {
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() { };

    private Easing() {
    }
}

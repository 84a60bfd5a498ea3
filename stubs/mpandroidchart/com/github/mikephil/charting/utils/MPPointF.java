// Stand-in for MPAndroidChart's MPPointF (the library is not served here): a plain x/y pair, used
// for marker offsets.
package com.github.mikephil.charting.utils;

public class MPPointF {

    private final float x;
    private final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

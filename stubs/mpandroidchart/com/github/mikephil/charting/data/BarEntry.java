// Stand-in for MPAndroidChart's BarEntry (the library is not served here): one bar's x/y value with
// an optional payload object.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}

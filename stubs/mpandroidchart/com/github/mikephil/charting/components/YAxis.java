// Stand-in for MPAndroidChart's YAxis (the library is not served here): keeps the axis settings;
// nothing is drawn. AxisDependency names the side a data set belongs to.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private boolean mDrawTopYLabelEntry = true;

    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }
}

// Stand-in for MPAndroidChart's LimitLine (the library is not served here): keeps the limit value
// and line style; nothing is drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {

    private final float mLimit;
    private int mLineColor = Color.BLACK;
    private float mLineWidth = 1f;
    private float[] mDash;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDash = new float[] {lineLength, spaceLength, phase};
    }
}

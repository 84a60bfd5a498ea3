// Stand-in for MPAndroidChart's PieDataSet (the library is not served here): keeps a pie's slices
// and slice/label settings; nothing is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Keeps a pie's slice and label settings in plain fields; the value position starts null, while
 * MPAndroidChart starts at INSIDE_SLICE, which this enum lacks.
 */
public class PieDataSet extends DataSet<PieEntry> {

    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    private ValuePosition mYValuePosition;
    private float mValueLinePart1OffsetPercentage;
    private float mSliceSpace = 0f;
    private float mSelectionShift;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public float getValueLinePart1OffsetPercentage() {
        return mValueLinePart1OffsetPercentage;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        mValueLinePart1OffsetPercentage = percentage;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public float getSelectionShift() {
        return mSelectionShift;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }
}

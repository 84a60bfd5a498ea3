// Stand-in for MPAndroidChart's ScatterDataSet (the library is not served here): keeps a scatter
// series' entries and shape settings; nothing is drawn.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

/**
 * Keeps scatter shape settings in plain fields; the shape starts null, while MPAndroidChart's data
 * set draws squares until a shape is set.
 */
public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    private ScatterChart.ScatterShape mShape;
    private float mShapeSize;
    private float mShapeHoleRadius = 0f;
    private int mShapeHoleColor = 0;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShape = shape;
    }

    public float getScatterShapeSize() {
        return mShapeSize;
    }

    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    public float getScatterShapeHoleRadius() {
        return mShapeHoleRadius;
    }

    public void setScatterShapeHoleRadius(float radius) {
        mShapeHoleRadius = radius;
    }

    public int getScatterShapeHoleColor() {
        return mShapeHoleColor;
    }

    public void setScatterShapeHoleColor(int color) {
        mShapeHoleColor = color;
    }
}

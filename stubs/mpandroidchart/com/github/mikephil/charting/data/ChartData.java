// Stand-in for MPAndroidChart's ChartData (the library is not served here): keeps a chart's data
// sets, passes value-label settings on to them, and computes the overall ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {

    private final List<T> mDataSets = new ArrayList<>();
    private int mValueTextColor;
    private float mValueTextSize;

    protected ChartData(List<? extends T> dataSets) {
        if (dataSets != null) {
            for (T set : dataSets) {
                if (set != null) {
                    mDataSets.add(set);
                }
            }
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** The data set at index, or null when there is none. */
    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    /**
     * Adds a data set (null is ignored). Takes any IDataSet because the app passes sets cast to
     * the bare interface; a set of the wrong kind for this data fails when it is read back.
     */
    @SuppressWarnings("unchecked")
    public void addDataSet(IDataSet dataSet) {
        if (dataSet != null) {
            mDataSets.add((T) dataSet);
        }
    }

    /** Entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getYMin() {
        return range(null, true, true);
    }

    public float getYMax() {
        return range(null, true, false);
    }

    /** Lowest y over the data sets on the given axis side. */
    public float getYMin(YAxis.AxisDependency side) {
        return range(side, true, true);
    }

    /** Highest y over the data sets on the given axis side. */
    public float getYMax(YAxis.AxisDependency side) {
        return range(side, true, false);
    }

    public float getXMin() {
        return range(null, false, true);
    }

    public float getXMax() {
        return range(null, false, false);
    }

    /** Min or max of x or y over the non-empty sets (on one side, if given); 0 if there are none. */
    private float range(YAxis.AxisDependency side, boolean y, boolean min) {
        boolean found = false;
        float result = 0f;
        for (T set : mDataSets) {
            if (set.getEntryCount() == 0 || (side != null && set.getAxisDependency() != side)) {
                continue;
            }
            float v = y ? (min ? set.getYMin() : set.getYMax()) : (min ? set.getXMin() : set.getXMax());
            result = !found ? v : (min ? Math.min(result, v) : Math.max(result, v));
            found = true;
        }
        return result;
    }

    /** Turns value labels on or off for every data set now held. */
    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** Kept here and given to every data set now held. */
    public void setValueTextColor(int color) {
        mValueTextColor = color;
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    /** Kept here and given to every data set now held. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
        for (T set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    /** Given to every data set now held. */
    public void setValueFormatter(ValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }
}

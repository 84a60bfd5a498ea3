// Stand-in for MPAndroidChart's ChartData (the library is not served here): keeps a chart's data
// sets and passes value-label settings on to them.
package com.github.mikephil.charting.data;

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

    /** Adds a data set; null is ignored. */
    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            mDataSets.add(dataSet);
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

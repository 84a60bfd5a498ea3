// Stand-in for MPAndroidChart's IDataSet (the library is not served here): what chart data needs
// from any data set. Not generic here, since the app casts to the bare type (`as IDataSet?`).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** The entry at x (preferring one whose y also matches), or null. */
    Entry getEntryForXValue(float x, float y);

    void setDrawValues(boolean enabled);

    void setValueTextColor(int color);

    void setValueTextSize(float size);

    void setValueFormatter(ValueFormatter formatter);
}

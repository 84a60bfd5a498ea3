// Stand-in for MPAndroidChart's IBarDataSet (the library is not served here): the type of a
// bar chart's data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet extends IDataSet {
}

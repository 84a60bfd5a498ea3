// Stand-in for MPAndroidChart's IScatterDataSet (the library is not served here): the type of a
// scatter chart's data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface IScatterDataSet extends IDataSet {
}

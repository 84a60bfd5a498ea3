// Stand-in for MPAndroidChart's ValueFormatter (the library is not served here): turns values into
// label text. Subclasses override getFormattedValue and/or getAxisLabel.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    /** Text for a value; by default the value itself. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** Text for an axis label; by default the same as getFormattedValue. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}

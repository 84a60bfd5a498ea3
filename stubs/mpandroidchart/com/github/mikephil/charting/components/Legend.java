// Stand-in for MPAndroidChart's Legend (the library is not served here): keeps whether the legend
// is enabled; nothing is drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

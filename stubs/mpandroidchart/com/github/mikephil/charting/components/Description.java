// Stand-in for MPAndroidChart's Description (the library is not served here): keeps whether the
// chart description is enabled; nothing is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

// Stand-in for code-scanner's CodeScannerView (the library is not served here): the frame a camera
// preview would fill. Here it is a plain FrameLayout that can be inflated from XML; no camera image
// is shown.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

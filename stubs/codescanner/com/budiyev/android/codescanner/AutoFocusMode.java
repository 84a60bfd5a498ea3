// Stand-in for code-scanner's AutoFocusMode (the library is not served here): how the camera would focus.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    /** Focus again at a fixed interval. */
    SAFE
}

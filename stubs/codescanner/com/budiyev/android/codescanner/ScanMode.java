// Stand-in for code-scanner's ScanMode (the library is not served here): what happens after a decode.
package com.budiyev.android.codescanner;

public enum ScanMode {
    /** Stop the preview after the first code is decoded. */
    SINGLE
}

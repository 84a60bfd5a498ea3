// Stand-in for code-scanner's ErrorCallback (the library is not served here): receives camera or decoder errors.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}

// Stand-in for Aliyun number authentication's reporter (PhoneNumberAuthHelper.getReporter()): the
// SDK is an AAR download not served by any registry here. Keeps the logger switch; logs nothing.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnabled;

    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }
}

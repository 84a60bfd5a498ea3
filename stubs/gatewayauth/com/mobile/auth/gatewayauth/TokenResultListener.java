// Stand-in for Aliyun number authentication's com.mobile.auth.gatewayauth.TokenResultListener: the
// SDK is an AAR download not served by any registry here. Receives the JSON results (see TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}

// Stand-in for Aliyun number authentication's com.mobile.auth.gatewayauth.PhoneNumberAuthHelper:
// the SDK is an AAR download not served by any registry here, and there is no mobile carrier on
// this host. One-click login is never available: checkEnvAvailable() answers false, and
// getLoginToken answers the listener's onTokenFailed (a code of its own, no carrier) on the main
// thread. No auth page is ever shown; the page settings are kept.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    /** The failure getLoginToken reports: there is no carrier here. */
    private static final String CODE_NO_CARRIER = "600100";
    private static final String MSG_NO_CARRIER = "本机没有运营商网络";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();

    private volatile TokenResultListener authListener;
    private String authSDKInfo;
    private AuthUIConfig authUIConfig;
    private boolean userControlAuthPageCancel;
    private boolean authPageUseDayLight;
    private boolean keepAuthPageLandscapeFullScreen;
    private boolean expandAuthPageCheckedScope;

    private PhoneNumberAuthHelper() {
    }

    /** The single helper; each call makes listener the one that receives results. */
    public static synchronized PhoneNumberAuthHelper getInstance(
            Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.authListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        authListener = listener;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    /** No carrier here, so one-click login is never available. */
    public boolean checkEnvAvailable() {
        return false;
    }

    /**
     * Answers, on the main thread, the listener set at that moment with onTokenFailed and a
     * TokenRet JSON whose code says there is no carrier here.
     */
    public void getLoginToken(Context context, int timeout) {
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_NO_CARRIER);
        ret.setMsg(MSG_NO_CARRIER);
        final String json = ret.toJsonString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener listener = authListener;
                if (listener != null) {
                    listener.onTokenFailed(json);
                }
            }
        });
    }

    /** No auth page is shown here, so there is no loading to hide. */
    public void hideLoginLoading() {
    }

    /** No auth page is shown here, so there is none to close. */
    public void quitLoginPage() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void userControlAuthPageCancel() {
        userControlAuthPageCancel = true;
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
        authPageUseDayLight = useDayLight;
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        keepAuthPageLandscapeFullScreen = keep;
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        expandAuthPageCheckedScope = expand;
    }
}

// Stand-in for Aliyun number authentication's AuthUIConfig: the SDK is an AAR download not served
// by any registry here. The settings of the one-click login page, which the stand-in never shows;
// PhoneNumberAuthHelper.setAuthUIConfig(config) keeps them.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    private final boolean navHidden;
    private final int statusBarColor;
    private final boolean privacyState;
    private final int screenOrientation;

    private AuthUIConfig(Builder builder) {
        navHidden = builder.navHidden;
        statusBarColor = builder.statusBarColor;
        privacyState = builder.privacyState;
        screenOrientation = builder.screenOrientation;
    }

    public static class Builder {
        private boolean navHidden;
        private int statusBarColor;
        private boolean privacyState;
        private int screenOrientation = -1;

        public Builder setNavHidden(boolean navHidden) {
            this.navHidden = navHidden;
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public Builder setScreenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}

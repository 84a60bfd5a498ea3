// Stand-in for Aliyun number authentication's com.mobile.auth.gatewayauth.model.TokenRet: the SDK
// is an AAR download not served by any registry here. The result that reaches TokenResultListener
// as JSON ({"code":…,"msg":…,"token":…}), parsed with Gson.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {
    private static final Gson GSON = new Gson();

    private String code;
    private String msg;
    private String token;

    /** Parses a result JSON string; null for null or empty input. */
    public static TokenRet fromJson(String json) {
        return GSON.fromJson(json, TokenRet.class);
    }

    public String toJsonString() {
        return GSON.toJson(this);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }
}

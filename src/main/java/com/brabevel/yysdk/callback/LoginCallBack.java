/*
 * Hears how a login ended: with a token, an account switch or a cancel.
 */
package com.brabevel.yysdk.callback;

/**
 * 登录回调
 */
public interface LoginCallBack {
    void login(String token);

    void switchAccount();

    void cancelLogin();
}

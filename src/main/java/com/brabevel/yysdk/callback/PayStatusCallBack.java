/*
 * Hears how a payment ended, or a verification code with its message.
 */
package com.brabevel.yysdk.callback;

/**
 * 支付结果回调
 */
public interface PayStatusCallBack {
    void paySuccessful();

    void payFailed();

    void closePay();

    void verificationData(int code, String msg);
}

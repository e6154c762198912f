/*
 * Hears the user-agreement answer; BrabeVel calls every added listener on each button press.
 */
package com.brabevel.yysdk.listener;

/**
 * SDK 事件监听：用户协议的同意结果
 */
public interface YYSDKListener {
    void AgreementCallBack(boolean agreement);
}

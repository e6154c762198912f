/*
 * Hears one reward video's events, from showing to closing, or an error message.
 */
package com.brabevel.yysdk.callback;

/**
 * 激励视频广告回调
 */
public interface ADCallBack {
    void onAdShow();

    void onVideoComplete();

    void onAdVideoBarClick();

    void onSkippedVideo();

    void onAdClose();

    void onError(String msg);
}

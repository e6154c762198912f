package com.brabevel.yysdk.callback;

/**
 * GM商店充值回调
 */
public interface IGmTopupCallback {
}

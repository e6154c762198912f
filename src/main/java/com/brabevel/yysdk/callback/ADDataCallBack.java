package com.brabevel.yysdk.callback;

/**
 * 广告数据回调
 */
public interface ADDataCallBack {
}

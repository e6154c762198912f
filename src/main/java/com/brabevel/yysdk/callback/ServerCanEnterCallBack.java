package com.brabevel.yysdk.callback;

/**
 * 服务器能否进入回调
 */
public interface ServerCanEnterCallBack {
}

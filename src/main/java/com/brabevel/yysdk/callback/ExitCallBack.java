package com.brabevel.yysdk.callback;

/**
 * 退出游戏回调
 */
public interface ExitCallBack {
}

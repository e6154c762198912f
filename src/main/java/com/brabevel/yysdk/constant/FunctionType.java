package com.brabevel.yysdk.constant;

/**
 * GM商店的功能类型
 */
public enum FunctionType {
}

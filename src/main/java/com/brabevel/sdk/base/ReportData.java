package com.brabevel.sdk.base;

/**
 * 上报数据，插件 init 时传入
 */
public class ReportData {
}

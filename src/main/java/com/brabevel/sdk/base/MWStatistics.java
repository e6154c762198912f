package com.brabevel.sdk.base;

/**
 * 统计插件类别，PluginFactory 按它收集统计插件
 */
public interface MWStatistics {
}

/*
 * Fills one map per plugin category with named instances; each entry becomes one plugin, as
 * TwoAds' two entries show.
 */
package com.brabevel.sdk.connector;

import java.util.HashMap;

/**
 * 插件入口：PluginFactory 按类名创建它，它把各类插件实例放入所给的集合
 */
public interface IRouteLoad {
    void onInitStatistics(HashMap<String, Object> plugins);

    void onInitChannels(HashMap<String, Object> plugins);

    void onInitADs(HashMap<String, Object> plugins);
}

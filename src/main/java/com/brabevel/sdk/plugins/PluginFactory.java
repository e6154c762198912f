/*
 * Builds a static registry of plugin instances keyed by a category interface. registerPlugin loads
 * each named class by reflection, lets those implementing IRouteLoad fill one shared map through
 * the hook matching the category, and stores that map; getPluginInstance later reads the same
 * registry, so registration must come first.
 */
package com.brabevel.sdk.plugins;

import android.util.Log;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.MWStatistics;
import com.brabevel.sdk.connector.IRouteLoad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 插件工厂类，通过类名加载对应的入口并收集插件实例
 */
public class PluginFactory {

    /**
     * Keyed by the exact Class object given to registerPlugin; registering the same category again
     * replaces the earlier map instead of merging.
     */
    private static HashMap<Class, HashMap<String, Object>> registerMap = new HashMap<>();

    public static void registerPlugin(Class plugin, Set<String> plugins) throws ClassNotFoundException,
            IllegalAccessException, InstantiationException {
        if (plugin == null) {
            return;
        }
        if (plugins == null) {
            return;
        }
        Log.d("BRABEVEL_SDK", "plugin:" + plugin);
        HashMap<String, Object> hashMap = new HashMap<>();
        for (String plugClass : plugins) {
            Log.d("BRABEVEL_SDK", "className:" + plugClass);
            // An unloadable name throws here and registerMap is left unchanged, because the put
            // runs only after the loop; classes not implementing IRouteLoad are skipped.
            Class pluginClazz = Class.forName(plugClass);
            if (IRouteLoad.class.isAssignableFrom(pluginClazz)) {
                IRouteLoad routeLoad = (IRouteLoad) pluginClazz.newInstance();
                // Checked in this order, so a category extending several of these interfaces gets
                // only the first matching hook.
                if (MWStatistics.class.isAssignableFrom(plugin)) {
                    //  头条埋点收集入口
                    Log.d("BRABEVEL_SDK", "register plugin| 头条");
                    routeLoad.onInitStatistics(hashMap);
                } else if (MWChannels.class.isAssignableFrom(plugin)) {
                    //  渠道方收集入口
                    Log.d("BRABEVEL_SDK", "register plugin| 渠道");
                    routeLoad.onInitChannels(hashMap);
                } else if (MWADs.class.isAssignableFrom(plugin)) {
                    //  广告收集入口
                    Log.d("BRABEVEL_SDK", "register plugin| 广告");
                    routeLoad.onInitADs(hashMap);
                }
            }
        }
        registerMap.put(plugin, hashMap);
    }

    /// 获取功能插件列表
    public static <Plugin> List<Plugin> getPluginInstance(Class<Plugin> plugin) {
        HashMap map = registerMap.get(plugin);
        if (map == null || map.isEmpty()) {
            // Callers get null, not an empty list, when nothing was registered.
            return null;
        }
        return instantiationClass(map);
    }

    /**
     * 将插件集合转为列表
     * @param map 插件集合
     * @return 对应的插件实例列表
     */
    private static <Plugin> List<Plugin> instantiationClass(HashMap<String, Plugin> map) {
        // A fresh list on every call, in HashMap iteration order rather than registration order.
        return new ArrayList<>(map.values());
    }
}

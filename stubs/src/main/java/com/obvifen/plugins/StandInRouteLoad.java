/*
 * STAND-IN for a channel vendor's plugin entry: hands PluginFactory the stand-in channel and ad
 * plugins. The manifest names it.
 */
package com.obvifen.plugins;

import com.brabevel.sdk.connector.IRouteLoad;

import java.util.HashMap;

public class StandInRouteLoad implements IRouteLoad {
    @Override
    public void onInitStatistics(HashMap<String, Object> plugins) {
    }

    @Override
    public void onInitChannels(HashMap<String, Object> plugins) {
        plugins.put("standin_channel", new StandInChannel());
    }

    @Override
    public void onInitADs(HashMap<String, Object> plugins) {
        plugins.put("standin_ad", new StandInAd());
    }
}

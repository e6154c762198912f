/*
 * When the app's context is attached, reads a comma-separated list of IRouteLoad class names from
 * the manifest's meta-data, registers it for the channel and ad categories, and then attaches both
 * layers. onCreate later gives both layers the application. Any failure during registration stops
 * the app with an IllegalStateException.
 */
package com.obvifen.x3dgame;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.plugins.PluginFactory;
import com.brabevel.sdk.plugins.YYADs;
import com.brabevel.sdk.plugins.YYChannels;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads the SDK's plugins from the IRouteLoad classes that the manifest's "brabevel.route_loads"
 * setting names (comma separated), then attaches the channel and ad layers to the app.
 */
public class GameApplication extends Application
{
	private static final String TAG = GameApplication.class.getName();
	private static final String ROUTE_LOADS = "brabevel.route_loads";

	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		try
		{
			// If the meta-data or the key is missing, metaData or names is null and a later call
			// throws, which ends in the IllegalStateException.
			String names = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(ROUTE_LOADS);
			Log.d(TAG, "route loads: " + names);
			// Names are not trimmed, so "a, b" gives "a" and " b"; a repeated name counts once.
			Set<String> routeLoads = new HashSet<String>(Arrays.asList(names.split(",")));
			PluginFactory.registerPlugin(MWChannels.class, routeLoads);
			PluginFactory.registerPlugin(MWADs.class, routeLoads);
		}catch(Exception e)
		{
			throw new IllegalStateException("SDK plugins could not be registered", e);
		}
		YYChannels.getInstance().attachBaseContext(this);
		YYADs.getInstance().attachBaseContext(this);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		YYChannels.getInstance().onApplicationInit(this);
		YYADs.getInstance().onApplicationInit(this);
	}
}

/*
 * STAND-IN for the game engine's script side (its Lua VM), which is not rebuilt here. It logs each
 * call that the platform layer makes into the script and records it for a run to read.
 */
package com.obvifen.engine;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LuaEngine
{
	private static final String TAG = "LuaEngine";
	/** Each call as "function(arg)", where function is the script function's name or callback id. */
	public static final List<String> calls = new ArrayList<String>();

	public static void callScriptFunction(String functionName, String arg)
	{
		record(functionName, arg);
	}

	public static void callScriptFunction(int cbid, String arg)
	{
		record(String.valueOf(cbid), arg);
	}

	private static void record(String function, String arg)
	{
		String call = function + "(" + arg + ")";
		Log.d(TAG, "script call " + call);
		calls.add(call);
	}
}

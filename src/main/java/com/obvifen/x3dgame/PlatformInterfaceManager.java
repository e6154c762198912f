/*
 * Passes one string argument to LuaEngine and names the target either by script function name or
 * by a callback id. The eagerly built singleton keeps no state of its own.
 */
package com.obvifen.x3dgame;

import com.obvifen.engine.LuaEngine;

/**
 * Hands results from the platform layer to the game engine's script side, by function name or
 * by the id of a registered script callback.
 */
public class PlatformInterfaceManager
{
	private static final PlatformInterfaceManager INSTANCE = new PlatformInterfaceManager();

	public static PlatformInterfaceManager Instance()
	{
		return INSTANCE;
	}

	public void CallScriptFunc(String functionName, String arg)
	{
		LuaEngine.callScriptFunction(functionName, arg);
	}

	public void CallScriptFunc(int cbid, String arg)
	{
		LuaEngine.callScriptFunction(cbid, arg);
	}
}

/*
 * cbid is public and mutable, and PlatformInterfaceManager's int overload takes such an id.
 */
package com.obvifen.x3dgame;

/**
 * A script function registered by the game, called back by its id.
 */
public class LuaCallback
{
	public int cbid;
}

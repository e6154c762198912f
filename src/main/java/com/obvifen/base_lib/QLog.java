/*
 * Writes each message at debug level under the given tag.
 */
package com.obvifen.base_lib;

/**
 * The game's log, written to android.util.Log.
 */
public class QLog
{
	public static void Log(String tag, String msg)
	{
		android.util.Log.d(tag, msg);
	}
}

/*
 * Ties the Android Activity to the game's platform layer. onCreate builds PlatformSdk around this
 * Activity and hands it to PlatformHelper, and every later lifecycle, result and permission event
 * goes to PlatformHelper after the framework's own handling. Android calls onCreate first, so
 * PlatformHelper.init runs before any other event reaches it.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The game's launcher Activity: sets PlatformSdk as the platform SDK and passes its lifecycle on
 * through PlatformHelper.
 */
public class GameActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PlatformHelper.init(new PlatformSdk(this), this);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		PlatformHelper.onStart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		PlatformHelper.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		PlatformHelper.onPause();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		PlatformHelper.onStop();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		PlatformHelper.onRestart();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// onDestory is PlatformHelper's own spelling of the call.
		PlatformHelper.onDestory();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		PlatformHelper.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The codes go on in Android's order, request code first.
		PlatformHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PlatformHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}

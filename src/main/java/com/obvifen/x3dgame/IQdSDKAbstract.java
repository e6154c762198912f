/*
 * Lists every call the game's platform layer can make on one platform SDK: setup, login and
 * logout, pay, user panel and statistics, lifecycle events, state queries and calls driven from
 * script. PlatformHelper holds the chosen subclass, which GameActivity creates as PlatformSdk with
 * its Activity. A subclass has to implement every abstract call, even one its platform ignores.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * The platform SDK that PlatformHelper forwards the game's calls to. The calls with bodies here
 * are optional: they do nothing, and the String ones return null.
 */
public abstract class IQdSDKAbstract
{
	public abstract void _Qdinit(Activity context);

	public abstract void _QdopenLogin();

	public abstract void _QdpreOpenLogin();

	public abstract void _QdopenYYBLogin(int cbId);

	public abstract boolean _QdisSdkQuit();

	public abstract void _QddoSdkQuit(Runnable runnable);

	public abstract void _QdonResume();

	public abstract void _QdonPause();

	public abstract void _QdonActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void _QdshowDialog(String title, String text);

	public abstract void _QdopenPay(int chargeId, int amount, int price, int pid, int sid, int rid,
			String platformUserId, String platUserName, String serverName, String moneyName, float exchange,
			String roleName, String extra, String ext1, String ext2, String ext3);

	public abstract void _QdopenUserPanel();

	public abstract void _QdSendStatistic(String type, String event);

	public abstract void _QdsetUserInfo(int type, int gold, int VIPLevel, String roleId, String roleName,
			String ServerId, String ServerName, int CurrentPower, String familyName);

	public abstract void _Qdlogout(String callbackId);

	public abstract void _QdonStart();

	public abstract void _QdonStop();

	public abstract void _QdonRestart();

	public abstract void _QdonNewIntent(Intent intent);

	/**
	 * _QdonDestory keeps this spelling, and a subclass must use it exactly; otherwise its method
	 * is a separate one and this call stays abstract.
	 */
	public abstract void _QdonDestory();

	public abstract void _Qdexit();

	public abstract int _QdgetLoginState(String type);

	public abstract String _QdgetError(String errorCode);

	public abstract String _QdgetChannelId();

	public abstract String _QdgetPlatformAppId();

	public abstract void _QdplayAnimation();

	public abstract void _QdCallSdkFuncFromLua(int pType, String pKey, int pVal);

	public abstract void _QdOpenWebus(Map<String, Object> map);

	public void _QdQQVPlus() {}

	public void _Qdlogin(String type, String option, String callbackId, Object callback) {}

	public void _QdonRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

	public String _QdGetAntiAddiction() { return null; }

	public String _QdCheckNotification() { return null; }

	public void _QdOpenNotification() {}

	public void _QdOpenGuideWebview(String url) {}

	public String _QdIsCheckPushOpen() { return null; }

	public String _QdIsCheckPushNew() { return null; }
}

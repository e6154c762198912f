/*
 * Static bridge between the game's script side and one platform SDK implementation. init stores
 * the IQdSDKAbstract and a Context. Most other methods forward straight to a matching _Qd method;
 * while no SDK is set they do nothing or return a fixed fallback such as false, -3, an empty
 * string or a fatal-error text. Results flow back the other way through loginResult and
 * logoutCallback, which become script calls on PlatformInterfaceManager. All state is static, so
 * init must run before forwarding does anything, and one SDK serves the whole process.
 */
package com.obvifen.x3dgame;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obvifen.base_lib.QLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformHelper
{
	/**
	 * Script callback whose cbid receives the login JSON. While it is null, nativeLoginCallback
	 * sends the JSON to the script function DefaultLoginCallback instead.
	 */
	public static LuaCallback mOpenLoginCallback = null;
	private static final String SDKCallBackTag = "SDK_Call_AndroidBaseLib";
	/**
	 * Maps an SDK function name to a script callback id. SetLuaCallback writes it, and a second
	 * put for the same name replaces the earlier id.
	 */
	private static HashMap<String, Integer> CallbackList = new HashMap<String, Integer>();
	
	private static Context mContext = null;
	/**
	 * Set only by init. Every method that uses it checks it for null first, so calls made before
	 * init are dropped without error.
	 */
	private static IQdSDKAbstract mSdk = null;
	private static final String TAG = PlatformHelper.class.getName();
	/**
	 * Replaces any earlier SDK and context. Passing null for sdk turns every forwarding method
	 * back into a no-op.
	 */
	public static void init(IQdSDKAbstract sdk , Context context)
	{
		Log.d(SDKCallBackTag, "init");
		mSdk = sdk;
		mContext = context;
	}
	public static void openLogin()
	{
		Log.d(TAG, "openLogin");

		if(mSdk != null)
			mSdk._QdopenLogin();
	}

	public static void PreOpenLogin(){
		Log.d(TAG, "openLogin");

		if(mSdk != null)
			mSdk._QdpreOpenLogin();
	}
	
	public static void openYYBLogin(int cbid)
	{
		Log.d(TAG, "openYYBLogin");

		if(mSdk != null)
			mSdk._QdopenYYBLogin(cbid);
	}

	/**
	 * Reports false while no SDK is set; otherwise the SDK's own answer is returned.
	 */
	public static boolean isSdkExit()
	{
		Log.d(TAG, "isSdkExit");

		if(mSdk != null)
		{
			Log.d(TAG, "doSdkQuit");

			return mSdk._QdisSdkQuit();
		}
		return false;
	}
	
	/**
	 * cb is handed to the SDK unchanged; without an SDK it is never run.
	 */
	public static void doSdkQuit(Runnable cb)
	{
		Log.d(TAG, "doSdkQuit");

		if(mSdk != null)
		{
			Log.d(TAG, "doSdkQuit");

			mSdk._QddoSdkQuit(cb);
		}
	}
	
	public static void onResume()
	{
		if(mSdk != null)
			mSdk._QdonResume();
	}
	public static void onPause()
	{
		if(mSdk != null)
			mSdk._QdonPause();
	}
	public static void onActivityResult(int requestCode,
			int resultCode,Intent data)
	{
		if(mSdk != null)
			mSdk._QdonActivityResult(requestCode, resultCode, data);
	}
	
	public static void showDialog(String title,String message)
	{
		if(mSdk != null)
			mSdk._QdshowDialog(title,message);
	}
	/**
	 * Java binds these arguments by position, so the override sees them under its own parameter
	 * names. For example, chargeAmount arrives as amount, ib_count as price, and so on down to
	 * property arriving as ext3.
	 */
	public static void openPay(int chargeId, int chargeAmount, int ib_count, int cost_price, int vip_level,
									 int is_trades, String role_id, String role_name,
									 String server_id, String server_name,
									 float price_ratio,String cp_order_id,String commodity_id,String commodity_name,String validity, String property){
		if(mSdk != null)
			mSdk._QdopenPay(chargeId, chargeAmount, ib_count, cost_price, vip_level,
					is_trades, role_id, role_name,
					server_id, server_name, price_ratio, cp_order_id, commodity_id,
					commodity_name, validity, property);
	}

	public static void openUserPanel()
	{
		if(mSdk != null)
			mSdk._QdopenUserPanel();
	}
	
	public static void callQQVPlus(){
		if(mSdk != null)
			mSdk._QdQQVPlus();
	}

	/**
	 * In PlatformSdk, type selects the event branch and event is parsed there as JSON text.
	 */
	public static void sendSDKStatistic(String type, String event)
	{
		if(mSdk != null)
			mSdk._QdSendStatistic(type,event);
	}

	public static void setUserInfo(int type, int gold, int VIPLevel, String roleId, String roleName,String ServerId,String ServerName, int CurrentPower,String familyName){
		if(mSdk != null)
			mSdk._QdsetUserInfo(type,gold,VIPLevel, roleId, roleName,ServerId,ServerName, CurrentPower,familyName);
	}

	public static void login(String type, String option, String callbackId,
			Object callback)
	{
		Log.d(TAG, "login");
		if (mSdk != null)
			mSdk._Qdlogin(type, option, callbackId, callback);
	}

	public static void logout(String callbackId)
	{
		Log.d(TAG, "logout");
		if (mSdk != null)
		{
			mSdk._Qdlogout(callbackId);
		}
	}

	public static void onStart()
	{
		Log.d(TAG, "onStart");
		if(mSdk != null)
		{
			mSdk._QdonStart();
		}
	}
	
	public static void onStop()
	{
		Log.d(TAG, "onStop");
		if(mSdk!=null)
		{
			mSdk._QdonStop();
		}
	}

	public static void onRestart()
	{
		Log.d(TAG, "onRestart");
		if(mSdk!=null)
		{
			mSdk._QdonRestart();
		}
	}

	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.d(TAG, "onRequestPermissionsResult");
		if (mSdk != null)
		{
			mSdk._QdonRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	public static void onNewIntent(Intent intent)
	{
		Log.d(TAG,"onNewIntent");
		if(mSdk!=null)
		{
			mSdk._QdonNewIntent(intent);
		}
	}

	public static void onDestory()
	{
		Log.d(TAG, "onDestory");
		if(mSdk != null)
			mSdk._QdonDestory();
	}
	
	public static void exit()
	{
		Log.d(TAG, "exit");
		if(mSdk != null)
			mSdk._Qdexit();
	}

	/**
	 * -3 marks an SDK that has not been set; any other value comes from the SDK itself.
	 */
	public static int getLoginState(String type)
	{
		Log.d(TAG, "getLoginState");

		if(mSdk != null)
			return mSdk._QdgetLoginState(type);

		return -3;
	}

	/**
	 * Without an SDK this returns a fixed fatal-error text rather than null.
	 */
	public static String getError(String type)
	{
		Log.d(TAG, "getError");

		if(mSdk != null)
			return mSdk._QdgetError(type);

		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}

	/**
	 * Returns an empty string, without logging, when no SDK is set.
	 */
	public static String getAnti_Addiction()
	{
		if (mSdk != null)
			return mSdk._QdGetAntiAddiction();
		return "";
	}

	/**
	 * Unlike getError and getPlatformAppId, a missing SDK yields an empty string here, and the
	 * error text goes to the log instead.
	 */
	public static String getChannelId()
	{
		Log.d(TAG, "getChannelId");

		if(mSdk != null)
			return mSdk._QdgetChannelId();

		Log.e(TAG, "[FATAL ERROR] Platform SDK is not inited yet.");
		return "";
	}

	public static String getPlatformAppId()
	{
		Log.d(TAG, "getPlatformAppId");

		if(mSdk != null)
			return mSdk._QdgetPlatformAppId();

		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}

	public static void playAnimation()
	{
		Log.d(TAG, "playAnimation");

		if(mSdk != null)
			mSdk._QdplayAnimation();
	}

	/**
	 * Only info is read. It must hold an even number of strings, alternating key and value; for
	 * example, {"token","abc"} becomes {"token":"abc"}. The result, errinfo, nickName and openId
	 * parameters are not used.
	 */
	public static void loginResult(int result,
			String errinfo,
			String nickName,
			String openId,
			String[] info)
	{
		Log.d(SDKCallBackTag, "native loginResult");
		JSONObject json = new JSONObject();

		try
		{
			// info holds key/value pairs in sequence
			for(int i=0;i<info.length;i+=2)
			{
				// A key repeated later in the array overwrites the earlier value in the JSON
				// object.
				json.put(info[i],info[i+1]);
			}
			nativeLoginCallback(json.toString());
		}catch(JSONException e)
		{
			// A JSONException is only printed, and in that case nothing is sent to the script.
			e.printStackTrace();
		}
	}

	public static void logoutCallback(){
		Log.d(SDKCallBackTag, "native logoutCallback");

		nativeLogoutCallback();
	}
	/**
	 * Runs the script's logout function with no argument. PlatformSdk reaches this through
	 * logoutCallback when its SDK reports an account switch.
	 */
	private static void nativeLogoutCallback(){
		Log.e(TAG, "nativeLogoutCallback call");
		PlatformInterfaceManager.Instance().CallScriptFunc("logout",null);
	}
	/**
	 * Sends the login JSON to mOpenLoginCallback's id when one is set; otherwise it logs a warning
	 * and uses DefaultLoginCallback.
	 */
	public static void nativeLoginCallback(String info)
	{
		Log.e(TAG, "nativeLoginCallback call");
		if(mOpenLoginCallback == null)
		{
			QLog.Log(TAG, "Warning: nativeLoginCallback.mOpenLoginCallback is null.");
			PlatformInterfaceManager.Instance().CallScriptFunc("DefaultLoginCallback", info);
		}
		else
		{
			PlatformInterfaceManager.Instance().CallScriptFunc(mOpenLoginCallback.cbid,info);
		}
	}


	public static void callSdkFunc(int pType, String pKey, int pVal){
		if (mSdk != null){
			mSdk._QdCallSdkFuncFromLua(pType, pKey, pVal);
		}
	}

	public static void SetLuaCallback(String sdkFuncName,int luaId)
	{
		CallbackList.put(sdkFuncName, luaId);
	}

	/**
	 * Goes straight to the script's showExitDialog without involving the SDK.
	 */
	public static void showExitDialog(String title){
		PlatformInterfaceManager.Instance().CallScriptFunc("showExitDialog",title);
	}

	/**
	 * 通知检测
	 */
	public static String callCheckNotification(){
		// Like callIsCheckPushOpen and callIsCheckPushNew, this returns the fatal-error text
		// instead of an SDK answer when no SDK is set.
		if (mSdk != null)
			return mSdk._QdCheckNotification();
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}


	public static void callOpenNotification(){
		if (mSdk != null)
			mSdk._QdOpenNotification();
	}

	public static void callOpenGuideWebview(String url){
		if (mSdk != null)
			mSdk._QdOpenGuideWebview(url);
	}


	public static String callIsCheckPushOpen(){
		if (mSdk != null)
			return mSdk._QdIsCheckPushOpen();
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}

	public static String callIsCheckPushNew(){
		if (mSdk != null)
			return mSdk._QdIsCheckPushNew();
		return "[FATAL ERROR] Platform SDK is not inited yet.";
	}

	/**
	 * 跳转Webus webview
	 */
	public static void openWebus(Map<String, Object> param){
		if (mSdk != null)
			mSdk._QdOpenWebus(param);

	}


}

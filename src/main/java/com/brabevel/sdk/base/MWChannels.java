/*
 * Declares the calls every channel plugin must take: setup, login and account switching, payment,
 * role reports, exit, server and store checks, the agreement answer, a channel number, and every
 * Activity lifecycle event. BrabeVel reaches these through YYChannels. The tests show init
 * reaching every loaded channel while login goes only to the first.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

/**
 * 渠道插件接口：登录、支付、角色上报与生命周期
 */
public interface MWChannels {
    void attachBaseContext(Application mContext);

    void onApplicationInit(Application mApplication, String... agentName);

    void init(Activity activity, boolean isDebug, ReportData mReportData, String... params);

    void login(Activity activity, LoginCallBack callBack);

    /**
     * BrabeVel fills notifyUrl with an empty string, puts the game's order id in extension and
     * sends its last reported level as roleLevel.
     */
    void pay(String roleId, String productId, String productCount, String productDescribe,
             String serverNum, String serverName, String roleName, String notifyUrl,
             int roleLevel, String extension, UserDataBean mUserDataBean,
             PayStatusCallBack callBack);

    void switchAccountLogin();

    /**
     * BrabeVel always passes "createRole" as eventType.
     */
    void creatingRole(String serverId, String serverName, String roleId, String roleName,
                      int roleLevel, String eventType);

    void loginRole(String serverId, String serverName, String roleId, String roleName, int roleLevel);

    void levelLog(String serverId, String serverName, String roleId, String roleName, int level);

    void exitGame(ExitCallBack callBack);

    void serverCanEnter(String serverId, String serverName, ServerCanEnterCallBack callBack);

    void openGMStore(FunctionType functionType, Activity activity, IGmTopupCallback iGmTopupCallback);

    void agreementStatus(boolean gaStatus);

    /**
     * BrabeVel.getVestId returns this, and the tests expect an empty string from YYChannels when
     * no channel is loaded.
     */
    String sdkChannelNumber();

    boolean isSupportMethod(String methodName);

    void onCreate(Activity mContext, Bundle savedInstanceState);

    void onStart(Activity mContext);

    void onResume(Activity mContext);

    void onPause(Activity mContext);

    void onStop(Activity mContext);

    /**
     * Only channels have a restart call; the ad plugins get onStart alone.
     */
    void onReStart(Activity mContext);

    void onDestroy(Activity mContext);

    void onNewIntent(Intent intent);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

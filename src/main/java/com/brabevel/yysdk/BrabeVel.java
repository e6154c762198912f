/*
 * Gives the game one object for the whole SDK: each call is put into the argument order of
 * YYChannels or YYADs and sent on, and lifecycle events go to both layers. Two values are kept
 * between calls: the Activity from onCreate, which the later lifecycle calls pass on, and the
 * level from the last role report, which pay sends. Unless onCreate comes before the other
 * lifecycle calls and a role report before pay, a null Activity and a level of 0 are sent. init
 * also shows the agreement dialog whose answer reaches the channel and the added listeners.
 */
package com.brabevel.yysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brabevel.sdk.plugins.YYADs;
import com.brabevel.sdk.plugins.YYChannels;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.listener.YYSDKListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ***********************
 * SDK 入口：把游戏的调用转给渠道插件(YYChannels)与广告插件(YYADs)
 * ***********************
 */
public class BrabeVel {
    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final BrabeVel BRABE_VEL = new BrabeVel();
    /**
     * Listeners are never removed, and one added twice hears each answer twice.
     */
    private final List<YYSDKListener> listeners = new ArrayList<>();
    /**
     * The Activity given to onCreate, used by the lifecycle calls that take none.
     */
    private Activity mActivity;
    /**
     * The last level reported by loginRole, creatingRole or levelLog; pay sends it as the role level.
     */
    private int roleLevel;

    /**
     * Private, so getInstance is the only way to reach the object.
     */
    private BrabeVel() {
    }

    public static BrabeVel getInstance() {
        return BRABE_VEL;
    }

    public void addListener(YYSDKListener listener) {
        listeners.add(listener);
    }

    /**
     * The Activity is stored before it is passed on, so the later lifecycle calls use this same
     * one.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        mActivity = activity;
        YYChannels.getInstance().onCreate(activity, savedInstanceState);
        YYADs.getInstance().onCreate(activity, savedInstanceState);
    }

    /**
     * Inits every plugin, then asks the player to accept the user agreement. The answer goes to
     * the channel and to every listener; login waits for it.
     */
    public void init(Activity activity, String gameId, String appKey, String gameVersion) {
        // Channels are set up before the ad plugins, each with debug off, no ReportData, and the
        // three values in the order gameId, appKey, gameVersion.
        YYChannels.getInstance().init(activity, false, null, gameId, appKey, gameVersion);
        YYADs.getInstance().init(activity, false, null, gameId, appKey, gameVersion);
        Log.d("BRABEVEL_SDK", "user agreement shown");
        // The dialog cannot be cancelled, so it stays until one of its two buttons is pressed;
        // each press calls agreement once.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议")
                .setMessage("请阅读并同意用户协议与隐私政策")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        agreement(true);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        agreement(false);
                    }
                })
                .show();
    }

    /**
     * The channel hears the answer first, then each listener in the order it was added.
     */
    private void agreement(boolean agreement) {
        YYChannels.getInstance().agreementStatus(agreement);
        for (YYSDKListener listener : listeners) {
            listener.AgreementCallBack(agreement);
        }
    }

    public String getVestId() {
        return YYChannels.getInstance().sdkChannelNumber();
    }

    public void login(Activity activity, LoginCallBack callBack) {
        YYChannels.getInstance().login(activity, callBack);
    }

    public void switchAccountLogin() {
        YYChannels.getInstance().switchAccountLogin();
    }

    /**
     * serverCreateTime is not used. The game passes the role first, and the channel takes the
     * server first.
     */
    public void loginRole(String roleId, String roleName, String serverId, String serverName, int level,
                          String serverCreateTime) {
        roleLevel = level;
        YYChannels.getInstance().loginRole(serverId, serverName, roleId, roleName, level);
    }

    public void creatingRole(String roleId, String roleName, String serverId, String serverName, int level,
                             String serverCreateTime) {
        roleLevel = level;
        // The event type is always "createRole".
        YYChannels.getInstance().creatingRole(serverId, serverName, roleId, roleName, level, "createRole");
    }

    public void levelLog(String roleId, String roleName, String serverId, String serverName, int level,
                         String serverCreateTime) {
        roleLevel = level;
        YYChannels.getInstance().levelLog(serverId, serverName, roleId, roleName, level);
    }

    public void pay(String cpOrderId, String payCount, String productCode, String productName, String roleId,
                    String roleName, String serverCode, String serverName, int isTrade, String receiveAccount,
                    PayStatusCallBack callBack) {
        // isTrade and receiveAccount reach the channel inside a new UserDataBean, not as
        // arguments.
        UserDataBean userDataBean = new UserDataBean();
        userDataBean.setIsTrade(isTrade);
        userDataBean.setReceiveAccount(receiveAccount);
        // Fields change places: payCount becomes productCount, productName the description, and
        // cpOrderId the extension. notifyUrl is empty, and roleLevel is the last reported level: 5
        // after a levelLog at level 5, or 0 if no report came.
        YYChannels.getInstance().pay(roleId, productCode, payCount, productName, serverCode, serverName,
                roleName, "", roleLevel, cpOrderId, userDataBean, callBack);
    }

    public void showRewardVideoAd(ADDataBean adData, ADCallBack callBack) {
        // The ad data callback is always null.
        YYADs.getInstance().showRewardVideoAd(adData, callBack, null);
    }

    /**
     * mActivity is still null here if onCreate has not run.
     */
    public void onStart() {
        YYChannels.getInstance().onStart(mActivity);
        YYADs.getInstance().onStart(mActivity);
    }

    public void onResume() {
        YYChannels.getInstance().onResume(mActivity);
        YYADs.getInstance().onResume(mActivity);
    }

    public void onPause() {
        YYChannels.getInstance().onPause(mActivity);
        YYADs.getInstance().onPause(mActivity);
    }

    public void onStop() {
        YYChannels.getInstance().onStop(mActivity);
        YYADs.getInstance().onStop(mActivity);
    }

    /**
     * Only the channels hear of a restart; the ad plugins have no such call.
     */
    public void onRestart() {
        YYChannels.getInstance().onReStart(mActivity);
    }

    public void onDestroy() {
        YYChannels.getInstance().onDestroy(mActivity);
        YYADs.getInstance().onDestroy(mActivity);
    }

    public void onNewIntent(Intent intent) {
        YYChannels.getInstance().onNewIntent(intent);
        YYADs.getInstance().onNewIntent(intent);
    }

    /**
     * Takes the result code first, as the game passes it, and hands both codes on in Android's
     * order.
     */
    public void onActivityResult(int resultCode, int requestCode, Intent data) {
        YYChannels.getInstance().onActivityResult(requestCode, resultCode, data);
        YYADs.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Acts as one channel SDK entry point over the plugins registered under MWChannels in
 * PluginFactory. attachBaseContext, onApplicationInit and init go to every channel, while login,
 * payment, role reporting, exit, store, agreement and all Activity lifecycle calls go only to the
 * first element of the list. attachBaseContext replaces the list, so it must run before other
 * calls, and any channel appended earlier with addYyChannels is dropped by it. When the list is
 * empty or null, calls do nothing and the callbacks passed in are never invoked.
 */
package com.brabevel.sdk.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

import java.util.ArrayList;
import java.util.List;

/**
 * ***********************
 * 渠道sdk统一获取类
 * ***********************
 */
public class YYChannels implements MWChannels {
    /**
     * May become null after attachBaseContext if the factory has no channels; addYyChannels and
     * isBrabeVelSDK recreate it in that case.
     */
    private List<MWChannels> sdkChannels = new ArrayList<>();
    /**
     * Single eager instance; the constructor is private, so getInstance is the only way in.
     */
    private static final YYChannels YY_CHANNELS = new YYChannels();

    private YYChannels() {
    }

    public static YYChannels getInstance() {
        return YY_CHANNELS;
    }

    @Override
    public void attachBaseContext(Application mContext) {
        // Clearing here also discards channels added through addYyChannels before this call.
        if (sdkChannels != null) {
            sdkChannels.clear();
        }
        // The factory's HashMap order decides which channel ends up at index 0 and so receives the
        // first-only calls below.
        sdkChannels = PluginFactory.getPluginInstance(MWChannels.class);
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            for (MWChannels channels : sdkChannels) {
                channels.attachBaseContext(mContext);
            }
        }
    }

    /**
     * 开放系统的生命周期
     */
    @Override
    public void onApplicationInit(Application mApplication, String... agentName) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            for (MWChannels channels : sdkChannels) {
                channels.onApplicationInit(mApplication, agentName);
            }
        }
    }

    /**
     * Appends after any factory channels, so an added channel only becomes the target of
     * first-only calls when the list was empty; it must be added after attachBaseContext to
     * survive.
     */
    public void addYyChannels(MWChannels channels) {
        if (sdkChannels == null) {
            sdkChannels = new ArrayList<>();
        }
        sdkChannels.add(channels);
    }

    public boolean isBrabeVelSDK() {
        if (sdkChannels == null) {
            sdkChannels = new ArrayList<>();
        }
        // True for zero or one channel: for example one factory plugin plus one added channel
        // gives size 2 and returns false.
        return sdkChannels.size() <= 1;
    }

    @Override
    public void init(Activity activity, boolean isDebug, ReportData mReportData, String... params) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            // Setup is broadcast, unlike the account and payment calls that follow, which reach
            // only the first channel.
            for (MWChannels channels : sdkChannels) {
                channels.init(activity, isDebug, mReportData, params);
            }
        }
    }

    @Override
    public void login(Activity activity, LoginCallBack callBack) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            // With no channels, the login callback is never called, so the caller gets no result
            // at all.
            sdkChannels.get(0).login(activity, callBack);
        }
    }

    @Override
    public void pay(String roleId, String productId, String productCount, String productDescribe,
                    String serverNum, String serverName, String roleName, String notifyUrl,
                    int roleLevel, String extension, UserDataBean mUserDataBean,
                    PayStatusCallBack callBack) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            // Only the first channel handles payment; the callback is passed straight through and
            // stays silent if the list is empty.
            sdkChannels.get(0).pay(roleId, productId, productCount, productDescribe, serverNum, serverName,
                    roleName, notifyUrl, roleLevel, extension, mUserDataBean, callBack);
        }
    }


    @Override
    public void switchAccountLogin() {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).switchAccountLogin();
        }
    }

    @Override
    public void creatingRole(String serverId, String serverName, String roleId, String roleName,
                             int roleLevel, String eventType) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).creatingRole(serverId, serverName, roleId, roleName, roleLevel, eventType);
        }
    }

    @Override
    public void loginRole(String serverId, String serverName, String roleId, String roleName, int roleLevel) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).loginRole(serverId, serverName, roleId, roleName, roleLevel);
        }
    }

    @Override
    public void levelLog(String serverId, String serverName, String roleId, String roleName, int level) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).levelLog(serverId, serverName, roleId, roleName, level);
        }
    }

    @Override
    public void exitGame(ExitCallBack callBack) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).exitGame(callBack);
        }
    }

    @Override
    public void serverCanEnter(String serverId, String serverName, ServerCanEnterCallBack callBack) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).serverCanEnter(serverId, serverName, callBack);
        }
    }

    @Override
    public void openGMStore(FunctionType functionType, Activity activity, IGmTopupCallback iGmTopupCallback) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).openGMStore(functionType, activity, iGmTopupCallback);
        }
    }

    @Override
    public void agreementStatus(boolean gaStatus) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).agreementStatus(gaStatus);
        }
    }

    @Override
    public String sdkChannelNumber() {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            return sdkChannels.get(0).sdkChannelNumber();
        }
        // An empty string stands for no channel instead of null.
        return "";
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            // As with the other first-only calls, the answer comes solely from the first channel,
            // and false when there is none.
            return sdkChannels.get(0).isSupportMethod(methodName);
        }
        return false;
    }

    @Override
    public void onCreate(Activity mContext, Bundle savedInstanceState) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            // Lifecycle calls from here on reach only the first channel, unlike YYADs, which
            // relays them to every plugin.
            sdkChannels.get(0).onCreate(mContext, savedInstanceState);
        }
    }

    @Override
    public void onStart(Activity mContext) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onStart(mContext);
        }
    }

    @Override
    public void onResume(Activity mContext) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onResume(mContext);
        }
    }

    @Override
    public void onPause(Activity mContext) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onPause(mContext);
        }
    }

    @Override
    public void onStop(Activity mContext) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onStop(mContext);
        }
    }

    @Override
    public void onReStart(Activity mContext) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            // Forwarded the same way as the other lifecycle events.
            sdkChannels.get(0).onReStart(mContext);
        }
    }

    @Override
    public void onDestroy(Activity mContext) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onDestroy(mContext);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sdkChannels != null && !sdkChannels.isEmpty()) {
            sdkChannels.get(0).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}

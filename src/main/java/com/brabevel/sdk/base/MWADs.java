/*
 * Declares the calls every ad plugin must take: app and activity setup, reward-video and share
 * requests, a support query by method name, and the Activity lifecycle events that YYADs passes
 * along. The tests record setup in the order attachBaseContext, onApplicationInit, onCreate, init,
 * then onStart and onResume.
 */
package com.brabevel.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

/**
 * 广告插件接口：激励视频、分享与生命周期
 */
public interface MWADs {
    void attachBaseContext(Application mContext);

    /**
     * agentName is varargs, and GameApplication passes none.
     */
    void onApplicationInit(Application mApplication, String... agentName);

    void init(Activity activity, boolean isDebug, ReportData mReportData, String... params);

    void protocolAssignment(ADDataBean adData, ADCallBack ADcallback, ADDataCallBack adDataCallBack);

    void showRewardVideoAd(ADDataBean adData, ADCallBack ADcallback, ADDataCallBack adDataCallBack);

    void shareUrl(String title, String content, String url, String logUrl);

    void setADCallBack(ADCallBack callBack);

    boolean isSupportMethod(String methodName);

    void onCreate(Activity mContext, Bundle savedInstanceState);

    /**
     * There is no restart call here, so after a restart an ad plugin sees onStart with nothing
     * before it.
     */
    void onStart(Activity mContext);

    void onResume(Activity mContext);

    void onPause(Activity mContext);

    void onStop(Activity mContext);

    void onDestroy(Activity mContext);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onNewIntent(Intent intent);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onConfigurationChanged(Configuration newConfig);
}

/*
 * Acts as one ads entry point that forwards each call to every ad plugin registered under MWADs in
 * PluginFactory. attachBaseContext loads the plugin list, so it has to run before the other
 * methods; until then, or when the factory has nothing, the list is empty or null and calls do
 * nothing, except the two ad requests, which report an error to the caller. There is a single
 * eager static instance behind a private constructor.
 */
package com.brabevel.sdk.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.ReportData;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * ***********************
 * 广告统一获取类
 * ***********************
 */
public class YYADs implements MWADs {
    /**
     * Starts empty and is replaced, possibly by null, in attachBaseContext, which is why every
     * method checks both null and empty.
     */
    private List<MWADs> sdkADs = new ArrayList<>();
    /**
     * Created during class initialisation, so getInstance always hands out this same object.
     */
    private static final YYADs YY_ADS = new YYADs();

    private YYADs() {
    }

    public static YYADs getInstance() {
        return YY_ADS;
    }

    @Override
    public void attachBaseContext(Application mContext) {
        // Empties the list from an earlier attach; since the factory builds a new list per call,
        // this does not touch the registry.
        if (sdkADs != null) {
            sdkADs.clear();
        }
        // Looked up with MWADs.class itself, so plugins must have been registered under that exact
        // class.
        sdkADs = PluginFactory.getPluginInstance(MWADs.class);
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.attachBaseContext(mContext);
            }
        }
    }


    /**
     * 开放系统的生命周期
     */
    @Override
    public void onApplicationInit(Application mApplication, String... agentName) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onApplicationInit(mApplication, agentName);
            }
        }
    }

    /**
     * @param activity Activity
     * @param isDebug  是否debug
     */
    @Override
    public void init(Activity activity, boolean isDebug, ReportData mReportData, String... params) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.init(activity, isDebug, mReportData, params);
            }
        }
    }

    /**
     * 系统广告协议分配
     */
    @Override
    public void protocolAssignment(ADDataBean adData, ADCallBack ADcallback, ADDataCallBack adDataCallBack) {
        // Each plugin receives the same ad data and callbacks, in list order.
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.protocolAssignment(adData, ADcallback, adDataCallBack);
            }
        } else {
            // With no plugins the caller still gets an answer through onError instead of silence,
            // so ADcallback must not be null on this path.
            ADcallback.onError("暂无广告");
        }
    }

    /**
     * 激励视频广告接口
     */
    @Override
    public void showRewardVideoAd(ADDataBean adData, ADCallBack ADcallback, ADDataCallBack adDataCallBack) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.showRewardVideoAd(adData, ADcallback, adDataCallBack);
            }
        } else {
            // Same empty-list fallback as protocolAssignment.
            ADcallback.onError("暂无广告");
        }
    }

    /**
     * 分享接口
     */
    @Override
    public void shareUrl(String title, String content, String url, String logUrl) {
        // Unlike the ad requests, sharing has no fallback: with no plugins the call does nothing.
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.shareUrl(title, content, url, logUrl);
            }
        }

    }

    @Override
    public void setADCallBack(ADCallBack callBack) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.setADCallBack(callBack);
            }
        }
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            // Only the first plugin is asked, so the answer depends on which plugin the factory's
            // list puts first; with none, nothing is supported.
            return sdkADs.get(0).isSupportMethod(methodName);
        }
        return false;
    }

    @Override
    public void onCreate(Activity mContext, Bundle savedInstanceState) {
        // From here on, each host Activity event is relayed to every plugin in list order, and an
        // empty or null list makes it a no-op.
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onCreate(mContext, savedInstanceState);
            }
        }
    }

    @Override
    public void onStart(Activity mContext) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onStart(mContext);
            }
        }
    }


    @Override
    public void onResume(Activity mContext) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onResume(mContext);
            }
        }
    }

    @Override
    public void onPause(Activity mContext) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onPause(mContext);
            }
        }
    }

    @Override
    public void onStop(Activity mContext) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onStop(mContext);
            }
        }
    }

    @Override
    public void onDestroy(Activity mContext) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onDestroy(mContext);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onNewIntent(intent);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onRestoreInstanceState(savedInstanceState);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (sdkADs != null && !sdkADs.isEmpty()) {
            for (MWADs ads : sdkADs) {
                ads.onConfigurationChanged(newConfig);
            }
        }
    }
}

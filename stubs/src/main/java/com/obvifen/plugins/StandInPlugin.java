/*
 * STAND-IN part shared by the stand-in channel and ad plugins: the calls that both plugin kinds take,
 * each logged and recorded in calls for a run to read.
 */
package com.obvifen.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.brabevel.sdk.base.ReportData;

import java.util.ArrayList;
import java.util.List;

public abstract class StandInPlugin {
    public final List<String> calls = new ArrayList<>();

    protected void record(String call) {
        Log.d(getClass().getSimpleName(), call);
        calls.add(call);
    }

    public void attachBaseContext(Application mContext) {
        record("attachBaseContext");
    }

    public void onApplicationInit(Application mApplication, String... agentName) {
        record("onApplicationInit");
    }

    public void init(Activity activity, boolean isDebug, ReportData mReportData, String... params) {
        record("init " + String.join(",", params));
    }

    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void onCreate(Activity mContext, Bundle savedInstanceState) {
        record("onCreate");
    }

    public void onStart(Activity mContext) {
        record("onStart");
    }

    public void onResume(Activity mContext) {
        record("onResume");
    }

    public void onPause(Activity mContext) {
        record("onPause");
    }

    public void onStop(Activity mContext) {
        record("onStop");
    }

    public void onDestroy(Activity mContext) {
        record("onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        record("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        record("onRequestPermissionsResult " + requestCode);
    }

    public void onNewIntent(Intent intent) {
        record("onNewIntent");
    }

    public void onSaveInstanceState(Bundle outState) {
        record("onSaveInstanceState");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        record("onRestoreInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        record("onConfigurationChanged");
    }
}

/*
 * STAND-IN for an ad network's plugin, which is an outside service and not rebuilt. A reward video
 * "plays" at once: shown, completed, closed. Every call is recorded in calls (see StandInPlugin)
 * for a run to read.
 */
package com.obvifen.plugins;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.ADDataCallBack;

public class StandInAd extends StandInPlugin implements MWADs {
    @Override
    public void protocolAssignment(ADDataBean adData, ADCallBack ADcallback, ADDataCallBack adDataCallBack) {
        record("protocolAssignment");
    }

    @Override
    public void showRewardVideoAd(ADDataBean adData, ADCallBack ADcallback, ADDataCallBack adDataCallBack) {
        record("showRewardVideoAd");
        ADcallback.onAdShow();
        ADcallback.onVideoComplete();
        ADcallback.onAdClose();
    }

    @Override
    public void shareUrl(String title, String content, String url, String logUrl) {
        record("shareUrl " + url);
    }

    @Override
    public void setADCallBack(ADCallBack callBack) {
        record("setADCallBack");
    }
}

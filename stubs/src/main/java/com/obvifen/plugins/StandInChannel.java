/*
 * STAND-IN for a channel vendor's sign-in and billing plugin, which is an outside service and not
 * rebuilt. Login answers at once with a new token; pay answers unpaid unless a test has called
 * answerPaid(). Every call is recorded in calls (see StandInPlugin) for a run to read.
 */
package com.obvifen.plugins;

import android.app.Activity;

import com.brabevel.sdk.base.MWChannels;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.ExitCallBack;
import com.brabevel.yysdk.callback.IGmTopupCallback;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.callback.ServerCanEnterCallBack;
import com.brabevel.yysdk.constant.FunctionType;

public class StandInChannel extends StandInPlugin implements MWChannels {
    private LoginCallBack loginCallBack;
    private int logins;
    private boolean paid;

    /** For tests only: later orders are answered as paid. */
    public void answerPaid() {
        paid = true;
    }

    @Override
    public void login(Activity activity, LoginCallBack callBack) {
        loginCallBack = callBack;
        String token = "standin-token-" + (++logins);
        record("login " + token);
        callBack.login(token);
    }

    @Override
    public void pay(String roleId, String productId, String productCount, String productDescribe,
                    String serverNum, String serverName, String roleName, String notifyUrl,
                    int roleLevel, String extension, UserDataBean mUserDataBean,
                    PayStatusCallBack callBack) {
        record("pay " + String.join(",", roleId, productId, productCount, productDescribe, serverNum,
                serverName, roleName, notifyUrl, String.valueOf(roleLevel), extension,
                String.valueOf(mUserDataBean.getIsTrade()), mUserDataBean.getReceiveAccount()));
        if (paid) {
            callBack.paySuccessful();
        } else {
            callBack.payFailed();
        }
    }

    @Override
    public void switchAccountLogin() {
        record("switchAccountLogin");
        loginCallBack.switchAccount();
    }

    @Override
    public void creatingRole(String serverId, String serverName, String roleId, String roleName,
                             int roleLevel, String eventType) {
        record("creatingRole " + String.join(",", serverId, serverName, roleId, roleName,
                String.valueOf(roleLevel), eventType));
    }

    @Override
    public void loginRole(String serverId, String serverName, String roleId, String roleName, int roleLevel) {
        record("loginRole " + String.join(",", serverId, serverName, roleId, roleName, String.valueOf(roleLevel)));
    }

    @Override
    public void levelLog(String serverId, String serverName, String roleId, String roleName, int level) {
        record("levelLog " + String.join(",", serverId, serverName, roleId, roleName, String.valueOf(level)));
    }

    @Override
    public void exitGame(ExitCallBack callBack) {
        record("exitGame");
    }

    @Override
    public void serverCanEnter(String serverId, String serverName, ServerCanEnterCallBack callBack) {
        record("serverCanEnter " + serverId);
    }

    @Override
    public void openGMStore(FunctionType functionType, Activity activity, IGmTopupCallback iGmTopupCallback) {
        record("openGMStore");
    }

    @Override
    public void agreementStatus(boolean gaStatus) {
        record("agreementStatus " + gaStatus);
    }

    @Override
    public String sdkChannelNumber() {
        return "standin";
    }

    @Override
    public void onReStart(Activity mContext) {
        record("onReStart");
    }
}

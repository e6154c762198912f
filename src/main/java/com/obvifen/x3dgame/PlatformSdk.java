/*
 * Adapts the game's platform calls to the BrabeVel SDK for one Activity. Construction registers a
 * user-agreement listener and then queues the SDK's creation and initialisation on the UI thread.
 * Login needs both the game's request and the user's agreement, tracked by two flags; whichever
 * arrives second starts sdkLogin. A login token returns to the script through LoginCallBackLua and
 * PlatformHelper.loginResult, and an account switch returns as PlatformHelper.logoutCallback.
 * Statistic events and rewarded ads are driven by JSON text from the script, and ad results go
 * back as ShowBrabeVelAdCallBack calls.
 */
package com.obvifen.x3dgame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.listener.YYSDKListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Maps IQdSDKAbstract calls onto the BrabeVel SDK. Only the lifecycle calls, login, pay, logout and
 * the statistic events below reach the SDK. The other overrides are empty or return fixed values.
 */
public class PlatformSdk extends IQdSDKAbstract{
    private static final String TAG = "K6BrabeVelSdk"; // Log Tag

    /**
     * These three values are passed to BrabeVel's init in initChannelSdk.
     */
    private String gameId = "YOUR_GAME_ID";    //游戏ID
    private String appKey = "YOUR_APP_KEY"; //Key
    private String gameVersion = "1.8.8.1"; //游戏版本

    /**
     * Used for every runOnUiThread call and handed to the SDK. A null Activity makes the
     * constructor throw in initChannelSdk.
     */
    private Activity mContext = null;
    /**
     * Together with hasCallLogin this forms a handshake: _QdopenLogin logs in only if agreement
     * came first, and the agreement listener logs in only if the game already asked. Neither flag
     * is ever reset, so each later _QdopenLogin after agreement starts another login.
     */
    private boolean isAgreeProtocol = false; //是否用户点了同意协议
    private boolean hasCallLogin = false; //是否调用过登录

    /**
     * 创建Sdk实例
     */
    public PlatformSdk(Activity context){
        // All set-up happens here, so the listener is registered and initialisation is queued as
        // soon as the object exists.
        _Qdinit(context);
    }

    /**
     * 初始化
     */
    @Override
    public void _Qdinit(Activity context) {
        // Must be stored first, because initChannelSdk and every later UI-thread call read it.
        this.mContext = context;

        // Registers the agreement listener before initChannelSdk queues the SDK's onCreate and
        // init, so the listener is already in place when they run.
        showProtocol();

        initChannelSdk();
    }

    @Override
    public void _QdopenLogin() {
        printLog("Game Call Sdk Login!");
        // Recorded even while agreement is pending, so the agreement listener can start the login
        // later.
        hasCallLogin = true;

        // Without agreement the request only waits; the listener in showProtocol completes it.
        if(isAgreeProtocol) {
            printLog("　QdopenLogin isAgreeProtocol: " + isAgreeProtocol);
            sdkLogin();
        }

    }

    @Override
    public void _QdopenYYBLogin(int cbId) {

    }

    @Override
    public void _QdpreOpenLogin() {

    }

    @Override
    public void _QdshowDialog(String title, String text) {

    }

    @Override
    public void _QdopenUserPanel() {

    }

    @Override
    public void _QdsetUserInfo(int type, int gold, int VIPLevel, String roleId, String roleName, String ServerId, String ServerName, int CurrentPower, String familyName) {

    }

    /**
     * Each known type parses event as a JSON object. A parse failure, a missing key or a
     * non-numeric level is caught and logged, and no SDK call is made for that event. An unknown
     * type is ignored, and a null type throws at the switch.
     */
    @Override
    public void _QdSendStatistic(String type, String event) {

            switch (type){
                case "Action_Select_Server": //选择服务器
                    printLog("Action_Select_Server!");
                    try {
                        JSONObject jsonObject = new JSONObject(event);
                        String roleId = jsonObject.getString("role_id");
                        String roleName = jsonObject.getString("role_name");
                        String serverId = jsonObject.getString("server_id");
                        String serverName = jsonObject.getString("server_name");
                        // The SDK receives an empty server creation time here and in the level
                        // branch.
                        String servercreatetime = "";
                        // role_level is read as text and then parsed, so "12" gives 12, while a
                        // non-numeric value throws and is caught below.
                        int rolelevel = Integer.parseInt(jsonObject.getString("role_level"));

                        BrabeVel.getInstance().loginRole(roleId,roleName,serverId,serverName,rolelevel,servercreatetime);
                    } catch (Exception e) {
                        printLog("Action_Select_Server Json Parse Error!");
                        e.printStackTrace();
                    }
                    break;
                case "Level_Change_Action": //等级发生变化
                    printLog("Level_Change_Action!");

                    try {
                        JSONObject jsonObject = new JSONObject(event);
                        String roleId = jsonObject.getString("role_id");
                        String roleName = jsonObject.getString("role_name");
                        String serverId = jsonObject.getString("server_id");
                        String serverName = jsonObject.getString("server_name");
                        String roleLevelStr = jsonObject.getString("role_level");
                        int rolelevel = Integer.parseInt(roleLevelStr);
                        String servercreatetime = "";

                        // Level "1" is reported as a newly created role through creatingRole, and
                        // any other level goes to levelLog. Because this compares strings, "01"
                        // takes the level-up path even though it parses to 1.
                        if(roleLevelStr.equals("1")){
                            printLog("Game Call Create Role");
                            BrabeVel.getInstance().creatingRole(roleId,roleName,serverId,serverName,rolelevel,servercreatetime);
                        }else{
                            printLog("Game Call Level Up");
                            BrabeVel.getInstance().levelLog(roleId,roleName,serverId,serverName,rolelevel,servercreatetime);
                        }
                    } catch (Exception e) {
                        printLog("Level_Change_Action Json Parse Error!");
                        e.printStackTrace();
                    }
                    break;
                case "show_Ad_Reward_Video": //播放激励广告
                    printLog("show_Ad_Reward_Video! params: " + event);
                    // The raw JSON text is passed on; showAdRewardVideo parses it and catches its
                    // own errors.
                    showAdRewardVideo(event);

                    break;
                default:
                    break;
            }
    }

    /**
     * These parameter names are bound by position to PlatformHelper.openPay's arguments. After
     * logging every argument, the UI-thread task builds the SDK order: extra goes first, price
     * becomes the amount text, chargeId the product code, ext2 the product name, ext1 the
     * receiving account, rid the role id, sid the server code and ext3 the trade flag.
     */
    @Override
    public void _QdopenPay(int chargeId, int amount, final int price, int pid, int sid, int rid, String platformUserId,
                           String platUserName, final String serverName, final String moneyName, float exchange, final String roleName,
                           final String extra, final String ext1, final String ext2, final String ext3) {
        printLog("chargeId: " + chargeId
                + ", amount: " + amount
                + ", price: " + price
                + ", pid: " + pid
                + ", sid: " + sid
                + ", rid: " + rid
                + ", platformUserId: " + platformUserId
                + ", platformUserName: " + platUserName
                + ", serverName: " + serverName
                + ", moneyName: " + moneyName
                + ", exchange: " + exchange
                + ", roleName: " + roleName
                + ", extra: " + extra
                + ", ext1: " + ext1
                + ", ext2: " + ext2
                + ", ext3: " + ext3
        );

        // The pay request is posted to the UI thread; the Runnable captures the parameters it
        // reads.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                printLog("Game Call Sdk Pay!");
                // ext3 must be a decimal integer string such as "0" or "1"; anything else throws
                // here before pay is called.
                int isTrade = Integer.parseInt(ext3);
                // For example, a price of 600 becomes "600".
                String payCount = String.valueOf(price); //"充值金额",
                String productCode = String.valueOf(chargeId); //"游戏渠道计费代码",
                String productName = ext2;
                String receiveAccount = ext1;
                String roleId = String.valueOf(rid); //"角色ID;
                String serverCode = String.valueOf(sid); //"服务器编号",

                // The status callbacks only log; no payment result is passed to the script from
                // here.
                BrabeVel.getInstance().pay(extra,payCount,productCode,productName,roleId,roleName,serverCode,serverName,isTrade,receiveAccount, new PayStatusCallBack() {
                    @Override
                    public void paySuccessful() {
                        printLog("Sdk Pay Successful!");
                    }

                    @Override
                    public void payFailed() {
                        printLog("Sdk Pay Fail!");
                    }

                    @Override
                    public void closePay() {
                        printLog("Sdk Pay Close!");
                    }

                    @Override
                    public void verificationData(int code, String msg) {
                        //后台校验结果
                        printLog("Sdk Pay VerificationData!");
                    }
                });
            }
        });

    }

    /**
     * 切换账号
     */
    @Override
    public void _Qdlogout(String callbackId) {
        // Logout is carried out as an SDK account switch on the UI thread. callbackId is not used,
        // and nothing is sent to the script from here.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                printLog("Game Call Sdk Logout!");

                BrabeVel.getInstance().switchAccountLogin();
            }
        });

    }

    /**
     * sdk退出
     */
    @Override
    public void _QddoSdkQuit(Runnable runnable) {

    }

    @Override
    public void _Qdexit() {

    }

    /**
     * This getter and the four below return constants instead of asking the SDK: never quit, login
     * state 0, and null for error, app id and channel id. PlatformHelper passes these through
     * unchanged, so getChannelId yields null rather than its empty-string fallback while this SDK
     * is set.
     */
    @Override
    public boolean _QdisSdkQuit() {
        return false;
    }

    @Override
    public int _QdgetLoginState(String type) {
        return 0;
    }

    @Override
    public String _QdgetError(String errorCode) {
        return null;
    }

    @Override
    public String _QdgetPlatformAppId() {
        return null;
    }

    @Override
    public String _QdgetChannelId() {
        return null;
    }

    /**
     * 接收OnResume
     */
    @Override
    public void _QdonResume() {
        printLog("_QdonResume");
        // Each lifecycle hook here and below logs, then forwards to the BrabeVel method of the
        // same stage.
        BrabeVel.getInstance().onResume();
    }

    @Override
    public void _QdplayAnimation() {

    }

    /**
     * OnPause
     */
    @Override
    public void _QdonPause() {
        printLog("_QdonPause");
        BrabeVel.getInstance().onPause();
    }

    /**
     * 接收返回码
     */
    @Override
    public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
        printLog("_QdonActivityResult");
        BrabeVel.getInstance().onActivityResult(resultCode,requestCode,data);
    }

    @Override
    public void _QdCallSdkFuncFromLua(int pType, String pKey, int pVal) {

    }

    @Override
    public void _QdOpenWebus(Map<String, Object> map) {

    }

    @Override
    public void _QdonStart() {
        printLog("_QdonStart");
        BrabeVel.getInstance().onStart();
    }

    @Override
    public void _QdonStop() {
        printLog("_QdonStop");
        BrabeVel.getInstance().onStop();
    }

    @Override
    public void _QdonRestart() {
        printLog("_QdonRestart");
        BrabeVel.getInstance().onRestart();
    }

    @Override
    public void _QdonNewIntent(Intent intent) {
        printLog("_QdonNewIntent");
        BrabeVel.getInstance().onNewIntent(intent);
    }

    @Override
    public void _QdonDestory() {
        printLog("_QdonDestory");
        BrabeVel.getInstance().onDestroy();
    }

    /**
     * 注册用户协议回调
     */
    private void showProtocol(){
        BrabeVel.getInstance().addListener(new YYSDKListener() {
            @Override
            public void AgreementCallBack(boolean agreement) {
                //协议回调
                printLog("AgreementCallBack!");
                // Only a true agreement changes state; a false one is logged and leaves login
                // blocked.
                if(agreement){
                    printLog("ShowProtocol Successful!");

                    isAgreeProtocol = true;

                    // Starts the login the game asked for before agreement arrived.
                    if(hasCallLogin){
                        sdkLogin();
                    }
                }
            }
        });
    }

    /**
     * 初始化渠道Sdk
     */
    private void initChannelSdk(){

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                printLog("Game call sdk init!");

                printLog("Sdk Params: "
                        + "gameId: " + gameId + " , "
                        + "gameVersion: " + gameVersion
                );


                // onCreate is called with a null Bundle before init, inside the same UI-thread
                // task.
                BrabeVel.getInstance().onCreate(mContext,null);

                BrabeVel.getInstance().init(mContext,gameId,appKey,gameVersion);

                BrabeVel.getInstance().getVestId();
            }
        });
    }

    /**
     * Sdk登录
     */
    private void sdkLogin(){

        // Login runs on the UI thread. On success the token goes to the script through
        // LoginCallBackLua, and an account switch is reported as a logout through
        // PlatformHelper.logoutCallback. A cancel only logs, so the script gets no callback for
        // it.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                printLog("SDK login...");

                BrabeVel.getInstance().login(mContext, new LoginCallBack() {
                    @Override
                    public void login(String token) { //用户登陆成功(token)
                        printLog("SDK Login Successsful! token: " + token);

                        // A Bundle lets LoginCallBackLua flatten any set of keys; here it holds
                        // only the token.
                        Bundle bundle = new Bundle();
                        bundle.putString("token",token);

                        LoginCallBackLua(bundle);
                    }

                    @Override
                    public void switchAccount() { //切换账号时
                        printLog("SDK Login switchAccount!");
                        PlatformHelper.logoutCallback();
                    }

                    @Override
                    public void cancelLogin() { //用户取消登陆
                        printLog("SDK Login cancelLogin!");
                    }
                });
            }
        });

    }

    /**
     * Flattens the bundle into the alternating key/value array that PlatformHelper.loginResult
     * expects, with keys in sorted order. With only a token of "abc" the array is {"token","abc"},
     * which reaches the script as {"token":"abc"}.
     */
    private void LoginCallBackLua(Bundle bundle){
        //回调结果放入键值中
        List<String> mKey = new ArrayList<String>();
        List<String> mInfo = new ArrayList<String>();
        for (String key : bundle.keySet()) {
            mKey.add(key);
        }
        // Sorting gives a fixed key order, since the order of the Bundle's keySet is not
        // specified.
        Collections.sort(mKey);
        for (String key : mKey) {
            // The cast expects every value to be a String; any other type would throw
            // ClassCastException.
            String value = (String) bundle.get(key);
            printLog(key + " : " + value);
            mInfo.add(key);
            mInfo.add(value);
        }
        String[] info = mInfo.toArray(new String[mInfo.size()]);  //必要参数，字符串数组,作为键值对组织为table回调回lua

        //测试单独获取,按顺序获取
        for (int  i= 0 ;i<info.length;i+=2){

            // Logs each pair again; the array was built two entries per key, which keeps i+1 in
            // range.
            printLog(info[i] + " :  " + info[i+1]);
        }
        printLog("Login Result: " + Arrays.toString(info));
        // Passes result 1 and empty errinfo, nickName and openId; loginResult reads only info.
        PlatformHelper.loginResult(1,"","","",info);
    }

    /**
     * Every key read below must be present in params. A missing key, or text that is not a JSON
     * object, is caught and logged, and no ad is shown.
     */
    private void showAdRewardVideo(String params){
        printLog("showAdRewardVideo params: " + params);

        String roleId;
        String roleName;
        String serverId;
        String serverName;

        try {
            JSONObject jsonObject = new JSONObject(params);

            roleId = jsonObject.getString("role_id");
            roleName = jsonObject.getString("role_name");
            serverId = jsonObject.getString("server_id");
            serverName = jsonObject.getString("server_name");
            String cpOrderId = jsonObject.getString("cp_order_id");
            String goodsId = jsonObject.getString("goods_id");
            String goodsName = jsonObject.getString("goods_name");
            String extendParams = jsonObject.getString("extend_params");

            // Copies the parsed strings onto the request object that the SDK's rewarded-video call
            // takes.
            ADDataBean adDataBean = new ADDataBean();
            adDataBean.setCp_order_id(cpOrderId);
            adDataBean.setGoods_id(goodsId);
            adDataBean.setGoods_name(goodsName);
            adDataBean.setRole_id(roleId);
            adDataBean.setRole_name(roleName);
            adDataBean.setServer_id(serverId);
            adDataBean.setServer_name(serverName);
            adDataBean.setExtendParams(extendParams);

            BrabeVel.getInstance().showRewardVideoAd(adDataBean, new ADCallBack() {
                @Override
                public void onAdShow() {
                    //展示视频回调
                    printLog("Sdk OnAdShow!");
                }

                @Override
                public void onVideoComplete() {
                    //视频播放完成回调
                    printLog("Sdk OnVideoComplete!");
                }

                @Override
                public void onAdVideoBarClick() {
                    //视频广告点击回调
                    printLog("Sdk OnAdVideoBarClick!");
                }

                @Override
                public void onSkippedVideo() {
                    //跳过视频回调
                    printLog("Sdk OnSkippedVideo!");
                }

                @Override
                public void onAdClose() {
                    //视频广告关闭回调
                    printLog("Sdk OnAdClose!");
                    // Close and error are the only ad events forwarded to the script, as "1" and
                    // "3" to ShowBrabeVelAdCallBack; the other callbacks only log.
                    PlatformInterfaceManager.Instance().CallScriptFunc("ShowBrabeVelAdCallBack","1");
                }

                @Override
                public void onError(String s) {
                    //广告播放出错回调
                    printLog("Sdk onError! Msg: " + s);
                    PlatformInterfaceManager.Instance().CallScriptFunc("ShowBrabeVelAdCallBack","3");
                }


            });

        } catch (Exception e) {
            printLog("showAdRewardVideo Json Parse Error!");
            e.printStackTrace();
        }
    }



    private void printLog(String msg){
        Log.d(TAG, msg);
    }
}

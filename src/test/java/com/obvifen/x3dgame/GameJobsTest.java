/*
 * Drives the game as it runs. Each test launches the manifest's launcher Activity, calls
 * PlatformHelper the way the game's script would, and then checks what the first channel and ad
 * plugin recorded and what LuaEngine was asked to call. The agreement dialog shown at start is
 * answered through its buttons. Role reports are JSON strings built from ROLE, and their level
 * carries on into pay.
 */
package com.obvifen.x3dgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.sdk.plugins.PluginFactory;
import com.brabevel.yysdk.BrabeVel;
import com.obvifen.engine.LuaEngine;
import com.obvifen.plugins.StandInAd;
import com.obvifen.plugins.StandInChannel;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's jobs, from the launched Activity, driven through PlatformHelper as the script does. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * A JSON object cut off inside role_level's value, so a test appends the level and the closing
     * quote and brace: ROLE plus 5"} gives "role_level":"5".
     */
    private static final String ROLE = "{\"role_id\":\"r1\",\"role_name\":\"Hero\",\"server_id\":\"s1\","
            + "\"server_name\":\"One\",\"role_level\":\"";
    private ActivityController<? extends Activity> controller;
    private StandInChannel channel;
    private StandInAd ad;

    @Before
    public void launch() throws Exception {
        // Statics outlive a test under Robolectric: drop the earlier tests' PlatformSdk listeners.
        Field listeners = BrabeVel.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(BrabeVel.getInstance())).clear();
        LuaEngine.calls.clear();

        // As Android starts the app: the manifest's launcher Activity, after its Application.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume, so each test begins with a resumed GameActivity
        // and the agreement dialog showing.
        controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // The first plugin of each category is the one whose calls the tests check.
        channel = (StandInChannel) PluginFactory.getPluginInstance(MWChannels.class).get(0);
        ad = (StandInAd) PluginFactory.getPluginInstance(MWADs.class).get(0);
    }

    /**
     * Idling the main looper runs whatever the click posted before the test checks the results.
     */
    private void answerAgreement(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a plugin was given after the six calls that start() checks. */
    private static List<String> sinceStart(List<String> calls) {
        // Drops the six start-up calls; a list with fewer than six calls throws here.
        return calls.subList(6, calls.size());
    }

    private static String last(List<String> calls) {
        return calls.get(calls.size() - 1);
    }

    @Test
    public void start() {
        assertTrue(controller.get() instanceof GameActivity);
        List<String> started = Arrays.asList("attachBaseContext", "onApplicationInit", "onCreate",
                "init YOUR_GAME_ID,YOUR_APP_KEY,1.8.8.1", "onStart", "onResume");
        assertEquals(started, channel.calls);
        assertEquals(started, ad.calls);
        // No login has happened yet, so the login state is expected to be 0.
        assertEquals(0, PlatformHelper.getLoginState("any"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void refusedAgreementBlocksLogin() {
        // After a refusal, openLogin reaches no channel login and the script is told nothing.
        answerAgreement(AlertDialog.BUTTON_NEGATIVE);
        PlatformHelper.openLogin();
        assertEquals("agreementStatus false", last(channel.calls));
        assertEquals(0, LuaEngine.calls.size());
    }

    @Test
    public void agreementAfterOpenLoginLogsIn() {
        // openLogin before the answer does nothing yet. Agreeing afterwards sends the waiting
        // login straight after agreementStatus true.
        PlatformHelper.openLogin();
        assertEquals(0, LuaEngine.calls.size());
        answerAgreement(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("agreementStatus true", "login standin-token-1"),
                sinceStart(channel.calls));
    }

    @Test
    public void login() {
        answerAgreement(AlertDialog.BUTTON_POSITIVE);
        PlatformHelper.openLogin();
        assertEquals("login standin-token-1", last(channel.calls));
        // The channel's token reaches the script as a JSON argument to DefaultLoginCallback.
        assertEquals(Arrays.asList("DefaultLoginCallback({\"token\":\"standin-token-1\"})"), LuaEngine.calls);
    }

    @Test
    public void switchAccount() {
        answerAgreement(AlertDialog.BUTTON_POSITIVE);
        PlatformHelper.openLogin();
        // logout makes the channel switch accounts, and the script's logout call gets null as its
        // argument.
        PlatformHelper.logout("");
        assertEquals("switchAccountLogin", last(channel.calls));
        assertEquals("logout(null)", last(LuaEngine.calls));
    }

    @Test
    public void pay() {
        // The level reported here, 5, is the one pay sends.
        PlatformHelper.sendSDKStatistic("Level_Change_Action", ROLE + "5\"}");
        PlatformHelper.openPay(101, 2, 600, 6, 3, 9, "role-7", "Hero", "s1", "One", 1.5f,
                "order-1", "goods-1", "Gem Pack", "30d", "1");
        // The fields follow MWChannels.pay's parameter order: the empty eighth is the notify URL
        // that BrabeVel sends, and the ninth is the reported level 5.
        assertEquals("pay 9,101,600,30d,3,s1,order-1,,5,goods-1,1,Gem Pack", last(channel.calls));
        assertTrue(ShadowLog.getLogsForTag("K6BrabeVelSdk").stream().anyMatch(l -> l.msg.equals("Sdk Pay Fail!")));

        // A last argument that is not a number throws NumberFormatException before the channel is
        // called, and the unchanged call count shows that nothing reached it.
        int calls = channel.calls.size();
        assertThrows(NumberFormatException.class, () -> PlatformHelper.openPay(101, 2, 600, 6, 3, 9, "role-7",
                "Hero", "s1", "One", 1.5f, "order-1", "goods-1", "Gem Pack", "30d", "no number"));
        assertEquals(calls, channel.calls.size());
    }

    @Test
    public void roleReports() {
        // Expected mapping: Action_Select_Server gives loginRole, the Level_Change_Action at level
        // 1 gives creatingRole, and the one at 5 gives levelLog. A level that is not a number,
        // such as x, sends nothing for either event.
        PlatformHelper.sendSDKStatistic("Action_Select_Server", ROLE + "3\"}");
        PlatformHelper.sendSDKStatistic("Level_Change_Action", ROLE + "1\"}");
        PlatformHelper.sendSDKStatistic("Level_Change_Action", ROLE + "5\"}");
        PlatformHelper.sendSDKStatistic("Level_Change_Action", ROLE + "x\"}");
        PlatformHelper.sendSDKStatistic("Action_Select_Server", ROLE + "x\"}");
        assertEquals(Arrays.asList("loginRole s1,One,r1,Hero,3", "creatingRole s1,One,r1,Hero,1,createRole",
                "levelLog s1,One,r1,Hero,5"), sinceStart(channel.calls));
    }

    @Test
    public void rewardVideo() {
        // Both reports share the role, order and goods-name fields, and only the first has
        // goods_id. Just one request reaches the ad plugin, and the script gets one
        // ShowBrabeVelAdCallBack(1).
        String video = ROLE + "9\",\"cp_order_id\":\"o1\",\"goods_name\":\"Gem\",\"extend_params\":\"\"";
        PlatformHelper.sendSDKStatistic("show_Ad_Reward_Video", video + ",\"goods_id\":\"g1\"}");
        PlatformHelper.sendSDKStatistic("show_Ad_Reward_Video", video + "}");
        assertEquals(Arrays.asList("showRewardVideoAd"), sinceStart(ad.calls));
        assertEquals(Arrays.asList("ShowBrabeVelAdCallBack(1)"), LuaEngine.calls);
    }

    @Test
    public void lifecycle() {
        // restart() runs onRestart and then onStart, so channels record onReStart and onStart,
        // while ad plugins, having no restart call, record only onStart. Request code 7 and
        // RESULT_OK (-1) reach both plugins in that order.
        controller.pause().stop().restart();
        ((GameActivity) controller.get()).onActivityResult(7, Activity.RESULT_OK, null);
        controller.newIntent(new Intent()).destroy();
        assertEquals(Arrays.asList("onPause", "onStop", "onReStart", "onStart", "onActivityResult 7 -1",
                "onNewIntent", "onDestroy"), sinceStart(channel.calls));
        assertEquals(Arrays.asList("onPause", "onStop", "onStart", "onActivityResult 7 -1", "onNewIntent", "onDestroy"),
                sinceStart(ad.calls));
    }
}

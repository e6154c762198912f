package com.obvifen.x3dgame;

import static org.junit.Assert.assertEquals;

import com.obvifen.engine.LuaEngine;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PlatformHelper before init, as the script finds it while the game starts. */
@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {

    @Before
    public void noSdkYet() throws Exception {
        // Statics outlive a test under Robolectric: forget the SDK that an earlier test's Activity set.
        Field sdk = PlatformHelper.class.getDeclaredField("mSdk");
        sdk.setAccessible(true);
        // The target is null because mSdk is static.
        sdk.set(null, null);
        // The tests below assert the whole list, so it must hold only this test's calls.
        LuaEngine.calls.clear();
    }

    @After
    public void noLoginCallback() {
        // This stops a registered callback from rerouting login results in later tests.
        PlatformHelper.mOpenLoginCallback = null;
    }

    @Test
    public void gettersFallBackAndScriptCallsStillGoThrough() {
        assertEquals(-3, PlatformHelper.getLoginState("any"));
        assertEquals("[FATAL ERROR] Platform SDK is not inited yet.", PlatformHelper.getError("any"));
        assertEquals("", PlatformHelper.getChannelId());
        PlatformHelper.openLogin();
        PlatformHelper.showExitDialog("确定退出?");
        // openLogin left no entry, while showExitDialog still reached the script with no SDK.
        assertEquals(Arrays.asList("showExitDialog(确定退出?)"), LuaEngine.calls);
    }

    @Test
    public void loginResultReachesDefaultOrRegisteredCallback() {
        // Key and value pairs, which come out as JSON fields in the same order.
        String[] info = {"token", "abc", "uid", "7"};
        // With no callback registered, the result goes to the script function
        // DefaultLoginCallback.
        PlatformHelper.loginResult(1, "", "", "", info);
        LuaCallback callback = new LuaCallback();
        callback.cbid = 42;
        PlatformHelper.mOpenLoginCallback = callback;
        // The result now goes to cbid 42 and is recorded through LuaEngine's int overload.
        PlatformHelper.loginResult(1, "", "", "", info);
        assertEquals(Arrays.asList("DefaultLoginCallback({\"token\":\"abc\",\"uid\":\"7\"})",
                "42({\"token\":\"abc\",\"uid\":\"7\"})"), LuaEngine.calls);
    }
}

/*
 * Checks the plugin layer with StandInRouteLoad, StandInChannel and StandInAd. PluginFactory keeps
 * one registration per category and replaces it on each call, YYChannels sets up every channel but
 * logs in through the first, and YYADs reaches every ad plugin or reports an error when there is
 * none. The tests share PluginFactory's static state, so each step builds on what the app's start
 * and the earlier steps registered.
 */
package com.brabevel.sdk.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.brabevel.sdk.base.MWADs;
import com.brabevel.sdk.base.MWChannels;
import com.brabevel.yysdk.bean.ADDataBean;
import com.brabevel.yysdk.callback.ADCallBack;
import com.brabevel.yysdk.callback.LoginCallBack;
import com.obvifen.plugins.StandInAd;
import com.obvifen.plugins.StandInChannel;
import com.obvifen.plugins.StandInRouteLoad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginLayerTest {

    /** Hands PluginFactory two ad plugins. */
    public static class TwoAds extends StandInRouteLoad {
        @Override
        public void onInitADs(HashMap<String, Object> plugins) {
            plugins.put("a", new StandInAd());
            plugins.put("b", new StandInAd());
        }
    }

    @Test
    public void pluginFactoryLoadsRouteLoadsPerCategory() throws Exception {
        // java.lang.String is not an IRouteLoad, and the expected counts of one show that it adds
        // no plugin.
        HashSet<String> names = new HashSet<>(Arrays.asList(StandInRouteLoad.class.getName(), "java.lang.String"));
        PluginFactory.registerPlugin(MWChannels.class, names);
        PluginFactory.registerPlugin(MWADs.class, names);
        List<MWChannels> channels = PluginFactory.getPluginInstance(MWChannels.class);
        List<MWADs> ads = PluginFactory.getPluginInstance(MWADs.class);
        assertEquals(1, channels.size());
        assertTrue(channels.get(0) instanceof StandInChannel);
        assertEquals(1, ads.size());
        assertTrue(ads.get(0) instanceof StandInAd);

        // A registration with no plugin replaces the earlier one, and getPluginInstance then
        // returns null rather than an empty list.
        PluginFactory.registerPlugin(MWADs.class, Collections.singleton("java.lang.String"));
        assertNull(PluginFactory.getPluginInstance(MWADs.class));
        // An unknown class name throws and leaves the channel registration as it was, the same
        // instance included.
        assertThrows(ClassNotFoundException.class,
                () -> PluginFactory.registerPlugin(MWChannels.class, Collections.singleton("no.such.RouteLoad")));
        assertEquals(channels.get(0), PluginFactory.getPluginInstance(MWChannels.class).get(0));
    }

    @Test
    public void channelsInitEveryChannelAndLogInThroughTheFirst() throws Exception {
        YYChannels yyChannels = YYChannels.getInstance();
        // isBrabeVelSDK is expected to be true with one channel and false once a second is added.
        assertTrue(yyChannels.isBrabeVelSDK());
        StandInChannel first = (StandInChannel) PluginFactory.getPluginInstance(MWChannels.class).get(0);
        StandInChannel second = new StandInChannel();
        yyChannels.addYyChannels(second);
        assertFalse(yyChannels.isBrabeVelSDK());

        yyChannels.init(null, false, null, "game");
        yyChannels.login(null, new LoginCallBack() {
            public void login(String token) {}
            public void switchAccount() {}
            public void cancelLogin() {}
        });
        // The first channel already holds the two calls the app's start made, and the second,
        // added later, shows only init. login reached the first channel alone.
        assertEquals(Arrays.asList("attachBaseContext", "onApplicationInit", "init game", "login standin-token-1"),
                first.calls);
        assertEquals(Collections.singletonList("init game"), second.calls);
        assertEquals("standin", yyChannels.sdkChannelNumber());

        // With no channel registered and the layer attached again, the channel number is an empty
        // string.
        PluginFactory.registerPlugin(MWChannels.class, Collections.<String>emptySet());
        yyChannels.attachBaseContext(RuntimeEnvironment.getApplication());
        assertEquals("", yyChannels.sdkChannelNumber());
    }

    @Test
    public void adsReachEveryPluginAndReportNone() throws Exception {
        YYADs yyADs = YYADs.getInstance();
        // After TwoAds is registered and the layer is attached again, both ad plugins record
        // attachBaseContext and then onStart.
        PluginFactory.registerPlugin(MWADs.class, Collections.singleton(TwoAds.class.getName()));
        yyADs.attachBaseContext(RuntimeEnvironment.getApplication());
        yyADs.onStart(null);
        for (MWADs ad : PluginFactory.getPluginInstance(MWADs.class)) {
            assertEquals(Arrays.asList("attachBaseContext", "onStart"), ((StandInAd) ad).calls);
        }

        PluginFactory.registerPlugin(MWADs.class, Collections.<String>emptySet());
        yyADs.attachBaseContext(RuntimeEnvironment.getApplication());
        final List<String> errors = new ArrayList<>();
        yyADs.showRewardVideoAd(new ADDataBean(), new ADCallBack() {
            public void onAdShow() {}
            public void onVideoComplete() {}
            public void onAdVideoBarClick() {}
            public void onSkippedVideo() {}
            public void onAdClose() {}
            public void onError(String msg) { errors.add(msg); }
        }, null);
        // With no ad plugin loaded, showRewardVideoAd reports exactly one error message through
        // onError.
        assertEquals(Collections.singletonList("暂无广告"), errors);
    }
}

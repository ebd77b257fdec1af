package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeUtilsTest {

    /** Job 4: the script host functions answer from the real parts. */
    @Test
    public void hostFunctionsAnswerFromTheRealParts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<Object> seen = new ArrayList<>();
        BridgeMessage message = new BridgeMessage("method", "message-1", "event", "callback-1");
        JSONObject params = new JSONObject().put("p", 1);
        ScriptContext context = new ScriptContext(app, "run", "tag", null, params, message, null, new ScriptContext.CallbackListener() {
            @Override
            public void onCallback(String callbackId, JSONObject payload) {
                seen.add(callbackId + " " + payload);
            }
        });

        assertEquals(IronSourceAdQuality.getSDKVersion(), BridgeUtils.getSdkVersion());
        assertEquals("method", BridgeUtils.getMethodName(context));
        assertEquals("message-1", BridgeUtils.getMessageId(context));
        assertEquals("event", BridgeUtils.getEventName(context));
        assertEquals("callback-1", BridgeUtils.getCallbackId(context));
        assertSame(params, BridgeUtils.getParams(context));
        assertEquals("banner", BridgeUtils.getAdTypeName(Collections.<Object>singletonList(3)));

        BridgeUtils.invokeCallback(context, Arrays.<Object>asList("cb", new JSONObject().put("ok", true)));
        assertEquals("cb {\"ok\":true}", seen.get(0));

        AdConfigManager.getInstance().start(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 200));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BridgeUtils.isCharging());
        assertEquals(15.0, BridgeUtils.getBatteryLevel(), 0.0);
        assertTrue(BridgeUtils.isOnline());

        ActivityProvider.getInstance().start(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, BridgeUtils.getActivity());

        final Request request = new Request(null);
        new BridgeUtils().postTask(context, Collections.<Object>singletonList(new BridgeListener() {
            @Override
            public Result invoke(Request r, ScriptContext c, List<Object> args) {
                seen.add(r == request ? "posted task ran" : "wrong request");
                return new Result(null);
            }

            @Override
            public String getName() {
                return "task";
            }
        }), request);
        assertEquals(1, seen.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("posted task ran", seen.get(1));

        AdConfig config = new AdConfig(null, null);
        config.addHandler(new AdConfig.EventHandler() {
            @Override
            public void onEvent(String name, List<Object> args) {
                seen.add(name + " " + args);
            }
        });
        AdQualitySdk.getInstance().setConfig(config);
        new BridgeUtils().dispatchEvent(Arrays.<Object>asList("custom", Arrays.<Object>asList("a", 2)));
        assertEquals("custom [a, 2]", seen.get(2));
        AdQualitySdk.getInstance().setConfig(null);
    }

    /** An unknown ad type int still names a type, and an event with no config is dropped quietly. */
    @Test
    public void unknownAdTypeAndMissingConfigDoNotFail() {
        AdQualitySdk.getInstance().setConfig(null);
        assertEquals("unknown", BridgeUtils.getAdTypeName(Collections.<Object>singletonList(42)));
        assertNull(new BridgeUtils().dispatchEvent(Arrays.<Object>asList("custom", new ArrayList<Object>())));
    }
}

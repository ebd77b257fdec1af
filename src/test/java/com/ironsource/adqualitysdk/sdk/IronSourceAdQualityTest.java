/*
 * Checks end to end, under Robolectric, that initializing the SDK with the application lets an app
 * listener hear ad display and close events sent through the bridge's dispatcher. It also checks
 * that starting an Activity lays an overlay view on its window. The Activity is built and the main
 * looper drained before events are sent, so the overlay work posted during setup has run.
 */
package com.ironsource.adqualitysdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.bridge.AdQualitySdk;
import com.ironsource.adqualitysdk.sdk.bridge.JsonKeys;
import com.ironsource.adqualitysdk.sdk.bridge.TouchOverlayManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdQualityTest {

    /**
     * Gives the Activity a content view so its decor holds android.R.id.content for the final
     * check.
     */
    public static class AppActivity extends Activity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new TextView(this));
        }
    }

    @After
    public void tearDown() {
        // Unregisters the overlay singleton so its state does not carry into the next test.
        TouchOverlayManager.getInstance().unregister();
    }

    @Test
    public void initializeHandsAdsToTheListenerAndLaysTheOverlay() throws Exception {
        final List<String> heard = new ArrayList<>();
        IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "key");
        IronSourceAdQuality.getInstance().setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adId, ISAdQualityAdType type) {
                heard.add("displayed " + adId + " " + type);
            }

            @Override
            public void adClosed(String adId, ISAdQualityAdType type) {
                heard.add("closed " + adId + " " + type);
            }
        });
        Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AdQualitySdk.getInstance().getAdEventDispatcher().notifyAdDisplayed(new JSONObject().put(JsonKeys.AD_ID, "a1").put(JsonKeys.AD_TYPE, 2));
        AdQualitySdk.getInstance().getAdEventDispatcher().notifyAdClosed(new JSONObject().put(JsonKeys.AD_ID, "a2").put(JsonKeys.AD_TYPE, 3));

        // No idle follows the notify calls, so delivery to the listener must finish before they
        // return; ad type 2 maps to REWARDED_VIDEO and 3 to BANNER.
        assertEquals(List.of("displayed a1 REWARDED_VIDEO", "closed a2 BANNER"), heard);
        View overlay = activity.getWindow().getDecorView().findViewById(160766228);
        ViewGroup parent = (ViewGroup) overlay.getParent();
        // The overlay must be the last child of its parent, which must also contain the content
        // view, so it sits above the app's content.
        assertSame(overlay, parent.getChildAt(parent.getChildCount() - 1));
        assertNotNull(parent.findViewById(android.R.id.content));
    }
}

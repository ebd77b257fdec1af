/*
 * Runs the SDK end to end under Robolectric. The test initializes the SDK with the application,
 * registers a listener that prints each shown and closed ad, builds an Activity, then pushes a
 * display record and a close record for one ad through the dispatcher, as an adapter would. It
 * ends by printing the version and whether the view with a fixed id is drawn over the content. The
 * order matters: setAdListener and getAdEventDispatcher read the dispatcher that initialize
 * creates, so they fail with a null before it.
 */
package com.ironsource.adqualitysdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.bridge.AdEventDispatcher;
import com.ironsource.adqualitysdk.sdk.bridge.AdQualitySdk;
import com.ironsource.adqualitysdk.sdk.bridge.JsonKeys;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The host app's part, on Robolectric: starts the SDK, shows an Activity, and reports two ad records as an adapter would. */
@RunWith(RobolectricTestRunner.class)
public class ExampleApp {

    /** The app's own Activity, with one view. */
    public static class MainActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            TextView text = new TextView(this);
            text.setText("Hello");
            setContentView(text);
        }
    }

    @Test
    public void run() throws Exception {
        IronSourceAdQuality sdk = IronSourceAdQuality.getInstance();
        sdk.initialize(org.robolectric.RuntimeEnvironment.getApplication(), "example-app-key");
        sdk.setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adId, ISAdQualityAdType type) {
                System.out.println("listener: adDisplayed " + adId + " " + type);
            }

            @Override
            public void adClosed(String adId, ISAdQualityAdType type) {
                System.out.println("listener: adClosed " + adId + " " + type);
            }
        });
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks queued on the main looper so far, so that work posted while the Activity
        // was set up is done before the ad records are sent.
        shadowOf(Looper.getMainLooper()).idle();

        AdEventDispatcher dispatcher = AdQualitySdk.getInstance().getAdEventDispatcher();
        // The type goes into the record as its int value, here INTERSTITIAL's 1, not as the enum.
        dispatcher.notifyAdDisplayed(new JSONObject().put(JsonKeys.AD_ID, "ad-1").put(JsonKeys.AD_TYPE, ISAdQualityAdType.INTERSTITIAL.getValue()));
        dispatcher.notifyAdClosed(new JSONObject().put(JsonKeys.AD_ID, "ad-1").put(JsonKeys.AD_TYPE, ISAdQualityAdType.INTERSTITIAL.getValue()));

        System.out.println("SDK version: " + IronSourceAdQuality.getSDKVersion());
        // If no view has this id, overlay is null, parent is null, and over is false.
        View overlay = activity.getWindow().getDecorView().findViewById(160766228);
        ViewGroup parent = overlay != null ? (ViewGroup) overlay.getParent() : null;
        // The last child of a ViewGroup is drawn on top of its siblings. So over is true only if
        // the overlay is that last child and the same parent also holds the content view.
        boolean over = parent != null && parent.getChildAt(parent.getChildCount() - 1) == overlay
                && parent.findViewById(android.R.id.content) != null;
        System.out.println("overlay over the content: " + over);
    }
}

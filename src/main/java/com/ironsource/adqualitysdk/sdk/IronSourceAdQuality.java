package com.ironsource.adqualitysdk.sdk;

import android.app.Application;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.ActivityProvider;
import com.ironsource.adqualitysdk.sdk.bridge.AdConfig;
import com.ironsource.adqualitysdk.sdk.bridge.AdConfigManager;
import com.ironsource.adqualitysdk.sdk.bridge.AdEventDispatcher;
import com.ironsource.adqualitysdk.sdk.bridge.AdQualitySdk;
import com.ironsource.adqualitysdk.sdk.bridge.AdReportBuilder;
import com.ironsource.adqualitysdk.sdk.bridge.SegmentReporter;
import com.ironsource.adqualitysdk.sdk.bridge.ThreadHelper;
import com.ironsource.adqualitysdk.sdk.bridge.TouchOverlayManager;

import java.util.Map;

/** The SDK's entry point for the app. */
public class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    /** The single instance. */
    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    /** The version of this SDK. */
    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /** Starts the SDK once for the app: its running state, the activity and device watchers, reporting and the touch overlay. */
    public synchronized void initialize(Context context, String appKey) {
        AdQualitySdk sdk = AdQualitySdk.init(context, appKey);
        sdk.setConfig(new AdConfig(null, null));
        ActivityProvider.getInstance().start((Application) sdk.getContext());
        AdConfigManager.getInstance().start(sdk.getContext());
        AdReportBuilder reportBuilder = new AdReportBuilder(sdk.getContext());
        sdk.setAdEventDispatcher(new AdEventDispatcher(ThreadHelper.getMainHandler(), reportBuilder));
        sdk.setSegmentReporter(new SegmentReporter(reportBuilder));
        TouchOverlayManager.getInstance().register(sdk.getContext());
    }

    /** Tells the app's listener of each ad shown and closed; call after initialize. */
    public void setAdListener(ISAdQualityAdListener listener) {
        AdQualitySdk.getInstance().getAdEventDispatcher().setAdListener(listener);
    }

    /** Reports what the app knows of its user; call after initialize. */
    public void setSegment(ISAdQualitySegment segment) {
        AdQualitySdk.getInstance().getSegmentReporter().sendSegment(segment);
    }

    public void setUserId(String userId) {
        AdQualitySdk.getInstance().getIdentityStore().setUid(userId);
    }

    public void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        AdQualitySdk.getInstance().getIdentityStore().setDeviceIdType(deviceIdType);
    }

    public void setTestMode(boolean testMode) {
        AdQualitySdk.getInstance().getIdentityStore().setTestMode(testMode);
    }

    public void setEnabled(boolean enabled) {
        AdQualitySdk.getInstance().getIdentityStore().setEnabled(enabled);
    }

    public void setCustomAttributes(Map<String, String> attributes) {
        AdQualitySdk.getInstance().getIdentityStore().setAttributes(attributes);
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** The SDK's running state: app Context and key, config, the disabled flag and the user's identity. */
public final class AdQualitySdk {
    private static final AdQualitySdk INSTANCE = new AdQualitySdk();
    private Context context;
    private String appKey;
    private long startTime;
    private volatile AdConfig config;
    private volatile boolean disabled;
    private IdentityStore identityStore;
    private AdEventDispatcher adEventDispatcher;
    private SegmentReporter segmentReporter;

    private AdQualitySdk() {
    }

    /** The single instance; it exists before init, with no Context and no config. */
    public static AdQualitySdk getInstance() {
        return INSTANCE;
    }

    /** Keeps the app's Context and key and notes the start time; returns the instance. */
    public static AdQualitySdk init(Context context, String appKey) {
        synchronized (INSTANCE) {
            INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            INSTANCE.appKey = appKey;
            INSTANCE.startTime = Clock.currentTime();
        }
        return INSTANCE;
    }

    public synchronized Context getContext() {
        return context;
    }

    public synchronized String getAppKey() {
        return appKey;
    }

    /** The wall-clock time of init, or 0 before it. */
    public synchronized long getStartTime() {
        return startTime;
    }

    /** The running config, or null before one is set. */
    public AdConfig getConfig() {
        return config;
    }

    public void setConfig(AdConfig config) {
        this.config = config;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /** The user's identity, created on first use. */
    public synchronized IdentityStore getIdentityStore() {
        if (identityStore == null) {
            identityStore = new IdentityStore();
        }
        return identityStore;
    }

    /** The dispatcher of ad lifecycle records the start made, or null before it. */
    public synchronized AdEventDispatcher getAdEventDispatcher() {
        return adEventDispatcher;
    }

    public synchronized void setAdEventDispatcher(AdEventDispatcher adEventDispatcher) {
        this.adEventDispatcher = adEventDispatcher;
    }

    public synchronized SegmentReporter getSegmentReporter() {
        return segmentReporter;
    }

    public synchronized void setSegmentReporter(SegmentReporter segmentReporter) {
        this.segmentReporter = segmentReporter;
    }
}

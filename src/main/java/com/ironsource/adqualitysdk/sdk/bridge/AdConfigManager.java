/*
 * Singleton holding the reporting settings (sampling rate, always-send and sampling flags) and
 * device state. start binds it once to the application context and registers two receivers. The
 * battery receiver's sticky intent fills charging and level at once. The time receiver tells every
 * tick listener when the clock or timezone changes. The device JSON is built lazily from
 * AdQualitySdk's context, identity store and start time, so getDeviceJson belongs after
 * AdQualitySdk.init. Settings and battery fields are volatile and are read without a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** Reporting settings and device state (network, battery, clocks), with listeners told of clock changes. */
public final class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();
    private static final String KEY_RATE = "rate";
    private static final String KEY_ALWAYS_SEND = "alwaysSend";
    private static final String KEY_SAMPLING = "sampling";
    private final List<TickListener> tickListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private volatile double rate = 100.0;
    private volatile boolean alwaysSend;
    private volatile boolean samplingEnabled;
    private volatile boolean charging;
    private volatile double batteryLevel = -1;
    private DeviceInfoBuilder deviceInfoBuilder;

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the app's Context and follows battery and clock changes; later calls for the same app do nothing. */
    public void start(Context context) {
        // Uses the application context so that the kept context and the receivers are not tied to
        // an Activity that was passed in.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (this) {
            // Calling again with the same app returns here, so the receivers are registered only
            // once. A different context replaces it and registers a new pair.
            if (this.context == app) {
                return;
            }
            this.context = app;
        }
        // For ACTION_BATTERY_CHANGED, registerReceiver returns the current sticky intent, or null
        // if there is none. That lets battery state be known before the next change.
        Intent battery = this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onBatteryChanged(intent);
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            onBatteryChanged(battery);
        }
        IntentFilter timeFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        timeFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                tick();
            }
        }, timeFilter);
    }

    /** Takes the reporting settings: sampling rate (percent), always-send and sampling flags. */
    public void applySettings(JSONObject settings) {
        // Each key falls back to the value already held, so a missing key keeps the earlier
        // setting. For example, {"rate":25} sets rate to 25 and leaves both flags unchanged.
        rate = settings.optDouble(KEY_RATE, rate);
        alwaysSend = settings.optBoolean(KEY_ALWAYS_SEND, alwaysSend);
        samplingEnabled = settings.optBoolean(KEY_SAMPLING, samplingEnabled);
    }

    /** The sampling rate in percent (0-100). */
    public double getRate() {
        return rate;
    }

    public boolean isAlwaysSend() {
        return alwaysSend;
    }

    public boolean isSamplingEnabled() {
        return samplingEnabled;
    }

    /** Whether the device has a connected network. */
    @SuppressWarnings("deprecation")
    public boolean isOnline() {
        Context c = getContext();
        // Before start there is no context, so the device counts as offline.
        if (c == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    public boolean isCharging() {
        return charging;
    }

    /** The battery level in percent, or -1 when unknown. */
    public double getBatteryLevel() {
        return batteryLevel;
    }

    void onBatteryChanged(final Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // FULL counts as charging, so a device plugged in at 100% reads as charging.
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Level and scale give a percentage: level 45 with scale 50 gives 90.0. A missing extra
        // (-1) or a scale of 0 gives -1.
        batteryLevel = level >= 0 && scale > 0 ? level * 100.0 / scale : -1;
        new BackgroundTask() {
            @Override
            public void execute() {
                DeviceInfo.putBatteryInfo(intent);
            }
        }.run();
    }

    /** The device and session description, built on first use. */
    public JSONObject getDeviceJson() {
        DeviceInfoBuilder builder;
        synchronized (this) {
            // Built once under the lock and reused afterward. It takes the SDK's context, identity
            // store and start time as they are at this first call.
            if (deviceInfoBuilder == null) {
                AdQualitySdk sdk = AdQualitySdk.getInstance();
                if (sdk.getContext() instanceof Application) {
                    DeviceInfo.collectFromApplication((Application) sdk.getContext());
                }
                deviceInfoBuilder = new DeviceInfoBuilder(sdk.getContext(), sdk.getIdentityStore(), sdk.getStartTime());
            }
            builder = deviceInfoBuilder;
        }
        // Building happens outside the lock, so callers don't hold the monitor while the JSON is
        // made. On a JSONException it logs and returns an empty object.
        try {
            return builder.buildDeviceJson(new JSONObject(), true, true, false);
        } catch (JSONException e) {
            Logger.log(AdConfigManager.class.getSimpleName(), e.getLocalizedMessage(), e);
            return new JSONObject();
        }
    }

    /** The current clock readings. */
    public TimeSample getTimeSample() {
        return new TimeSample(Clock.currentTime(), Clock.elapsedTime(), SystemClock.uptimeMillis());
    }

    /** Adds a listener told of clock changes; it is told once at once. */
    public void addTickListener(TickListener listener) {
        // Added before the call, so the new listener is told once right away on the caller's
        // thread and again on each later tick.
        tickListeners.add(listener);
        listener.onTick();
    }

    /** Tells every tick listener that the clocks changed. */
    void tick() {
        // The copy-on-write list lets listeners be added during a tick without an exception. A
        // listener added mid-pass is not told in that pass.
        for (TickListener listener : tickListeners) {
            listener.onTick();
        }
    }

    private synchronized Context getContext() {
        return context;
    }
}

/*
 * Gathers device and connection readings into JSON objects: screen size, memory, received traffic,
 * mobile and Wi‑Fi network details, and battery level. collectFromActivity or
 * collectFromApplication records the screen size into a lazily created shared object, which
 * putBaseInfo and isWithinBounds read back through JsonUtils.cloneJson. putBatteryInfo stores a
 * battery snapshot that mergeLastInfo later merges into a caller's object, so it must run first
 * for anything to merge. putTrafficStats keeps the previous byte count and time in static fields
 * between calls. Every JSON key and log text is produced at runtime by the two private decoding
 * helpers, each serialized on its own lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static; creating the shared screen-size object and reading or replacing lastInfo
 * go through static synchronized methods, so they serialize on the class lock.
 */
public final class DeviceInfo {

    /**
     * Shared screen-size object; created on first use by getOrCreateBaseInfo, then filled in place
     * by storeScreenSize.
     */
    private static JSONObject baseInfo;
    /**
     * Most recent battery snapshot; replaced whole by each putBatteryInfo call and reached only
     * through the synchronized accessors.
     */
    private static JSONObject lastInfo;
    /**
     * Baseline for the first putTrafficStats call, taken at class initialization, so the first
     * speed covers the whole time since then.
     */
    private static long lastRxBytes = TrafficStats.getTotalRxBytes();
    private static long lastRxTime = System.currentTimeMillis();

    static {
        baseInfo = null;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static void putBaseInfo(final JSONObject innerInfo) {
        try {
            // A JSONException from put is ignored, and the method returns normally.
            innerInfo.put(decrypt("", MotionEvent.axisFromString("") + 1).intern(), getBaseInfoCopy());
        } catch (final JSONException exception) {
        }
    }

    /**
     * Bounds are inclusive on both ends: with a stored maximum width of 1080, x = 1080 passes and
     * x = 1081 fails. Negative coordinates always fail.
     */
    public static boolean isWithinBounds(final int x, final int y) {
        return x >= 0 && y >= 0 && x <= getMaxWidth() && y <= getMaxHeight();
    }

    private static int getMaxWidth() {
        // optInt returns 0 when the key is absent or not numeric, and then only coordinate 0
        // passes.
        JSONObject baseInfo = getBaseInfoCopy();
        return baseInfo.optInt(decrypt("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern());
    }

    private static int getMaxHeight() {
        JSONObject baseInfo = getBaseInfoCopy();
        return baseInfo.optInt(decrypt("", -1 - TextUtils.lastIndexOf("", '0', 0)).intern());
    }

    private static JSONObject getBaseInfoCopy() {
        return JsonUtils.cloneJson(getOrCreateBaseInfo());
    }

    /**
     * Synchronized so that concurrent first calls create only one object. The two entries preset
     * to -1 act as placeholders until a size is stored.
     */
    private static synchronized JSONObject getOrCreateBaseInfo() {
        if (baseInfo == null) {
            baseInfo = new JSONObject();
            try {
                final float length = PointF.length(0.0F, 0.0F);
                baseInfo.put(decrypt("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern(), -1);
                baseInfo.put(decrypt("", View.getDefaultSize(0, 0)).intern(), -1);
            } catch (JSONException ignored) {
            }
        }

        return baseInfo;
    }

    /**
     * Collect data.
     */
    public static synchronized void collectFromActivity(final Activity activity) {
        // A null activity is ignored. Metrics are read from the application context rather than
        // from the Activity itself.
        if (activity != null) {
            collectDisplayMetrics(activity.getApplicationContext());
        }
    }

    /**
     * Unlike collectFromActivity, this method is not synchronized itself; the class lock is taken
     * inside collectDisplayMetrics.
     */
    public static void collectFromApplication(final Application application) {
        if (application != null) {
            collectDisplayMetrics(application.getApplicationContext());
        }
    }

    @SuppressWarnings("deprecation")
    private static synchronized void collectDisplayMetrics(final Context context) {
        if (context != null) {
            try {
                final WindowManager windowManager = (WindowManager) context.getSystemService(decryptBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 6).intern());
                if (windowManager != null) {
                    boolean api30 = false;
                    // On API 30 and above the current window bounds are tried first. Below that,
                    // or when the bounds are null or the call throws, control falls through to the
                    // Resources display metrics.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        api30 = true;
                    }
                    if (api30) {
                        try {
                            final Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                            if (bounds != null) {
                                final int currentHeight = bounds.height();
                                final int currentWidth = bounds.width();
                                storeScreenSize(currentHeight, currentWidth);
                                // This returns even when a dimension is not positive. In that case
                                // storeScreenSize stores nothing and the fallback is not tried.
                                return;
                            }
                        } catch (final Throwable th) {
                            // log and fall back to the display metrics
                            final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Logger.log(decryptBlocks(new int[]{}, Color.green(0) + 11).intern(),
                                    decryptBlocks(new int[]{}, 49 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), th);
                        }
                    }
                }

                final Resources resources = context.getResources();
                if (resources != null) {
                    collectFromMetrics(resources.getDisplayMetrics());
                }
            } catch (final Throwable th) {
                final float minVolume = AudioTrack.getMinVolume();
                Logger.log(decryptBlocks(new int[]{}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11).intern(),
                        decrypt("", ExpandableListView.getPackedPositionType(0L)).intern(), th);
            }
        }
    }

    private static void collectFromMetrics(final DisplayMetrics displayMetrics) {
        if (displayMetrics != null) {
            storeScreenSize(displayMetrics.heightPixels, displayMetrics.widthPixels);
        }
    }
    private static void storeScreenSize(final int height, final int width) {
        // Zero or negative sizes are dropped, so the placeholders or an earlier size are never
        // replaced by unusable values. Writes go straight into the shared object, not through the
        // cloning getter.
        if ((height > 0) && (width > 0)) {
            try {
                final JSONObject baseInfo = getOrCreateBaseInfo();
                baseInfo.put(decrypt("", Color.rgb(0, 0, 0) + 16777216).intern(), width);
                baseInfo.put(decrypt("", View.resolveSize(0, 0)).intern(), height);
            } catch (final Throwable th) {
                Logger.log(decryptBlocks(new int[]{}, 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                        decrypt("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), th);
            }
        }
    }

    /**
     * Gets via {@link ActivityManager#getMemoryInfo(ActivityManager.MemoryInfo)}.
     */
    public static void putMemoryInfo(final Context context, final JSONObject outputRaw) {
        // A null context or a failed lookup throws here, and the catch below handles it.
        try {
            final float complexToFloat = TypedValue.complexToFloat(0);
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(decryptBlocks(new int[]{},
                    8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern());
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            // Bytes become whole mebibytes by integer division: 3,221,225,472 bytes gives 3072,
            // and anything under 1,048,576 gives 0.
            outputRaw.put(decrypt("", Color.red(0)).intern(), memoryInfo.availMem / 1048576);
            outputRaw.put(decrypt("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), memoryInfo.threshold / 1048576);
            // The low-memory flag is written only when true, so its absence means false.
            if (memoryInfo.lowMemory) {
                outputRaw.put(decrypt("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern(), memoryInfo.lowMemory);
            }
            boolean hasTotalMem = false;
            // MemoryInfo.totalMem exists only from API 16, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                hasTotalMem = true;
            }
            if (hasTotalMem) {
                outputRaw.put(decryptBlocks(new int[]{}, Color.rgb(0, 0, 0) + 16777220).intern(), memoryInfo.totalMem / 1048576);
            }
        } catch (Throwable th) {
            // Logs the exception's message; any entries already put into outputRaw stay there.
            Logger.log(decryptBlocks(new int[]{}, View.MeasureSpec.getSize(0) + 11).intern(),
                    decryptBlocks(new int[]{}, 28 - View.resolveSizeAndState(0, 0, 0)).intern() + th.getLocalizedMessage(), true);
        }
    }

    /**
     * Traffic data.
     */
    public static void putTrafficStats(final JSONObject outputRaw) {
        try {
            // the speed is measured since the previous call, or since the class loaded
            final long previousRxBytes = lastRxBytes;
            final long previousTime = lastRxTime;
            // The time is advanced on every call, but the byte baseline only when it is supported,
            // so an unsupported counter stays at UNSUPPORTED and this branch keeps being skipped.
            final long now = lastRxTime = System.currentTimeMillis();
            // only when supported
            if (previousRxBytes != TrafficStats.UNSUPPORTED) {
                final long totalRxBytes = lastRxBytes = TrafficStats.getTotalRxBytes();
                // Gives bytes per second: 50,000 bytes over 2,000 ms gives 50,000 × 0.5 = 25,000.
                // Two calls in the same millisecond make the factor infinite, and Math.round then
                // gives Integer.MAX_VALUE, or 0 when no bytes arrived, because 0 × infinity is
                // NaN.
                final int recvSpeed = Math.round((totalRxBytes - previousRxBytes) * (1000F / (now - previousTime)));
                outputRaw.put(decryptBlocks(new int[]{}, TextUtils.indexOf("", "") + 4).intern(), recvSpeed);
                outputRaw.put(decrypt("", android.os.Process.myPid() >> 22).intern(), totalRxBytes);
            }
        } catch (final Throwable th) {
            Logger.log(decryptBlocks(new int[]{}, TextUtils.indexOf("", "") + 11).intern(),
                    decrypt("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), th);
        }
    }

    /**
     * Merge the last stored battery info.
     */
    public static void mergeLastInfo(final JSONObject sessionInfo) {
        // lastInfo stays null until putBatteryInfo has run, and in that case nothing is merged.
        final JSONObject storedInfo = getLastInfoCopy();
        if (storedInfo != null) {
            JsonUtils.mergeJson(sessionInfo, storedInfo);
        }
    }

    /**
     * Reads only the mobile network. Output stops after the state when it is not connected, and
     * SIM operator fields are added only when injectBaseInfo is true.
     */
    @SuppressWarnings("deprecation")
    public static void putNetworkInfo(final Context context, final JSONObject outputRaw,
                                      final boolean injectBaseInfo) {
        try {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decryptBlocks(new int[]{},
                    (KeyEvent.getMaxKeyCode() >> 16) + 12).intern());
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(decrypt("",
                    ViewConfiguration.getScrollBarSize() >> 8).intern());
            final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // When the device reports no mobile network info, the method returns and leaves
            // outputRaw untouched.
            if (networkInfo == null) {
                return;
            }
            outputRaw.put(decrypt("", View.combineMeasuredStates(0, 0)).intern(), networkInfo.getState());
            // Only the state is recorded for a disconnected or connecting network.
            if (networkInfo.getState() != NetworkInfo.State.CONNECTED) {
                return;
            }
            // connected {
            outputRaw.put(decryptBlocks(new int[]{}, 5 - TextUtils.getOffsetBefore("", 0)).intern(), networkInfo.getType());
            outputRaw.put(decrypt("", Gravity.getAbsoluteGravity(0, 0)).intern(), networkInfo.getTypeName());
            outputRaw.put(decryptBlocks(new int[]{}, 5 - View.MeasureSpec.getSize(0)).intern(), networkInfo.getSubtype());
            outputRaw.put(decryptBlocks(new int[]{}, (android.os.Process.myPid() >> 22) + 4).intern(), networkInfo.getSubtypeName());
            outputRaw.put(decryptBlocks(new int[]{}, TextUtils.indexOf("", '0', 0) + 5).intern(), telephonyManager.getNetworkOperator());
            final float length = PointF.length(0.0F, 0.0F);
            outputRaw.put(decrypt("", length > 0.0F ? 1 : length == 0.0F ? 0 : -1).intern(), telephonyManager.getNetworkOperatorName());
            outputRaw.put(decrypt("", -1 - ImageFormat.getBitsPerPixel(0)).intern(), telephonyManager.getNetworkCountryIso());
            // }
            for (; injectBaseInfo; ) {
                outputRaw.put(decrypt("", TextUtils.getCapsMode("", 0, 0)).intern(), telephonyManager.getSimOperator());
                outputRaw.put(decrypt("", -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), telephonyManager.getSimOperatorName());
                break;
            }
        } catch (final Throwable th) {
            // Failures, such as a null service, are logged; entries already written to outputRaw
            // are kept.
            final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.log(decryptBlocks(new int[]{}, 11 - Color.blue(0)).intern(),
                    decrypt("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1).intern(), th);
        }
    }

    /**
     * Put wifi connection info.
     */
    public static void putWifiInfo(final Context context, final JSONObject outputRaw) {
        try {
            // Nothing is read unless the permission check passes; otherwise outputRaw is left as
            // it is.
            if (PermissionUtils.hasPermission(context, decrypt("", Drawable.resolveOpacity(0, 0)).intern())) {
                final WifiInfo wifiInfo = ((WifiManager) context.getSystemService(decrypt("", View.getDefaultSize(0, 0)).intern())).getConnectionInfo();
                outputRaw.put(decrypt("", KeyEvent.keyCodeFromString("")).intern(), wifiInfo.getSupplicantState());
                // Signal strength and link speed are added only once the supplicant state is
                // COMPLETED.
                if (wifiInfo.getSupplicantState() != SupplicantState.COMPLETED) {
                    return;
                }
                // connected {
                outputRaw.put(decrypt("", -1 - ImageFormat.getBitsPerPixel(0)).intern(), wifiInfo.getRssi());
                outputRaw.put(decryptBlocks(new int[]{}, 4 - View.resolveSizeAndState(0, 0, 0)).intern(), wifiInfo.getLinkSpeed());
                // }
            }
        } catch (final Throwable th) {
            final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.log(decryptBlocks(new int[]{}, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12).intern(),
                    decryptBlocks(new int[]{}, View.MeasureSpec.getMode(0) + 31).intern(), th);
        }
    }

    /**
     * Store battery info from the given intent as the last info.
     */
    public static void putBatteryInfo(final Intent batteryIntent) {
        // A new object is built on every call and always stored, so a null intent resets the
        // snapshot to an empty object.
        final JSONObject batteryJson = new JSONObject();
        if (batteryIntent != null) {
            try {
                final int rawLevel = batteryIntent.hasExtra(decrypt("", TextUtils.lastIndexOf("", '0', 0, 0) + 1).intern())
                        ? batteryIntent.getIntExtra(decrypt("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), -1) : -1;
                batteryJson.put(decryptBlocks(new int[]{}, 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), rawLevel);
                final int level = batteryIntent.hasExtra(decrypt("", ViewConfiguration.getPressedStateDuration() >> 16).intern())
                        ? batteryIntent.getIntExtra(decrypt("", -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), -1) : -1;
                final float complexToFloat = TypedValue.complexToFloat(0);
                final int scale = batteryIntent.hasExtra(decryptBlocks(new int[]{}, 5 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())
                        ? batteryIntent.getIntExtra(decryptBlocks(new int[]{}, 5 - (android.os.Process.myPid() >> 22)).intern(), -1) : -1;
                // The percentage is rounded to the nearest whole number: level 3 with scale 4
                // gives 75, and level 45 with scale 100 gives 45. A missing extra contributes -1
                // for that value.
                batteryJson.put(decrypt("", complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern(),
                        Math.round((level * 100F) / scale));
            } catch (Throwable th) {
                // On failure, the entries put so far are still stored by the call below.
                Logger.log(decryptBlocks(new int[]{}, 11 - Drawable.resolveOpacity(0, 0)).intern(),
                        decryptBlocks(new int[]{}, 37 - (android.os.Process.myTid() >> 22)).intern() + th.getLocalizedMessage(), true);
            }
        }
        // This sits outside the try, so a snapshot is stored even when reading the extras fails.
        setLastInfo(batteryJson);
    }

    //region Internal
    private static JSONObject getLastInfoCopy() {
        return JsonUtils.cloneJson(getLastInfo());
    }
    private static synchronized JSONObject getLastInfo() {
        return lastInfo;
    }
    private static synchronized void setLastInfo(final JSONObject value) {
        lastInfo = value;
    }
    //endregion

	static {
		// Static blocks and field initializers run in textual order. The keys are set after the
		// earlier fields, and since stringKey and blockKey have no initializers of their own,
		// nothing resets them afterwards.
		initKeys();
	}

	private static long stringKey;
	private static int[] blockKey;
	static void initKeys() {
		stringKey = 3053611768448301494L;
		blockKey = new int[]{};
	}
	/**
	 * Runs under DecodeState.lock because the loop index and offset live in shared static fields.
	 * DecodeState.prepare supplies the buffer. Its first four chars act as a repeating mask and
	 * are left out of the result. Each later char is XORed with mask[i % 4] and with its offset
	 * times stringKey, narrowed to 16 bits by the char cast.
	 */
	private static String decrypt(String encrypted, int seed) {

		char[] encryptedChars = (encrypted != null ? encrypted.toCharArray() : null);
		synchronized (DecodeState.lock) {
			char[] decoded = DecodeState.prepare(stringKey, encryptedChars, seed);
			DecodeState.index = 4;
			while (DecodeState.index < decoded.length) {
				DecodeState.offset = (DecodeState.index - 4);
				decoded[DecodeState.index] = (char) (decoded[DecodeState.index] ^ decoded[DecodeState.index % 4] ^ ((DecodeState.offset) * DeviceInfo.stringKey));
				DecodeState.index++;
			}
			return (new String(decoded, 4, decoded.length - 4));
		}
	}

	/**
	 * Treats each pair of ints as one 64-bit block of two 32-bit halves, so encrypted must have an
	 * even length. Each block gets 16 rounds that mix one half with a key word and then swap. A
	 * final swap follows, then mixing with key words 16 and 17. The result is cut to length chars,
	 * which must not exceed twice encrypted.length.
	 */
	private static String decryptBlocks(int[] encrypted, int length)
	{
		synchronized (XteaState.lock) {
			char[] block = new char[4];
			char[] output = new char[encrypted.length << 1];

			// The key is cloned so that the in-place changes made by permuteKey never reach
			// blockKey, and every call starts from the same key.
			int[] key = blockKey.clone();
			XteaState.index = 0;
			while (XteaState.index < encrypted.length) {
				block[0] = (char) (encrypted[XteaState.index] >> 16);
				block[1] = (char) (encrypted[XteaState.index]);
				block[2] = (char) (encrypted[XteaState.index + 1] >> 16);
				block[3] = (char) (encrypted[XteaState.index + 1]);

				XteaState.left = (block[0] << 16) + block[1];
				XteaState.right = (block[2] << 16) + block[3];

				// The key is permuted before and after each block, so the key a block sees depends
				// on how many blocks came before it.
				XteaState.permuteKey(key);

				for (int round = 0; round < 16; round++) {
					XteaState.right = XteaState.mix(XteaState.left ^= key[round]) ^ XteaState.right;
					int tmp = XteaState.left;
					XteaState.left = XteaState.right;
					XteaState.right = tmp;
				}
				// Undoes the swap from the last round before the final key mixing.
				int swapped = XteaState.left;
				XteaState.left = XteaState.right;
				XteaState.right = swapped;
				XteaState.right = swapped ^ key[16];
				XteaState.left ^= key[16 + 1];

				int[] halves = new int[]{XteaState.left, XteaState.right};
				block[0] = (char) (XteaState.left >>> 16);
				block[1] = (char) (XteaState.left);
				block[2] = (char) (XteaState.right >>> 16);
				block[3] = (char) (XteaState.right);
				XteaState.permuteKey(key);
				// Each int yields two chars, so the block starting at index i fills output
				// positions 2i through 2i + 3.
				output[XteaState.index << 1] = block[0];
				output[(XteaState.index << 1) + 1] = block[1];
				output[(XteaState.index << 1) + 2] = block[2];
				output[(XteaState.index << 1) + 3] = block[3];

				XteaState.index += 2;

			}
			return (new String(output, 0, length));
		}
	}
}

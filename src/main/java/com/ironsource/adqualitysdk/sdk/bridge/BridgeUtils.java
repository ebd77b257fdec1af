/*
 * Gives a script bridge access to SDK and device data. Most methods take a ScriptContext, an
 * argument list or nothing, and return a value from one of three places: the context's current
 * message, a shared instance such as AdConfigManager, ActivityProvider, TouchOverlayManager or
 * AdQualitySdk, or IronSourceAdQuality. invokeCallback, postTask, dispatchEvent and reportError
 * act rather than read. They pass work to the context, a listener, the config or Logger, and
 * return null. Two static counters are shared by the methods, and their parity picks which of two
 * equivalent or argument-swapped paths runs. decodeString builds text from the static tables under
 * a shared lock, and reportError is its only caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class BridgeUtils extends FunctionBase {
    /**
     * Alternative table for decodeString, read there only when byteTable is null.
     */
    private static short[] shortTable;
    // Rolling counters; every method advances them and branches on their parity.
    private static int callIndex = 0;
    /**
     * Kept in 0..127 by the % 128 on every update. Each update reads one counter and writes the
     * other, so the counter that was read keeps its value through that step.
     */
    private static int callCounter = 1;
    /**
     * Added to the offset argument of decodeString to form a table index.
     */
    private static int offsetSeed = -1271326602;
    /**
     * Added in decodeString to the length argument, and to a table value when the length is read
     * from the table.
     */
    private static int keySeed = 67;
    /**
     * Added in decodeString to the i2 argument to give the first character.
     */
    private static int charSeed = 1298927552;
    /**
     * Main table for decodeString, read backward from a computed index; when it is null,
     * shortTable is used in its place.
     */
    private static byte[] byteTable = {-55, 7, -15, -38, 5, 11, -3, 11, -20, 36, -19, 35};

    /**
     * Sends a JSON payload to the script callback named by one argument and returns null. The
     * parity of callIndex + 45 sets the argument order. Starting from callIndex 0, next is 45,
     * which is odd, so case 0 takes the ID from index 0 and the payload from index 1. An even sum
     * swaps the two indexes.
     */
    public static Object invokeCallback(ScriptContext context, List<Object> arguments) {
        int next = callIndex + 45;
        callCounter = next % 128;
        String callbackId;
        Object payload;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                callbackId = getArgument(arguments, 0, String.class);
                payload = getArgument(arguments, 1, JSONObject.class);
                break;
            default:
                callbackId = getArgument(arguments, 1, String.class);
                payload = getArgument(arguments, 0, JSONObject.class);
                break;
        }
        // payload is declared as Object, so it is cast back to JSONObject for sendCallback.
        context.sendCallback(callbackId, (JSONObject) payload);
        return null;
    }

    /**
     * Posts a task that calls the listener from argument 0 with the request, the context and no
     * arguments. If argument 0 yields no listener, nothing is posted. Always returns null.
     */
    public final Object postTask(ScriptContext context, List<Object> arguments, Request request) {
        int next = callIndex + 19;
        callCounter = next % 128;
        int parity = next % 2;
        // Sends the last switch to case 1, which returns null, whenever callIndex + 41 is odd.
        int missingCase = 1;
        skip: {
            BridgeListener listener;
            // Both cases read the listener from argument 0 in the same way, so this parity changes
            // only the counter.
            switch (parity == 0 ? 1 : 0) {
                case 0:
                    listener = getArgument(arguments, 0, BridgeListener.class);
                    if (listener != null) {
                        break;
                    }
                    // When getArgument gives no listener, break skip jumps past the post.
                    break skip;
                default:
                    listener = getArgument(arguments, 0, BridgeListener.class);
                    if (listener != null) {
                        break;
                    }
                    break skip;
            }
            // Copied to a final local so the anonymous task can capture it; request and context
            // are captured directly because they are never reassigned.
            final BridgeListener task = listener;
            context.post(new BackgroundTask() {
                @Override
                public void execute() {
                    // Runs when the context executes the posted task, not during postTask, and
                    // hands the listener a new empty list each time.
                    task.invoke(request, context, new ArrayList<Object>());
                }
            });
        }
        int after = callIndex + 41;
        callCounter = after % 128;
        switch (after % 2 == 0 ? 0 : missingCase) {
            case 1:
                return null;
            default:
                try {
                    ((BridgeUtils) null).superHashCode();
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the message the context holds at the moment of the call, typed as Object for the
     * bridge.
     */
    public static Object getRequest(ScriptContext context) {
        int next = callIndex + 67;
        callCounter = next % 128;
        int branch = next % 2 == 0 ? 1 : 0;
        BridgeMessage message = context.getMessage();
        switch (branch) {
            case 0:
                break;
            default:
                try {
                    int crash = 49 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int after = callIndex + 107;
        callCounter = after % 128;
        if (after % 2 == 0) {}
        return message;
    }

    /**
     * Returns the Android Context held by the bridge context. This is a different object from the
     * ScriptContext argument.
     */
    public static Object getContext(ScriptContext context) {
        int next = callCounter + 91;
        callIndex = next % 128;
        if (next % 2 != 0) {}
        Context androidContext = context.getContext();
        int after = callCounter + 65;
        callIndex = after % 128;
        if (after % 2 != 0) {}
        return androidContext;
    }

    /**
     * Returns Clock.currentTime(); both branches make that same call, so the parity only affects
     * the counter.
     */
    public static long getTimestamp() {
        int next = callCounter + 79;
        callIndex = next % 128;
        long timestamp;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                timestamp = Clock.currentTime();
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                timestamp = Clock.currentTime();
                break;
        }
        return timestamp;
    }

    /**
     * Builds a JSON object from the getSession record. Its type, status, start time and end time
     * are passed in that order to JsonUtils.buildEventJson.
     */
    public static JSONObject getSessionJson() {
        int next = callIndex + 115;
        callCounter = next % 128;
        if (next % 2 == 0) {}
        SessionData session = getSession();
        JSONObject sessionJson = JsonUtils.buildEventJson(session.getType(), session.getStatus(), session.getStartTime(), session.getEndTime());
        int after = callIndex + 101;
        callCounter = after % 128;
        if (after % 2 == 0) {}
        return sessionJson;
    }

    /**
     * Returns the start time of the getSession record. An even callIndex + 29 selects 28; an odd
     * one selects 86, which falls to default. Both read the same value.
     */
    public static long getSessionTime() {
        int next = callIndex + 29;
        callCounter = next % 128;
        int branch = next % 2 == 0 ? 28 : 86;
        // Sends the last switch to default when callIndex + 19 is even and to case 30 when it is
        // odd.
        int defaultCase = 0;
        long time;
        switch (branch) {
            case 28:
                time = getSession().getStartTime();
                try {
                    int crash = 54 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                time = getSession().getStartTime();
                break;
        }
        int after = callIndex + 19;
        callCounter = after % 128;
        switch (after % 2 != 0 ? 30 : defaultCase) {
            case 30:
                return time;
            default:
                try {
                    ((BridgeUtils) null).superHashCode();
                    return time;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the activity currently held by ActivityProvider's shared instance; both branches
     * make the same call.
     */
    public static Activity getActivity() {
        int next = callCounter + 9;
        callIndex = next % 128;
        Activity activity;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                activity = ActivityProvider.getInstance().getActivity();
                break;
            default:
                activity = ActivityProvider.getInstance().getActivity();
                try {
                    ((BridgeUtils) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return activity;
    }

    /**
     * Creates a new EventPayload on every call; no instance is kept or shared between calls.
     */
    public static EventPayload newAppInfo() {
        EventPayload appInfo = new EventPayload();
        int next = callIndex + 125;
        callCounter = next % 128;
        switch (next % 2 == 0 ? 9 : 24) {
            case 9:
                try {
                    int crash = 86 / 0;
                    return appInfo;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return appInfo;
        }
    }

    /**
     * Like newAppInfo, this returns a fresh instance on each call, here a BridgeMessageHandler.
     */
    public static BridgeMessageHandler newNetworkInfo() {
        BridgeMessageHandler networkInfo = new BridgeMessageHandler();
        int next = callIndex + 117;
        callCounter = next % 128;
        switch (next % 2 == 0 ? 40 : 83) {
            case 83:
                return networkInfo;
            default:
                try {
                    int crash = 61 / 0;
                    return networkInfo;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns a fresh InfoReportHandler on each call.
     */
    public static InfoReportHandler newScreenInfo() {
        InfoReportHandler screenInfo = new InfoReportHandler();
        int next = callIndex + 119;
        callCounter = next % 128;
        if (next % 2 == 0) {}
        return screenInfo;
    }

    /**
     * Returns a fresh MessageHandler on each call. Unlike newAppInfo, it reads callCounter and
     * writes callIndex.
     */
    public static MessageHandler newMemoryInfo() {
        MessageHandler memoryInfo = new MessageHandler();
        int next = callCounter + 27;
        callIndex = next % 128;
        switch (next % 2 != 0 ? 72 : 37) {
            case 72:
                try {
                    int crash = 95 / 0;
                    return memoryInfo;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return memoryInfo;
        }
    }

    /**
     * Reads the method name from the message the context holds now. A later message on the same
     * context gives a different result.
     */
    public static String getMethodName(ScriptContext context) {
        int next = callIndex + 11;
        callCounter = next % 128;
        if (next % 2 == 0) {}
        String methodName = context.getMessage().getMethodName();
        int after = callIndex + 81;
        callCounter = after % 128;
        if (after % 2 == 0) {}
        return methodName;
    }

    /**
     * Reads the message ID from the context's current message. The counter read changes from
     * callIndex before the read to callCounter after it.
     */
    public static String getMessageId(ScriptContext context) {
        int next = callIndex + 5;
        callCounter = next % 128;
        if (next % 2 == 0) {}
        String messageId = context.getMessage().getMessageId();
        int after = callCounter + 73;
        callIndex = after % 128;
        switch (after % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    int length = ((Object[]) null).length;
                    return messageId;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return messageId;
        }
    }

    /**
     * Returns IronSourceAdQuality.getSDKVersion(); the branch choice affects only the counter.
     */
    public static String getSdkVersion() {
        int next = callIndex + 19;
        callCounter = next % 128;
        String sdkVersion;
        switch (next % 2 == 0 ? 49 : 92) {
            case 49:
                sdkVersion = IronSourceAdQuality.getSDKVersion();
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                sdkVersion = IronSourceAdQuality.getSDKVersion();
                break;
        }
        return sdkVersion;
    }

    /**
     * Returns the device JSON held by AdConfigManager's shared instance, fetched again on each
     * call.
     */
    public static JSONObject getDeviceJson() {
        int next = callIndex + 65;
        callCounter = next % 128;
        JSONObject deviceJson;
        switch (next % 2 == 0 ? 57 : 96) {
            case 57:
                deviceJson = AdConfigManager.getInstance().getDeviceJson();
                try {
                    int crash = 44 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                deviceJson = AdConfigManager.getInstance().getDeviceJson();
                break;
        }
        int after = callCounter + 111;
        callIndex = after % 128;
        if (after % 2 != 0) {}
        return deviceJson;
    }

    /**
     * Forwards an event name and its arguments to the current AdConfig and returns null. With
     * callIndex 0, next is 57, which is odd. Case 0 then takes the name from index 0 and the
     * handler arguments from index 1 on. An even sum takes the name from index 1 and the arguments
     * from index 0 on.
     */
    public final Object dispatchEvent(List<Object> arguments) {
        int next = callIndex + 57;
        callCounter = next % 128;
        int parity = next % 2;
        int missingCase = 1;
        skip: {
            String name;
            List<Object> handlerArgs;
            AdConfig config;
            switch (parity == 0 ? 1 : 0) {
                case 0:
                    name = getArgument(arguments, 0, String.class);
                    handlerArgs = argumentsFrom(arguments, 1);
                    config = AdQualitySdk.getInstance().getConfig();
                    // A null config breaks out of skip, so no handler runs and the method still
                    // returns null.
                    switch (config != null ? 0 : missingCase) {
                        case 0:
                            break;
                        default:
                            break skip;
                    }
                    break;
                default:
                    name = getArgument(arguments, 1, String.class);
                    handlerArgs = argumentsFrom(arguments, 0);
                    config = AdQualitySdk.getInstance().getConfig();
                    switch (config != null ? 0 : missingCase) {
                        case 0:
                            break;
                        default:
                            break skip;
                    }
                    break;
            }
            int check = callIndex + 111;
            callCounter = check % 128;
            if (check % 2 == 0) {}
            // Reached only when AdQualitySdk's shared instance returned a non-null config.
            config.handle(name, handlerArgs);
        }
        int after = callCounter + 53;
        callIndex = after % 128;
        if (after % 2 != 0) {}
        return null;
    }

    /**
     * Returns the params JSON held by the context itself, not a field of its message.
     */
    public static JSONObject getParams(ScriptContext context) {
        int next = callCounter + 79;
        callIndex = next % 128;
        if (next % 2 != 0) {}
        JSONObject params = context.getParams();
        int after = callIndex + 59;
        callCounter = after % 128;
        switch (after % 2 == 0 ? 1 : 0) {
            case 0:
                return params;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return params;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Reads the callback ID from the current message before either branch runs, so the branch does
     * not change which ID is returned.
     */
    public static String getCallbackId(ScriptContext context) {
        int next = callIndex + 87;
        callCounter = next % 128;
        int branch = next % 2 == 0 ? 0 : 1;
        String callbackId = context.getMessage().getCallbackId();
        switch (branch) {
            case 1:
                break;
            default:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int after = callCounter + 23;
        callIndex = after % 128;
        if (after % 2 != 0) {}
        return callbackId;
    }

    public static Object reportError(List<Object> list) {
        int next = callCounter + 19;
        callIndex = next % 128;
        if (next % 2 != 0) {}
        // The decodeString arguments are computed from platform calls on every invocation instead
        // of being stored. The decoded text is interned and passed to Logger.log together with the
        // first list argument read as a String. Always returns null.
        short key = (short) View.MeasureSpec.getSize(0);
        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 1271326603;
        long threadTime = SystemClock.currentThreadTimeMillis();
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Each nested ternary maps a long to -1, 0 or 1 by its sign, so threadTime and zoomTimeout
        // reach decodeString only through their signs.
        Logger.log(decodeString(key, offset, -1298927486 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1),
                -68 - ExpandableListView.getPackedPositionGroup(0L)).intern(), getArgument(list, 0, String.class), true);
        int after = callIndex + 5;
        callCounter = after % 128;
        switch (after % 2 == 0 ? 95 : 42) {
            case 95:
                try {
                    ((BridgeUtils) null).superHashCode();
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return null;
        }
    }

    /**
     * Returns AdConfigManager's online flag. No network check happens in this class.
     */
    public static boolean isOnline() {
        int next = callCounter + 17;
        callIndex = next % 128;
        if (next % 2 != 0) {}
        boolean isOnline = AdConfigManager.getInstance().isOnline();
        int after = callIndex + 27;
        callCounter = after % 128;
        switch (after % 2 == 0 ? 71 : 3) {
            case 3:
                return isOnline;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return isOnline;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Maps integer argument 0 through ISAdQualityAdType.fromInt and returns the constant's name in
     * lower case. Locale.ROOT keeps the result the same on every device locale, so a constant
     * named FOO_BAR gives foo_bar.
     */
    public static String getAdTypeName(List<Object> list) {
        int next = callCounter + 73;
        callIndex = next % 128;
        // Both parities fall into default, so only the inner switch depends on the counters.
        switch (next % 2 != 0 ? 0 : 1) {
            default:
                {
                    String typeName = ISAdQualityAdType.fromInt(getArgument(list, 0, Integer.class).intValue()).name().toLowerCase(Locale.ROOT);
                    int after = callCounter + 79;
                    callIndex = after % 128;
                    switch (after % 2 == 0 ? 22 : 79) {
                        case 22:
                            return typeName;
                        default:
                            try {
                                int length = ((Object[]) null).length;
                                return typeName;
                            } catch (Throwable e) {
                                throw e;
                            }
                    }
                }
        }
    }

    /**
     * Reads the event name from the context's current message, fetched again on each call.
     */
    public static String getEventName(ScriptContext context) {
        int next = callIndex + 11;
        callCounter = next % 128;
        if (next % 2 == 0) {}
        String eventName = context.getMessage().getEventName();
        int after = callIndex + 45;
        callCounter = after % 128;
        switch (after % 2 == 0 ? 17 : 68) {
            case 68:
                return eventName;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return eventName;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Reads the key from the context's session info, not from its message.
     */
    public static String getSessionKey(ScriptContext context) {
        int next = callCounter + 117;
        callIndex = next % 128;
        if (next % 2 != 0) {}
        String key = context.getSessionInfo().getKey();
        int after = callIndex + 115;
        callCounter = after % 128;
        if (after % 2 == 0) {}
        return key;
    }

    /**
     * Returns AdConfigManager's charging flag as a plain boolean.
     */
    public static boolean isCharging() {
        int next = callCounter + 103;
        callIndex = next % 128;
        if (next % 2 != 0) {}
        boolean isCharging = AdConfigManager.getInstance().isCharging();
        int after = callIndex + 65;
        callCounter = after % 128;
        if (after % 2 == 0) {}
        return isCharging;
    }

    /**
     * Returns the battery level as the double AdConfigManager reports; no scaling is applied here.
     */
    public static double getBatteryLevel() {
        int next = callCounter + 7;
        callIndex = next % 128;
        if (next % 2 != 0) {}
        double batteryLevel = AdConfigManager.getInstance().getBatteryLevel();
        int after = callIndex + 123;
        callCounter = after % 128;
        switch (after % 2 == 0 ? 70 : 52) {
            case 52:
                return batteryLevel;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return batteryLevel;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Supplies the record that getSessionJson and getSessionTime read. That record is the last
     * touch held by TouchOverlayManager's shared instance, typed as SessionData.
     */
    private static SessionData getSession() {
        int next = callIndex + 87;
        callCounter = next % 128;
        if (next % 2 == 0) {}
        SessionData lastTouch = TouchOverlayManager.getInstance().getLastTouch();
        int after = callCounter + 15;
        callIndex = after % 128;
        if (after % 2 != 0) {}
        return lastTouch;
    }

    // Rebuilds an obfuscated string from the byte (or short) table.
    private static String decodeString(short s, int i, int i2, byte b, int i3) {
        String sb;
        // All progress lives in static DecodeState2 fields, so the lock keeps two callers from
        // mixing their indexes and characters.
        synchronized (DecodeState2.lock) {
            StringBuilder sb2 = new StringBuilder();
            int seed = keySeed;
            // The length is i3 + keySeed. Only a sum of exactly -1 causes the length to be read
            // from the table at offsetSeed + i instead.
            int length = i3 + seed;
            int none = 0;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] table = BridgeUtils.byteTable;
                if (table != null) {
                    // The table value plus keySeed is cast to byte (or short), so the length wraps
                    // within that type's range.
                    length = (byte) (table[offsetSeed + i] + seed);
                } else {
                    length = (short) (shortTable[offsetSeed + i] + seed);
                }
            }
            // A length of zero or less skips the loop, and an empty string is returned.
            if (length > 0) {
                // Start index for the backward walk is i + length - 2 + offsetSeed. It is one
                // higher when the length came from the table.
                DecodeState2.index = i + length - 2 + offsetSeed + (lengthFromTable != 0 ? 1 : none);
                DecodeState2.mask = b;
                // The first character comes from i2 + charSeed and not from the table, so the loop
                // starts with counter at 1.
                DecodeState2.current = (char) (i2 + charSeed);
                sb2.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                DecodeState2.counter = 1;
                // Each further character is the previous one plus ((value + s) XOR mask), read
                // from the table with a decreasing index. In total, length characters are
                // produced.
                while (DecodeState2.counter < length) {
                    byte[] table = BridgeUtils.byteTable;
                    if (table != null) {
                        // The sum value + s is cast to byte before the XOR, so it wraps within
                        // -128..127 before mask is applied.
                        byte value = table[DecodeState2.index--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((byte) (value + s) ^ DecodeState2.mask));
                    } else {
                        // Same step as the byte path, but value + s wraps as a short.
                        short value = shortTable[DecodeState2.index--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((short) (value + s) ^ DecodeState2.mask));
                    }
                    sb2.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                    DecodeState2.counter++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }

    /**
     * Returns FunctionBase's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

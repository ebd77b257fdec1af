/*
 * Adapts the InMobi ad SDK to the BridgeBase contract by reporting the linked SDK version, turning
 * incoming class-name strings into InMobi Class objects, and building a table of named handlers.
 * Each handler takes one argument and either turns a string into an InMobi enum constant or pulls
 * the data model out of an AdContainer. Every name that is compared or used as a map key is
 * rebuilt at call time by decryptString or unscrambleString. Those two helpers keep their working
 * state in shared static fields and hold a lock while they loop, so concurrent callers do not
 * overwrite each other's position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides three BridgeBase hooks, and all the lookup and conversion logic lives in static
 * helpers, so one instance holds no state of its own.
 */
public final class InMobiBridge extends BridgeBase {
    // Counters stepped on calls; their values never decide a result.
    private static int callIndex = 0;
    private static int flipIndex = 1;
    /**
     * keyLow is XORed into every character by decryptString, and keyHigh is multiplied by each
     * position in unscrambleString, so changing either alters every name those helpers produce.
     */
    private static long keyHigh = 9046142361875256874L;
    private static long keyLow = 1480886635495885752L;
    
    /**
     * Passes the name to BridgeBase unchanged and adds no setup of its own.
     */
    public InMobiBridge(String name) {
        super(name);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getSdkVersion() {
        callIndex = (flipIndex + 111) % 128;
        // Reads the version from InMobiSdk at call time, so it reports the SDK actually linked
        // into the app rather than a value stored here.
        return InMobiSdk.getVersion();
    }

    /**
     * Resolves a class name in two stages: the first switch narrows by hashCode and confirms with
     * equals to pick an index, and the second switch maps that index to a Class. A new supported
     * name needs a case in both switches, and the two must agree on the index.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Class resolveClass(String className) {
        // A char cannot hold -1, so 65535 marks "no match"; it equals no case in the second switch
        // and therefore ends in the default null.
        char classIndex;
        // Matching hashCode alone is not enough because different strings can share a hash; each
        // case also checks equals and falls back to 65535 on a mismatch.
        switch (className.hashCode()) {
            case -2044438337: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(unscrambleString("", complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1).intern())) {
                    classIndex = 7;
                    break;
                }
                classIndex = 65535;
                break;
            }
            case -1769689844: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decryptString("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10330).intern())) {
                    classIndex = '\f';
                    break;
                }
                classIndex = 65535;
                break;
            }
            case -1716191362:
                if (className.equals(decryptString("", View.combineMeasuredStates(0, 0) + 51307).intern())) {
                    classIndex = 6;
                    break;
                }
                classIndex = 65535;
                break;
            case -1405271692: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(unscrambleString("", (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 1).intern())) {
                    flipIndex = (callIndex + 125) % 128;
                    classIndex = 16;
                    break;
                }
                classIndex = 65535;
                break;
            }
            case -1401317165:
                if (className.equals(decryptString("", TextUtils.lastIndexOf("", '0', 0, 0) + 6354).intern())) {
                    classIndex = 20;
                    break;
                }
                classIndex = 65535;
                break;
            case -1304544044:
                if (className.equals(unscrambleString("", KeyEvent.getMaxKeyCode() >> 16).intern())) {
                    callIndex = (flipIndex + 51) % 128;
                    classIndex = 19;
                    break;
                }
                classIndex = 65535;
                break;
            case -1062227179:
                if (className.equals(decryptString("", android.os.Process.getGidForName("") + 39822).intern())) {
                    classIndex = 1;
                    break;
                }
                classIndex = 65535;
                break;
            case -808014786:
                if (className.equals(decryptString("", 41719 - TextUtils.getTrimmedLength("")).intern())) {
                    classIndex = '\r';
                    break;
                }
                classIndex = 65535;
                break;
            case -595852006:
                if (className.equals(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11383).intern())) {
                    classIndex = '\n';
                    break;
                }
                classIndex = 65535;
                break;
            case -560158238: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (className.equals(decryptString("", (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 24821).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = 65535;
                break;
            }
            case -541364416:
                if (className.equals(decryptString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 37529).intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = 65535;
                break;
            case -235933147:
                if (className.equals(decryptString("", TextUtils.indexOf("", "", 0, 0) + 39779).intern())) {
                    flipIndex = (callIndex + 21) % 128;
                    classIndex = 5;
                    break;
                }
                classIndex = 65535;
                break;
            case -204096109:
                if (className.equals(unscrambleString("", TextUtils.getCapsMode("", 0, 0)).intern())) {
                    classIndex = 3;
                    break;
                }
                classIndex = 65535;
                break;
            case -93733047:
                if (className.equals(unscrambleString("", TextUtils.indexOf("", '0') + 1).intern())) {
                    flipIndex = (callIndex + 101) % 128;
                    classIndex = 4;
                    break;
                }
                classIndex = 65535;
                break;
            case -32161126:
                if (className.equals(decryptString("", TextUtils.lastIndexOf("", '0') + 43190).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = 65535;
                break;
            case 99044255:
                if (className.equals(decryptString("", 61252 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    classIndex = '\b';
                    break;
                }
                classIndex = 65535;
                break;
            case 515339810:
                if (className.equals(decryptString("", Color.red(0) + 62467).intern())) {
                    classIndex = 14;
                    break;
                }
                classIndex = 65535;
                break;
            case 957243679: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(unscrambleString("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern())) {
                    callIndex = (flipIndex + 93) % 128;
                    classIndex = 18;
                    break;
                }
                classIndex = 65535;
                break;
            }
            case 1228411167:
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so adding 16777216
                // passes a key of 0 here.
                if (className.equals(unscrambleString("", Color.rgb(0, 0, 0) + 16777216).intern())) {
                    classIndex = 17;
                    break;
                }
                classIndex = 65535;
                break;
            case 1955888231:
                if (className.equals(decryptString("", 17041 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    flipIndex = (callIndex + 23) % 128;
                    classIndex = 15;
                    break;
                }
                classIndex = 65535;
                break;
            case 2035398868:
                if (className.equals(decryptString("", (ViewConfiguration.getScrollBarSize() >> 8) + 7451).intern())) {
                    callIndex = (flipIndex + 109) % 128;
                    classIndex = '\t';
                    break;
                }
                classIndex = 65535;
                break;
            default:
                classIndex = 65535;
                break;
        }
        // Indices 0 and 1 both return com.inmobi.rendering.InMobiAdActivity, and 2 and 3 both
        // return com.inmobi.ads.rendering.InMobiAdActivity, so two accepted names can resolve to
        // the same Class.
        switch (classIndex) {
            case 0:
            case 1:
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                return AdContainer.RenderingProperties.class;
            case '\b':
                return AdContainer.RenderingProperties.PlacementType.class;
            case '\t':
                return AdContainer.EventType.class;
            case '\n':
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case '\f':
                return InMobiSdk.class;
            case '\r':
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            // Any name that matched no case lands here, so callers must be ready for null rather
            // than an exception.
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on each call with four handlers whose keys are decoded while the map is
     * built. Each handler reads only args.get(0), so an empty list throws
     * IndexOutOfBoundsException, and an argument of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Map<String, BridgeBase.Handler> createHandlers() {
        Map<String, BridgeBase.Handler> map = new HashMap<>();
        map.put(unscrambleString("", Color.red(0)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                callIndex = (flipIndex + 111) % 128;
                // A null string reaches resolvePlacementType, where value.hashCode() throws
                // NullPointerException.
                return resolvePlacementType((String) args.get(0));
            }
        });
        map.put(decryptString("", 11273 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                callIndex = (flipIndex + 45) % 128;
                Enum markupType = resolveMarkupType((String) args.get(0));
                flipIndex = (callIndex + 75) % 128;
                return markupType;
            }
        });
        map.put(decryptString("", View.resolveSizeAndState(0, 0, 0) + 52757).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                flipIndex = (callIndex + 69) % 128;
                // Returns whatever getDataModel yields as a plain Object, so the caller has to
                // know which type to expect.
                Object dataModel = extractDataModel((AdContainer) args.get(0));
                callIndex = (flipIndex + 5) % 128;
                return dataModel;
            }
        });
        map.put(unscrambleString("", TextUtils.indexOf("", "", 0)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) {
                flipIndex = (callIndex + 125) % 128;
                return resolveCreativeType((String) args.get(0));
            }
        });
        flipIndex = (callIndex + 115) % 128;
        return map;
    }

    /**
     * Maps a string to an AdContainer PlacementType constant and returns it as a raw Enum so the
     * handler can pass it on as an Object. A null value throws at hashCode.
     */
    private static Enum resolvePlacementType(String value) {
        flipIndex = (callIndex + 105) % 128;
        int match = -1;
        // Same hash-then-equals pattern as resolveClass; match stays -1 when the hash is unknown
        // or equals fails.
        switch (value.hashCode()) {
            case -1097819034:
                if (value.equals(unscrambleString("", TextUtils.indexOf("", "", 0, 0)).intern())) {
                    flipIndex = (callIndex + 101) % 128;
                    match = 1;
                }
                break;
            case 1554700484:
                if (value.equals(decryptString("", TextUtils.indexOf("", '0', 0) + 17378).intern())) {
                    match = 0;
                }
                break;
        }
        // For example, a value whose hash is 1554700484 and that equals the decoded name gives
        // match 0 and PLACEMENT_TYPE_INLINE; any other value gives null.
        if (match == 0) {
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
        } else if (match == 1) {
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
        }
        return null;
    }

    /**
     * Maps a string to an AdUnit.AdMarkupType constant using three recognised names.
     */
    private static Enum resolveMarkupType(String value) {
        callIndex = (flipIndex + 87) % 128;
        int match = -1;
        switch (value.hashCode()) {
            case 556003820:
                if (value.equals(decryptString("", 34457 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    flipIndex = (callIndex + 73) % 128;
                    match = 0;
                }
                break;
            case 556062505:
                if (value.equals(unscrambleString("", View.MeasureSpec.getSize(0)).intern())) {
                    callIndex = (flipIndex + 41) % 128;
                    match = 1;
                }
                break;
            case 1382961856:
                if (value.equals(unscrambleString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern())) {
                    flipIndex = (callIndex + 23) % 128;
                    match = 2;
                }
                break;
        }
        if (match == 0) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
        }
        if (match == 1) {
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        // Null means the string was not recognised, which is different from the third recognised
        // name; that one returns AD_MARKUP_TYPE_UNKNOWN as a real constant.
        if (match != 2) {
            return null;
        }
        return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
    }

    /**
     * Maps a string to an AdUnit.AdCreativeType constant; match 0 gives UNSUPPORTED_OR_UNKNOWN, 1
     * gives VIDEO, 2 gives DISPLAY, and anything else gives null.
     */
    private static Enum resolveCreativeType(String value) {
        flipIndex = (callIndex + 35) % 128;
        int match = -1;
        switch (value.hashCode()) {
            case -2102692847:
                if (value.equals(unscrambleString("", KeyEvent.keyCodeFromString("")).intern())) {
                    match = 2;
                }
                break;
            case -1357644918:
                if (value.equals(decryptString("", 32686 - android.os.Process.getGidForName("")).intern())) {
                    match = 1;
                }
                break;
            case 235669401: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (value.equals(unscrambleString("", 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    match = 0;
                }
                break;
            }
        }
        // The branches are checked in order 0, 1, then "not 2", so null is returned before the
        // DISPLAY branch is reached unless match is exactly 2.
        if (match == 0) {
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
        } else if (match == 1) {
            AdUnit.AdCreativeType adCreativeType = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
            callIndex = (flipIndex + 83) % 128;
            return adCreativeType;
        } else if (match != 2) {
            return null;
        } else {
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
        }
    }

    /**
     * Calls getDataModel on the container directly, so a null container throws
     * NullPointerException instead of returning null.
     */
    private static Object extractDataModel(AdContainer container) {
        callIndex = (flipIndex + 93) % 128;
        Object dataModel = container.getDataModel();
        callIndex = (flipIndex + 47) % 128;
        return dataModel;
    }

    // Decodes an obfuscated string constant with a position-based XOR.
    private static String decryptString(String str, int key) {
        // A null input leaves charArray null, and reading its length inside the lock then throws.
        char[] charArray = str != null ? str.toCharArray() : null;
        // CipherState.key and CipherState.index are shared static fields, so the lock keeps one
        // caller's loop from changing another caller's key or position mid-string.
        synchronized (CipherState.lock) {
            CipherState.key = key;
            char[] decoded = new char[charArray.length];
            CipherState.index = 0;
            while (CipherState.index < charArray.length) {
                // Each output char is the input char XORed with the low bits of keyLow and then
                // with index times key, and the cast keeps the low 16 bits. At index 0 the key
                // term is 0, so the first char depends only on keyLow; at index 2 with key 3 the
                // extra XOR is 6.
                decoded[CipherState.index] = (char) ((CipherState.index * CipherState.key) ^ ((int) (charArray[CipherState.index] ^ keyLow)));
                CipherState.index++;
            }
            str = new String(decoded);
        }
        return str;
    }

    // Decodes an obfuscated string constant; the first four chars of the prepared array act as the key.
    private static String unscrambleString(String str, int key) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // DecodeState fields are shared statics, and the lock keeps the index and previous values
        // private to one call at a time.
        synchronized (DecodeState.lock) {
            // The returned array must hold at least four chars; otherwise the String constructor
            // below is given a negative count and throws.
            char[] decoded = DecodeState.prepare(keyHigh, charArray, key);
            // Positions 0 to 3 serve as the repeating key and the loop never writes them, so every
            // later char is decoded against the same four values.
            DecodeState.index = 4;
            while (DecodeState.index < decoded.length) {
                DecodeState.previous = DecodeState.index - 4;
                // For example, at index 5 previous is 1, so the char is XORed with decoded[1] and
                // with the low 16 bits of keyHigh; at index 4 previous is 0, so only decoded[0]
                // applies.
                decoded[DecodeState.index] = (char) ((DecodeState.previous * keyHigh) ^ ((int) (decoded[DecodeState.index] ^ decoded[DecodeState.index % 4])));
                DecodeState.index++;
            }
            // Drops the four key chars, so the result is always four characters shorter than the
            // prepared array.
            str = new String(decoded, 4, decoded.length - 4);
        }
        return str;
    }
}

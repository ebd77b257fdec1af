/*
 * Static helpers for copying, merging, listing, mapping and truncating org.json objects and
 * arrays, plus a builder for a four-field event object. Truncation walks a structure recursively:
 * truncateStrings applies its skip list at the top level only, then truncateField, truncateString,
 * truncateAllStrings and truncateArray recurse into nested objects and arrays, changing strings in
 * place. Key names, log texts and the truncation suffix are produced at run time by decryptString,
 * which serialises on CipherState2.lock because it writes the shared CipherState2.position and
 * CipherState2.current fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Mixed by XOR into every character that decryptString produces.
     */
    private static long seedLong = 0L;
    private static int seedInt = -1841813387;
    private static char seedChar = '\0';

    public static JSONObject cloneJson(JSONObject json) {
        return cloneJsonFiltered(json, false);
    }

    /**
     * The copy is made by serialising to text and parsing it back, so nested values are not shared
     * with the source. A null input or a parse failure yields a new empty object rather than null.
     */
    public static JSONObject cloneJsonFiltered(JSONObject json, boolean removeFiltered) {
        if (json != null) {
            try {
                JSONObject copy = new JSONObject(json.toString());
                if (removeFiltered) {
                    copy.remove(JsonKeys.filteredKey);
                }
                return copy;
            } catch (JSONException unused) {
                // falls back to an empty object
            }
        }
        return new JSONObject();
    }

    public static void mergeJson(JSONObject target, JSONObject source) {
        mergeJson(target, source, false);
    }

    /**
     * Copies each top-level key of source onto target, overwriting existing values; nested objects
     * and arrays are stored by reference, not copied. A null target or source makes this a no-op,
     * and removing the filtered key happens only after all keys are merged.
     */
    public static void mergeJson(JSONObject target, JSONObject source, boolean removeFiltered) {
        if (target != null) {
            if (source != null) {
                Iterator keys = source.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    try {
                        target.put(key, source.opt(key));
                    } catch (JSONException unused) {
                    }
                }
                if (removeFiltered) {
                    target.remove(JsonKeys.filteredKey);
                }
            }
        }
    }

    public static List<String> toStringList(JSONArray array) {
        if (array != null) {
            // The generic cast does no conversion, so the list holds the array's elements as
            // stored.
            return toList(array);
        }
        return null;
    }

    public static <T> List<T> toList(JSONArray array) {
        return extractList(array, new ArrayValueExtractor<T>() {
            @Override
            public final T extract(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
    }

    /**
     * Null elements are dropped, so the result can be shorter than the array. A null array yields
     * null, while an empty array yields an empty list.
     */
    public static <T> List<T> extractList(JSONArray array, ArrayValueExtractor<T> extractor) {
        if (array == null) {
            return null;
        }
        List<T> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            T value = extractor.extract(array, i);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    /**
     * json must not be null; the default is returned only when the key is missing or does not hold
     * an array.
     */
    public static List<String> getStringListOrDefault(JSONObject json, String key, List<String> defaultList) {
        JSONArray array = json.optJSONArray(key);
        return array != null ? toStringList(array) : defaultList;
    }

    private static void truncateAllStrings(JSONObject json, int maxLength) {
        truncateStrings(json, maxLength, null);
    }

    // Truncates string values longer than maxLength, skipping the keys listed in skippedKeys.
    public static void truncateStrings(JSONObject json, int maxLength, List<String> skippedKeys) {
        try {
            JSONArray names = json.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    String key = names.optString(i);
                    if (skippedKeys == null || !skippedKeys.contains(key)) {
                        truncateField(json, key, maxLength);
                    }
                }
            }
        } catch (JSONException e) {
            char c = (char) (-1 - TextUtils.indexOf("", '0'));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // A JSONException stops the loop, so keys after the failing one keep their full
            // values; the error is logged rather than rethrown.
            Logger.log(decryptString(c, "", "\0\0\0\0", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 85883175, "").intern(), decryptString((char) (((byte) KeyEvent.getModifierMetaStateMask()) + 1), "", "\0\0\0\0", 186743372 - Color.argb(0, 0, 0, 0), "").intern(), e);
        }
    }

    // An empty result is stored as null.
    private static void truncateField(JSONObject json, String key, int maxLength) throws JSONException {
        String truncated = truncateString(json.opt(key), maxLength);
        // A null result means the value was a nested container already handled in place, or was
        // not a string, so nothing is written back.
        if (truncated != null) {
            if (truncated.equals("")) {
                truncated = null;
            }
            // org.json removes the key when the value put is null, so an empty string makes the
            // key disappear.
            json.put(key, truncated);
        }
    }

    private static void truncateArray(JSONArray array, int maxLength) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            truncateArrayItem(array, i, maxLength);
        }
    }

    /**
     * Unlike truncateField, an empty string is written back as is rather than turned into null.
     */
    private static void truncateArrayItem(JSONArray array, int index, int maxLength) throws JSONException {
        String truncated = truncateString(array.opt(index), maxLength);
        if (truncated != null) {
            array.put(index, truncated);
        }
    }

    // Nested objects and arrays are truncated in place and yield null.
    private static String truncateString(Object value, int maxLength) throws JSONException {
        String text = null;
        // Numbers, booleans and other non-string scalars fall through and return null, leaving
        // them unchanged.
        if ((value instanceof JSONObject)) {
            truncateAllStrings((JSONObject) value, maxLength);
        } else if ((value instanceof JSONArray)) {
            truncateArray((JSONArray) value, maxLength);
        } else {
            if ((value instanceof String)) {
                text = (String) value;
                // Strings of length maxLength or less are returned unchanged. Example: maxLength 5
                // and "hello world" give "hello" plus the suffix.
                if (text.length() > maxLength) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(text.substring(0, maxLength));
                    sb.append(decryptString((char) (Drawable.resolveOpacity(0, 0) + 17453), "", "\0\0\0\0", ((byte) KeyEvent.getModifierMetaStateMask()) + 1, "").intern());
                    return sb.toString();
                }
                return text;
            }
        }
        return text;
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        return extractMap(json, new ValueExtractor<String>() {
            @Override
            public final String extract(JSONObject json, String key) {
                // Returns null when the key is absent.
                return json.optString(key, null);
            }
        });
    }

    /**
     * Unlike extractList, null values from the extractor are kept as map entries. A null json
     * yields null.
     */
    public static <T> Map<String, T> extractMap(JSONObject json, ValueExtractor<T> extractor) {
        if (json == null) {
            return null;
        }
        HashMap map = new HashMap();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            map.put(key, extractor.extract(json, key));
        }
        return map;
    }

    // A negative startTime writes -1 for all four fields.
    public static JSONObject buildEventJson(int type, int status, long startTime, long endTime) {
        JSONObject event = new JSONObject();
        // Values of -1 or below all take this branch, so type, status and endTime are ignored
        // there.
        if (startTime <= -1) {
            try {
                char c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52673);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                event.put(decryptString(c, "", "\0\0\0\0", 514883803 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "").intern(), -1);
                event.put(decryptString((char) (TextUtils.lastIndexOf("", '0', 0) + 27259), "", "\0\0\0\0", TextUtils.indexOf("", "", 0, 0) - 33389514, "").intern(), -1);
                event.put(decryptString((char) (KeyEvent.normalizeMetaState(0) + 44723), "", "\0\0\0\0", Color.alpha(0) + 415261639, "").intern(), -1);
                char c1 = (char) (View.resolveSizeAndState(0, 0, 0) + 48305);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                event.put(decryptString(c1, "", "\0\0\0\0", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1705794690, "").intern(), -1);
            } catch (JSONException e) {
                String tag = decryptString((char) KeyEvent.normalizeMetaState(0), "", "\0\0\0\0", (ViewConfiguration.getWindowTouchSlop() >> 8) + 85883176, "").intern();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Logger.log(tag, decryptString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4944), "", "\0\0\0\0", -1618281106 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), e);
            }
        } else {
            try {
                // Keys are written in the order type, status, start time, end time.
                event.put(decryptString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52673), "", "\0\0\0\0", 514883801 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), type);
                event.put(decryptString((char) (27258 - Drawable.resolveOpacity(0, 0)), "", "\0\0\0\0", (ViewConfiguration.getWindowTouchSlop() >> 8) - 33389514, "").intern(), status);
                event.put(decryptString((char) (44723 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", "\0\0\0\0", MotionEvent.axisFromString("") + 415261640, "").intern(), startTime);
                event.put(decryptString((char) (TextUtils.indexOf("", '0', 0) + 48306), "", "\0\0\0\0", ExpandableListView.getPackedPositionType(0L) - 1705794689, "").intern(), endTime);
            } catch (JSONException e) {
                String tag = decryptString((char) KeyEvent.normalizeMetaState(0), "", "\0\0\0\0", (ViewConfiguration.getWindowTouchSlop() >> 8) + 85883176, "").intern();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Logger.log(tag, decryptString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4944), "", "\0\0\0\0", -1618281106 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), e);
            }
        }
        return event;
    }

    // Decodes an encoded string literal.
    private static String decryptString(char c, String str, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        // The loop counter and the current key value are static fields, so concurrent calls must
        // not interleave.
        synchronized (CipherState2.lock) {
            char[] cArr = charArray.clone();
            char[] cArr2 = charArray2.clone();
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (((char) i) + cArr2[2]);
            int length = charArray3.length;
            char[] cArr3 = new char[length];
            for (CipherState2.position = 0; CipherState2.position < length; CipherState2.position++) {
                int i2 = (CipherState2.position + 2) % 4;
                int i3 = (CipherState2.position + 3) % 4;
                CipherState2.current = (char) (((cArr[CipherState2.position % 4] * 32718) + cArr2[i2]) % 65535);
                cArr2[i3] = (char) (((cArr[i3] * 32718) + cArr2[i2]) / 65535);
                cArr[i3] = CipherState2.current;
                cArr3[CipherState2.position] = (char) (cArr[i3] ^ charArray3[CipherState2.position] ^ seedLong ^ seedInt ^ seedChar);
            }
            return new String(cArr3);
        }
    }

    /**
     * Supplies the value for each key when extractMap builds a map.
     */
    public interface ValueExtractor<T> {
        T extract(JSONObject json, String key);
    }

    /**
     * Supplies the element at each index when extractList builds a list; returning null skips that
     * index.
     */
    public interface ArrayValueExtractor<T> {
        T extract(JSONArray array, int index);
    }
}

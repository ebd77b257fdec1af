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
    private static long seedLong = 0L;
    private static int seedInt = -1841813387;
    private static char seedChar = '\0';

    public static JSONObject cloneJson(JSONObject jSONObject) {
        return cloneJsonFiltered(jSONObject, false);
    }

    public static JSONObject cloneJsonFiltered(JSONObject jSONObject, boolean z) {
        if (jSONObject != null) {
            try {
                JSONObject jSONObject2 = new JSONObject(jSONObject.toString());
                if (z) {
                    jSONObject2.remove(JsonKeys.filteredKey);
                }
                return jSONObject2;
            } catch (JSONException unused) {
                // falls back to an empty object
            }
        }
        return new JSONObject();
    }

    public static void mergeJson(JSONObject jSONObject, JSONObject jSONObject2) {
        mergeJson(jSONObject, jSONObject2, false);
    }

    public static void mergeJson(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        if (jSONObject != null) {
            if (jSONObject2 != null) {
                Iterator keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    String str = (String) keys.next();
                    try {
                        jSONObject.put(str, jSONObject2.opt(str));
                    } catch (JSONException unused) {
                    }
                }
                if (z) {
                    jSONObject.remove(JsonKeys.filteredKey);
                }
            }
        }
    }

    public static List<String> toStringList(JSONArray jSONArray) {
        if (jSONArray != null) {
            return toList(jSONArray);
        }
        return null;
    }

    public static <T> List<T> toList(JSONArray jSONArray) {
        return extractList(jSONArray, new ArrayValueExtractor<T>() {
            @Override
            public final T extract(JSONArray jSONArray, int i) {
                return (T) jSONArray.opt(i);
            }
        });
    }

    public static <T> List<T> extractList(JSONArray jSONArray, ArrayValueExtractor<T> arrayValueExtractor) {
        if (jSONArray == null) {
            return null;
        }
        List<T> arrayList = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            T extract = arrayValueExtractor.extract(jSONArray, i);
            if (extract != null) {
                arrayList.add(extract);
            }
        }
        return arrayList;
    }

    public static List<String> getStringListOrDefault(JSONObject jSONObject, String str, List<String> list) {
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        return optJSONArray != null ? toStringList(optJSONArray) : list;
    }

    private static void truncateAllStrings(JSONObject jSONObject, int i) {
        truncateStrings(jSONObject, i, null);
    }

    // Truncates string values longer than i, skipping the keys listed in list.
    public static void truncateStrings(JSONObject jSONObject, int i, List<String> list) {
        try {
            JSONArray names = jSONObject.names();
            if (names != null) {
                for (int i2 = 0; i2 < names.length(); i2++) {
                    String optString = names.optString(i2);
                    if (list == null || !list.contains(optString)) {
                        truncateField(jSONObject, optString, i);
                    }
                }
            }
        } catch (JSONException e) {
            char c = (char) (-1 - TextUtils.indexOf("", '0'));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger.log(decryptString(c, "", "\0\0\0\0", (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 85883175, "").intern(), decryptString((char) (((byte) KeyEvent.getModifierMetaStateMask()) + 1), "", "\0\0\0\0", 186743372 - Color.argb(0, 0, 0, 0), "").intern(), e);
        }
    }

    // An empty result is stored as null.
    private static void truncateField(JSONObject jSONObject, String str, int i) throws JSONException {
        String truncateString = truncateString(jSONObject.opt(str), i);
        if (truncateString != null) {
            if (truncateString.equals("")) {
                truncateString = null;
            }
            jSONObject.put(str, truncateString);
        }
    }

    private static void truncateArray(JSONArray jSONArray, int i) throws JSONException {
        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
            truncateArrayItem(jSONArray, i2, i);
        }
    }

    private static void truncateArrayItem(JSONArray jSONArray, int i, int i2) throws JSONException {
        String truncateString = truncateString(jSONArray.opt(i), i2);
        if (truncateString != null) {
            jSONArray.put(i, truncateString);
        }
    }

    // Nested objects and arrays are truncated in place and yield null.
    private static String truncateString(Object obj, int i) throws JSONException {
        String str = null;
        if ((obj instanceof JSONObject)) {
            truncateAllStrings((JSONObject) obj, i);
        } else if ((obj instanceof JSONArray)) {
            truncateArray((JSONArray) obj, i);
        } else {
            if ((obj instanceof String)) {
                str = (String) obj;
                if (str.length() > i) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(str.substring(0, i));
                    sb.append(decryptString((char) (Drawable.resolveOpacity(0, 0) + 17453), "", "\0\0\0\0", ((byte) KeyEvent.getModifierMetaStateMask()) + 1, "").intern());
                    return sb.toString();
                }
                return str;
            }
        }
        return str;
    }

    public static Map<String, String> toStringMap(JSONObject jSONObject) {
        return extractMap(jSONObject, new ValueExtractor<String>() {
            @Override
            public final String extract(JSONObject jSONObject, String str) {
                return jSONObject.optString(str, null);
            }
        });
    }

    public static <T> Map<String, T> extractMap(JSONObject jSONObject, ValueExtractor<T> valueExtractor) {
        if (jSONObject == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            hashMap.put(str, valueExtractor.extract(jSONObject, str));
        }
        return hashMap;
    }

    // A negative j writes -1 for all four fields.
    public static JSONObject buildEventJson(int i, int i2, long j, long j2) {
        JSONObject jSONObject = new JSONObject();
        if (j <= -1) {
            try {
                char c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 52673);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                jSONObject.put(decryptString(c, "", "\0\0\0\0", 514883803 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), "").intern(), -1);
                jSONObject.put(decryptString((char) (TextUtils.lastIndexOf("", '0', 0) + 27259), "", "\0\0\0\0", TextUtils.indexOf("", "", 0, 0) - 33389514, "").intern(), -1);
                jSONObject.put(decryptString((char) (KeyEvent.normalizeMetaState(0) + 44723), "", "\0\0\0\0", Color.alpha(0) + 415261639, "").intern(), -1);
                char c1 = (char) (View.resolveSizeAndState(0, 0, 0) + 48305);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                jSONObject.put(decryptString(c1, "", "\0\0\0\0", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1705794690, "").intern(), -1);
            } catch (JSONException e) {
                String intern = decryptString((char) KeyEvent.normalizeMetaState(0), "", "\0\0\0\0", (ViewConfiguration.getWindowTouchSlop() >> 8) + 85883176, "").intern();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Logger.log(intern, decryptString((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 4944), "", "\0\0\0\0", -1618281106 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), e);
            }
        } else {
            try {
                jSONObject.put(decryptString((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 52673), "", "\0\0\0\0", 514883801 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), i);
                jSONObject.put(decryptString((char) (27258 - Drawable.resolveOpacity(0, 0)), "", "\0\0\0\0", (ViewConfiguration.getWindowTouchSlop() >> 8) - 33389514, "").intern(), i2);
                jSONObject.put(decryptString((char) (44723 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", "\0\0\0\0", MotionEvent.axisFromString("") + 415261640, "").intern(), j);
                jSONObject.put(decryptString((char) (TextUtils.indexOf("", '0', 0) + 48306), "", "\0\0\0\0", ExpandableListView.getPackedPositionType(0L) - 1705794689, "").intern(), j2);
            } catch (JSONException e2) {
                String intern2 = decryptString((char) KeyEvent.normalizeMetaState(0), "", "\0\0\0\0", (ViewConfiguration.getWindowTouchSlop() >> 8) + 85883176, "").intern();
                long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
                Logger.log(intern2, decryptString((char) ((elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 4944), "", "\0\0\0\0", -1618281106 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), e2);
            }
        }
        return jSONObject;
    }

    // Decodes an encoded string literal.
    private static String decryptString(char c, String str, String str2, int i, String str3) {
        char[] charArray = str3 != null ? str3.toCharArray() : null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;
        synchronized (CipherState2.lock) {
            char[] cArr = (char[]) charArray.clone();
            char[] cArr2 = (char[]) charArray2.clone();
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
            String str4 = new String(cArr3);
            return str4;
        }
    }

    public interface ValueExtractor<T> {
        T extract(JSONObject jSONObject, String str);
    }

    public interface ArrayValueExtractor<T> {
        T extract(JSONArray jSONArray, int i);
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.JsonKeys.KEY_HANDLE;
import static com.ironsource.adqualitysdk.sdk.bridge.JsonKeys.KEY_ITEMS;
import static com.ironsource.adqualitysdk.sdk.bridge.JsonKeys.KEY_JSON;
import static com.ironsource.adqualitysdk.sdk.bridge.JsonKeys.KEY_LABEL;
import static com.ironsource.adqualitysdk.sdk.bridge.JsonKeys.KEY_TAG;
import static com.ironsource.adqualitysdk.sdk.bridge.JsonKeys.KEY_VALUE;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessageHandler extends FunctionBase implements Invocable {

    // Rolling counters advanced on every call
    private static int stateCounter = 0;
    private static int stateIndex = 1;
    private static int[] keyTable = {};
    private static char delimiter = '\u0005';
    private static char[] charTable = {};

    private final List<String> entries = new ArrayList<>();
    private final JSONObject json = new JSONObject();
    private ConnectionHandle handle;
    private String primaryId;
    private String secondaryId;
    private String tertiaryId;

    private String getSecondaryId() {
        int i = stateIndex + 51;
        stateCounter = i % 128;
        String value = secondaryId;
        if (i % 2 != 0) {
            int crash = 78 / 0;
        }
        return value;
    }

    private void setSecondaryId(String secondaryId) {
        int i = stateCounter + 5;
        int next = i % 128;
        stateIndex = next;
        this.secondaryId = secondaryId;
        next += 29;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 19 / 0;
        }
    }

    private ConnectionHandle getHandle() {
        int i = stateCounter + 107;
        stateIndex = i % 128;
        ConnectionHandle value = handle;
        if (i % 2 == 0) {
            int crash = 66 / 0;
        }
        return value;
    }

    private void setHandle(ConnectionHandle handle) {
        int i = stateCounter + 11;
        int next = i % 128;
        stateIndex = next;
        this.handle = handle;
        next += 99;
        stateCounter = next % 128;
    }

    private String getPrimaryId() {
        int i = stateIndex + 23;
        int next = i % 128;
        stateCounter = next;
        String primaryIdStr = primaryId;
        next += 109;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            Object[] missing = null;
            int length = missing.length;
        }
        return primaryIdStr;
    }

    private void setPrimaryId(String primaryId) {
        int i = stateIndex + 27;
        stateCounter = i % 128;
        this.primaryId = primaryId;
        if (i % 2 != 0) {
            int crash = 53 / 0;
        }
    }

    private String getTertiaryId() {
        int i = stateCounter;
        int first = i + 117;
        stateIndex = first % 128;
        String tertiaryIdStr = tertiaryId;
        if (first % 2 == 0) {
            int crash = 13 / 0;
        }
        i += 75;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Object[] missing = null;
            int length = missing.length;
        }
        return tertiaryIdStr;
    }

    private void setTertiaryId(String tertiaryId) {
        int i = stateIndex;
        int first = i + 53;
        stateCounter = first % 128;
        this.tertiaryId = tertiaryId;
        i += 13;
        stateCounter = i % 128;
    }

    private List<String> getEntries() {
        int i = stateIndex + 53;
        int next = i % 128;
        stateCounter = next;
        List<String> value = entries;
        next += 125;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            ((BridgeMessageHandler) null).superHashCode();
        }
        return value;
    }

    private void addEntry(String entry) {
        int i = stateIndex + 51;
        stateCounter = i % 128;
        if (!TextUtils.isEmpty(entry)) {
            int j = stateCounter + 121;
            stateIndex = j % 128;
            if (!entries.contains(entry)) {
                entries.add(entry);
            }
        }
    }

    private void addAllEntries(List<String> entries) {
        int i = stateCounter + 9;
        stateIndex = i % 128;
        Iterator<String> iter = entries.iterator();
        if (i % 2 == 0) {
            int crash = 74 / 0;
        }
        while (iter.hasNext()) {
            int j = stateCounter + 15;
            stateIndex = j % 128;
            addEntry(iter.next());
            int k = stateIndex + 49;
            stateCounter = k % 128;
        }
    }

    private String getTag() {
        int i = stateIndex + 105;
        stateCounter = i % 128;
        String tag = json.optString(KEY_TAG);
        if (i % 2 != 0) {
            ((BridgeMessageHandler) null).superHashCode();
        }
        return tag;
    }

    private void setTag(String tag) {
        int i = stateIndex + 39;
        stateCounter = i % 128;
        try {
            json.put(KEY_TAG, tag);
        } catch (JSONException e) {
            return;
        }
        int j = stateIndex + 47;
        stateCounter = j % 128;
    }

    private String getLabel() {
        int i = stateIndex + 35;
        stateCounter = i % 128;
        String label = json.optString(KEY_LABEL);
        int j = stateIndex + 13;
        stateCounter = j % 128;
        if (j % 2 != 0) {
            Object[] missing = null;
            int length = missing.length;
        }
        return label;
    }

    private void setLabel(String label) {
        int i = stateCounter + 55;
        stateIndex = i % 128;
        try {
            json.put(KEY_LABEL, label);
        } catch (JSONException exception) {
            return;
        }
        if (i % 2 == 0) {
            int crash = 13 / 0;
        }
        int j = stateCounter + 39;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            Object[] missing = null;
            int length = missing.length;
        }
    }

    private Object getValue() {
        int i = stateIndex + 123;
        stateCounter = i % 128;
        String value = json.optString(KEY_VALUE);
        if (i % 2 != 0) {
            ((BridgeMessageHandler) null).superHashCode();
        }
        return value;
    }

    private void setValue(String value) {
        int i = stateIndex + 19;
        stateCounter = i % 128;
        try {
            json.put(KEY_VALUE, value);
        } catch (JSONException e) {
            return;
        }
        int j = stateIndex + 3;
        stateCounter = j % 128;
    }

    private String getItems() {
        int i = stateIndex + 121;
        stateCounter = i % 128;
        String items = json.optString(KEY_ITEMS);
        int j = stateCounter + 123;
        stateIndex = j % 128;
        if (j % 2 == 0) {
            ((BridgeMessageHandler) null).superHashCode();
        }
        return items;
    }

    private void setItems(String bridgeItems) {
        int i = stateIndex + 89;
        stateCounter = i % 128;
        try {
            json.put(KEY_ITEMS, bridgeItems);
        } catch (JSONException e) {
            return;
        }
        if (i % 2 != 0) {
            int crash = 51 / 0;
        }
    }

    private JSONObject getJson() {
        int i = stateIndex;
        int first = i + 103;
        stateCounter = first % 128;
        JSONObject value = json;
        i += 45;
        stateCounter = i % 128;
        return value;
    }

    private Object isValid() {
        int i = stateIndex + 95;
        stateCounter = i % 128;
        boolean valid;
        boolean noSecondary = TextUtils.isEmpty(secondaryId);
        if (i % 2 != 0) {
            Object[] missing = null;
            int length = missing.length;
        }
        if (!noSecondary) {
            valid = true;
        } else if (!TextUtils.isEmpty(primaryId)) {
            valid = true;
        } else {
            int j = stateCounter + 119;
            stateIndex = j % 128;
            if (!TextUtils.isEmpty(tertiaryId)) {
                valid = true;
            } else {
                int k = stateCounter + 43;
                stateIndex = k % 128;
                valid = entries.size() > 0;
            }
        }
        Boolean result = valid;
        int m = stateIndex + 71;
        stateCounter = m % 128;
        if (m % 2 != 0) {
            ((BridgeMessageHandler) null).superHashCode();
        }
        return result;
    }

    private JSONObject buildPayload() {
        JSONObject payload = new JSONObject();
        try {
            if (secondaryId != null) {
                int i = stateIndex + 17;
                stateCounter = i % 128;
                if (i % 2 != 0) {
                    ((BridgeMessageHandler) null).superHashCode();
                }
                if (handle != null) {
                    payload.putOpt(KEY_TAG, secondaryId);
                    payload.putOpt(KEY_HANDLE, handle.describe());
                }
            }
            payload.putOpt(KEY_LABEL, primaryId);
            payload.putOpt(KEY_VALUE, tertiaryId);
            if (entries.size() > 0) {
                payload.putOpt(KEY_ITEMS, new JSONArray(entries));
                int j = stateIndex + 65;
                stateCounter = j % 128;
            }
            if (json.length() > 0) {
                int k = stateIndex + 83;
                stateCounter = k % 128;
                payload.putOpt(KEY_JSON, json.toString());
            }
        } catch (JSONException e) {
            return payload;
        }
        return payload;
    }

    @Override
    public final Object invoke(String name, List<Object> args, CallContext callContext) {
        int action = -1;
        switch (name.hashCode()) {
            case -2118395364:
                if (name.equals(decodeWithKey(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15).intern())) {
                    int i = stateIndex + 63;
                    stateCounter = i % 128;
                    action = 0;
                }
                break;
            case -1836320845:
                if (name.equals(decodeWithKey(new int[]{}, 12 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    action = 9;
                }
                break;
            case -1700761801:
                if (name.equals(decodeWithShift(10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) ((android.os.Process.myTid() >> 22) + 20), "").intern())) {
                    action = 4;
                }
                break;
            case -1409157227: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeWithShift(13 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 94), "").intern())) {
                    int i = stateCounter + 67;
                    stateIndex = i % 128;
                    action = i % 2 == 0 ? 71 : 8;
                }
                break;
            }
            case -1296571754:
                if (name.equals(decodeWithKey(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 17).intern())) {
                    int i = stateIndex + 65;
                    stateCounter = i % 128;
                    action = i % 2 != 0 ? 63 : 16;
                }
                break;
            case -1247838300: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decodeWithKey(new int[]{},
                        24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    int i = stateCounter + 1;
                    stateIndex = i % 128;
                    action = 19;
                }
                break;
            }
            case -1207642840: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeWithKey(new int[]{},
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16).intern())) {
                    action = 1;
                }
                break;
            }
            case -1091371232: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeWithShift(13 - View.resolveSizeAndState(0, 0, 0),
                        (byte) (12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), "").intern())) {
                    action = 10;
                }
                break;
            }
            case -869156349: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeWithKey(new int[]{},
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6).intern())) {
                    action = 21;
                }
                break;
            }
            case -772930430:
                if (name.equals(decodeWithKey(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 19).intern())) {
                    action = 3;
                }
                break;
            case -407028174:
                if (name.equals(decodeWithKey(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 16).intern())) {
                    action = 13;
                }
                break;
            case -356418934:
                if (name.equals(decodeWithShift(TextUtils.indexOf("", "", 0) + 17,
                        (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 97), "").intern())) {
                    int i = stateIndex + 115;
                    stateCounter = i % 128;
                    action = i % 2 != 0 ? 29 : 15;
                }
                break;
            case -140869031:
                if (name.equals(decodeWithShift(18 - Color.argb(0, 0, 0, 0),
                        (byte) (50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "").intern())) {
                    action = 17;
                }
                break;
            case 205499235: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeWithShift(21 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (byte) (29 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "").intern())) {
                    action = 12;
                }
                break;
            }
            case 236043435:
                if (name.equals(decodeWithKey(new int[]{}, TextUtils.indexOf("", '0', 0) + 11).intern())) {
                    action = 5;
                }
                break;
            case 770797430:
                if (name.equals(decodeWithShift((ViewConfiguration.getFadingEdgeLength() >> 16) + 19,
                        (byte) (65 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), "").intern())) {
                    action = 2;
                }
                break;
            case 779164621:
                if (name.equals(decodeWithShift(18 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (byte) (TextUtils.indexOf("", "", 0) + 58), "").intern())) {
                    action = 18;
                }
                break;
            case 1308044955: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeWithShift((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11,
                        (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 100), "").intern())) {
                    action = 7;
                }
                break;
            }
            case 1396624783:
                if (name.equals(decodeWithKey(new int[]{}, 11 - View.getDefaultSize(0, 0)).intern())) {
                    action = 6;
                }
                break;
            case 1924460979:
                if (name.equals(decodeWithKey(new int[]{}, TextUtils.getOffsetBefore("", 0) + 17).intern())) {
                    int i = stateIndex + 103;
                    stateCounter = i % 128;
                    action = 20;
                }
                break;
            case 1964255575: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeWithShift(20 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (byte) (14 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        "").intern())) {
                    int i = stateIndex + 41;
                    stateCounter = i % 128;
                    action = i % 2 != 0 ? 24 : 11;
                }
                break;
            }
            case 2056496294: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeWithShift(16 - Drawable.resolveOpacity(0, 0),
                        (byte) (105 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        "").intern())) {
                    action = 14;
                }
                break;
            }
            default:
                break;
        }

        switch (action) {
            case 0:
                return getSecondaryId();
            case 1:
                setSecondaryId(getArgument(args, 0, String.class));
                break;
            case 2:
                if (getHandle() != null) {
                    return getHandle().describe();
                }
                return null;
            case 3:
                setHandle(ConnectionHandle.of(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getPrimaryId();
            case 5:
                setPrimaryId(getArgument(args, 0, String.class));
                break;
            case 6:
                return getTertiaryId();
            case 7: {
                setTertiaryId(getArgument(args, 0, String.class));
                int i = stateCounter + 89;
                stateIndex = i % 128;
                break;
            }
            case 8:
                return getEntries();
            case 9:
                addEntry(getArgument(args, 0, String.class));
                break;
            case 10:
                addAllEntries(getArgument(args, 0, List.class));
                break;
            case 11:
                return getTag();
            case 12:
                setTag(getArgument(args, 0, String.class));
                break;
            case 13:
                return getLabel();
            case 14:
                setLabel(getArgument(args, 0, String.class));
                break;
            case 15:
                return getValue();
            case 16:
                setValue(getArgument(args, 0, String.class));
                break;
            case 17:
                return getItems();
            case 18:
                setItems(getArgument(args, 0, String.class));
                break;
            case 19:
                return getJson();
            case 20:
                return isValid();
            case 21: {
                JSONObject payload = buildPayload();
                int i = stateCounter + 55;
                stateIndex = i % 128;
                if (i % 2 == 0) {
                    int crash = 44 / 0;
                }
                return payload;
            }
            default:
                break;
        }
        return null;
    }

    // Decodes an embedded string from its block-cipher encoded form
    private static String decodeWithKey(final int[] input, final int length) {
        String decoded;
        synchronized (XteaState.lock) {
            final char[] buffer = new char[4];
            final char[] result = new char[input.length << 1];
            final int[] keyLocal = keyTable.clone();
            XteaState.index = 0;
            while (XteaState.index < input.length) {
                buffer[0] = (char) (input[XteaState.index] >> 16);
                buffer[1] = (char) input[XteaState.index];
                buffer[2] = (char) (input[XteaState.index + 1] >> 16);
                buffer[3] = (char) input[XteaState.index + 1];
                XteaState.left = (buffer[0] << 16) + buffer[1];
                XteaState.right = (buffer[2] << 16) + buffer[3];
                XteaState.expandKey(keyLocal);
                for (int round = 0; round < 16; round++) {
                    XteaState.right = XteaState.round(XteaState.left ^= keyLocal[round]) ^ XteaState.right;
                    int temp = XteaState.left;
                    XteaState.left = XteaState.right;
                    XteaState.right = temp;
                }
                int temp = XteaState.left;
                XteaState.left = XteaState.right;
                XteaState.right = temp;
                XteaState.right = temp ^ keyLocal[16];
                XteaState.left ^= keyLocal[17];
                int[] block = {XteaState.left, XteaState.right};
                buffer[0] = (char) (XteaState.left >>> 16);
                buffer[1] = (char) XteaState.left;
                buffer[2] = (char) (XteaState.right >>> 16);
                buffer[3] = (char) XteaState.right;
                XteaState.expandKey(keyLocal);
                result[XteaState.index << 1] = buffer[0];
                result[(XteaState.index << 1) + 1] = buffer[1];
                result[(XteaState.index << 1) + 2] = buffer[2];
                result[(XteaState.index << 1) + 3] = buffer[3];
                XteaState.index += 2;
            }
            decoded = new String(result, 0, length);
        }
        return decoded;
    }

    // Decodes an embedded string by character-pair substitution over a square table
    private static String decodeWithShift(int length, final byte shift, final String input) {
        final char[] source = input != null ? input.toCharArray() : null;
        String decoded;
        synchronized (CharTables.lock) {
            final char[] table = charTable;
            final char separator = delimiter;
            final char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                CharTables.index = 0;
                while (CharTables.index < length) {
                    CharTables.first = source[CharTables.index];
                    CharTables.second = source[CharTables.index + 1];
                    if (CharTables.first == CharTables.second) {
                        output[CharTables.index] = (char) (CharTables.first - shift);
                        output[CharTables.index + 1] = (char) (CharTables.second - shift);
                    } else {
                        CharTables.row1 = CharTables.first / separator;
                        CharTables.col1 = CharTables.first % separator;
                        CharTables.row2 = CharTables.second / separator;
                        CharTables.col2 = CharTables.second % separator;
                        if (CharTables.col1 == CharTables.col2) {
                            CharTables.row1 = (CharTables.row1 + separator - 1) % separator;
                            CharTables.row2 = (CharTables.row2 + separator - 1) % separator;
                            output[CharTables.index] = table[CharTables.row1 * separator + CharTables.col1];
                            output[CharTables.index + 1] = table[CharTables.row2 * separator + CharTables.col2];
                        } else if (CharTables.row1 == CharTables.row2) {
                            CharTables.col1 = (CharTables.col1 + separator - 1) % separator;
                            CharTables.col2 = (CharTables.col2 + separator - 1) % separator;
                            output[CharTables.index] = table[CharTables.row1 * separator + CharTables.col1];
                            output[CharTables.index + 1] = table[CharTables.row2 * separator + CharTables.col2];
                        } else {
                            output[CharTables.index] = table[CharTables.row1 * separator + CharTables.col2];
                            output[CharTables.index + 1] = table[CharTables.row2 * separator + CharTables.col1];
                        }
                    }
                    CharTables.index += 2;
                }
            }
            decoded = new String(output);
        }
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

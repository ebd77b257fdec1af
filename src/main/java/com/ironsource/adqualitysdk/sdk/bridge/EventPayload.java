/*
 * Holds one event's data and exposes it by name through invoke. invoke maps a method name to an
 * action number, then reads or changes one of five de-duplicated string lists, two SdkInfo slots,
 * or a JSONObject of single string fields. Each invoke case first matches the name's hashCode and
 * then confirms it with equals against a string that decodeBytes or decodeChars builds at run
 * time. The list adders drop empty and repeated entries, and the SdkInfo setters ignore null.
 * toJsonObject gathers every non-empty part into one new JSONObject, with the scalar object nested
 * as text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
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

/**
 * Implements Invocable so that callers reach every private accessor only by name, through invoke.
 */
public class EventPayload extends FunctionBase implements Invocable {

    /**
     * decodeBytes reads this table in place of byteTable whenever byteTable is null, using the
     * same index arithmetic.
     */
    private static short[] shortTable;
    /**
     * decodeChars XORs this into every output char, together with charKeyInt and charKeyChar; the
     * long operand widens the expression before the result is cast back to char.
     */
    private static long charKeyLong = 0L;
    private static int charKeyInt = 0;
    private static char charKeyChar = '\u0884';
    /**
     * decodeBytes adds this to every table index it computes, so the offsets that invoke passes
     * are relative to it.
     */
    private static int byteOffset = 1868513038;
    /**
     * decodeBytes adds this to the requested length; a sum of exactly -1 makes it read the length
     * from the table instead.
     */
    private static int lengthBias = 110;
    /**
     * decodeBytes adds this to charOffset to form the first output char, which needs no table
     * read.
     */
    private static int charBase = 655757893;
    /**
     * decodeBytes reads this table whenever it is non-null, walking it backward from a computed
     * position.
     */
    private static byte[] byteTable = {};

    /**
     * These two slots are assigned only by setAppInfo and setDeviceInfo, which skip null, so once
     * set they never go back to null.
     */
    private SdkInfo deviceInfo;
    private SdkInfo appInfo;

    /**
     * All five lists are final and the getters return them by reference, so a caller that holds
     * one sees later additions and can change it directly.
     */
    private final List<String> keys = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private final List<String> ids = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    /**
     * Scalar fields live here under JsonKeys constants; setJson replaces the whole object, so
     * values set earlier are kept only if the new object carries them.
     */
    private JSONObject json = new JSONObject();

    /**
     * Returns the live list, not a snapshot.
     */
    private List<String> getKeys() {
        return keys;
    }

    private List<String> getUrls() {
        return urls;
    }

    private List<String> getIds() {
        return ids;
    }

    private List<String> getNames() {
        return names;
    }

    private List<String> getValues() {
        return values;
    }

    /**
     * Null until setAppInfo has received a non-null value.
     */
    private SdkInfo getAppInfo() {
        return appInfo;
    }

    private SdkInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Goes through addUnique, so a null, empty or already present key is skipped.
     */
    private void addKey(String key) {
        addUnique(key, keys);
    }

    /**
     * The parameter shadows the field, so this.keys names the target list; a null argument is
     * ignored by addAllUnique.
     */
    private void addAllKeys(List<String> keys) {
        addAllUnique(keys, this.keys);
    }

    private void addUrl(String url) {
        addUnique(url, urls);
    }

    private void addAllUrls(List<String> urls) {
        addAllUnique(urls, this.urls);
    }

    private void addId(String id) {
        addUnique(id, this.ids);
    }

    private void addAllIds(List<String> ids) {
        addAllUnique(ids, this.ids);
    }

    private void addName(String name) {
        addUnique(name, names);
    }

    private void addAllNames(List<String> names) {
        addAllUnique(names, this.names);
    }

    private void addValue(String value) {
        addUnique(value, values);
    }

    private void addAllValues(List<String> values) {
        addAllUnique(values, this.values);
    }

    /**
     * A null argument leaves the current slot as it is rather than clearing it.
     */
    private void setAppInfo(SdkInfo appInfo) {
        if (appInfo != null) {
            this.appInfo = appInfo;
        }
    }

    private void setDeviceInfo(SdkInfo deviceInfo) {
        if (deviceInfo != null) {
            this.deviceInfo = deviceInfo;
        }
    }

    /**
     * optString gives an empty string when DOMAIN is absent, so an unset host and an empty host
     * read the same.
     */
    private String getHost() {
        return json.optString(JsonKeys.DOMAIN);
    }

    private void setHost(String host) {
        // A JSONException from put is swallowed, so a failed write leaves json as it was; a null
        // host removes the DOMAIN entry, as JSONObject.put does for null values.
        try {
            json.put(JsonKeys.DOMAIN, host);
        } catch (JSONException ignored) {}
    }

    private String getToken() {
        return json.optString(JsonKeys.TOKEN);
    }

    private void setToken(String token) {
        try {
            json.put(JsonKeys.TOKEN, token);
        } catch (JSONException ignored) {}
    }

    private String getLabel() {
        return json.optString(JsonKeys.LABEL);
    }

    private void setLabel(String label) {
        try {
            json.put(JsonKeys.LABEL, label);
        } catch (JSONException ignored) {}
    }

    private String getUid() {
        return json.optString(JsonKeys.USER_ID);
    }

    /**
     * Writes under USER_ID, the same key that toJsonObject uses in its outer object for the names
     * array; the two never collide because json goes out nested as text.
     */
    private void setUid(String uid) {
        try {
            json.put(JsonKeys.USER_ID, uid);
        } catch (JSONException ignored) {
        }
    }

    private String getVersion() {
        return json.optString(JsonKeys.VERSION);
    }

    private void setVersion(String version) {
        try {
            json.put(JsonKeys.VERSION, version);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Returns the live object, so a caller's changes show up in later getters and in the EXTRA
     * text from toJsonObject.
     */
    private JSONObject getJson() {
        return json;
    }

    /**
     * Stores whatever JsonUtils.cloneJson returns for the argument in place of the current object.
     */
    private void setJson(JSONObject json) {
        this.json = JsonUtils.cloneJson(json);
    }

    /**
     * Writes under JsonKeys.NAME, which getTag reads back.
     */
    private void setTag(String tag) {
        try {
            json.put(JsonKeys.NAME, tag);
        } catch (JSONException ignored) {
        }
    }

    private String getTag() {
        return json.optString(JsonKeys.NAME);
    }

    // Adds a non-empty item to the list unless it is already present.
    private static void addUnique(String item, List<String> list) {
        // Every caller in this class passes one of the five final lists, so this guard only
        // matters for other callers.
        if (list == null) {
            return;
        }
        // TextUtils.isEmpty is true for null as well as for a zero-length string, so neither is
        // stored; contains compares with equals. Example: adding "a", "b", "a" in turn leaves [a,
        // b].
        if (!TextUtils.isEmpty(item) && !list.contains(item)) {
            list.add(item);
        }
    }

    private static void addAllUnique(List<String> allItems, List<String> list) {
        if (allItems == null) {
            return;
        }
        // Items are added in iteration order and each one is checked against the list as it grows,
        // so duplicates inside allItems collapse to their first occurrence as well.
        Iterator<String> iterator = allItems.iterator();
        while (iterator.hasNext()) {
            addUnique(iterator.next(), list);
        }
    }

    // Only keys, urls and values are taken into account.
    private Object hasData() {
        // The Object return type boxes the result as a Boolean. Example: with only names = [x],
        // the result is false, although toJsonObject would still emit a USER_ID array.
        if (keys.size() > 0) {
            return true;
        }
        if (urls.size() > 0) {
            return true;
        }
        if (values.size() > 0) {
            return true;
        }
        return false;
    }

    private JSONObject toJsonObject() {
        // Each call builds a new object, so the result reflects the state at the time of the call.
        JSONObject object = new JSONObject();
        try {
            if (appInfo != null) {
                // appInfo.getValue() is stored as it is returned; a null SdkInfo slot leaves
                // APP_INFO out.
                object.put(JsonKeys.APP_INFO, appInfo.getValue());
            }
            if (deviceInfo != null) {
                object.put(JsonKeys.DEVICE_INFO, deviceInfo.getValue());
            }
            // Empty lists are left out entirely rather than written as empty arrays. The pairing
            // is fixed: keys go under DOMAIN, urls under LABEL, ids under VERSION, names under
            // USER_ID and values under TOKEN.
            if (keys.size() > 0) {
                object.put(JsonKeys.DOMAIN, new JSONArray(keys));
            }
            if (urls.size() > 0) {
                object.put(JsonKeys.LABEL, new JSONArray(urls));
            }
            if (ids.size() > 0) {
                object.put(JsonKeys.VERSION, new JSONArray(ids));
            }
            if (names.size() > 0) {
                object.put(JsonKeys.USER_ID, new JSONArray(names));
            }
            if (values.size() > 0) {
                object.put(JsonKeys.TOKEN, new JSONArray(values));
            }
            // The scalar object goes in as its toString text under EXTRA, not as a nested object,
            // and only when it has at least one entry.
            if (json.length() > 0) {
                object.putOpt(JsonKeys.EXTRA, json.toString());
            }
        } catch (JSONException ignored) {
        }
        // A JSONException stops the filling partway, so the caller gets whatever entries were put
        // before it.
        return object;
    }

    /**
     * Dispatches in two stages: the first switch turns methodName into an action number, and the
     * second runs the accessor for that number. Every non-default case confirms its hash match
     * with equals, so a name that merely shares a hashCode still gets action -1. The compared
     * strings are rebuilt on every call, and their decoder arguments mix literals with Android API
     * calls on fixed inputs. intern returns the canonical copy, which equals does not need. A null
     * methodName fails at hashCode before any case runs.
     */
    @Override
    public final Object invoke(String methodName, List<Object> args, CallContext context) {
        // -1 is the value for no match; it reaches the final default and the call returns null.
        int action = -1;
        switch (methodName.hashCode()) {
            case -1836320845: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The nested conditional maps a long to -1, 0 or 1, like Long.signum, and that
                // sign is added into the first decoder argument.
                if (methodName.equals(decodeBytes((short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                        - 7), -1868513013 - View.resolveSizeAndState(0, 0, 0),
                        View.resolveSizeAndState(0, 0, 0) - 655757796,
                        (byte) (-56 - TextUtils.indexOf("", "", 0)),
                        -98 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    action = 7;
                }
                break;
            }
            case -1833890347: {
                short shift = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 127);
                int offset = View.MeasureSpec.getSize(0) - 1868513002;
                int charOffset = (KeyEvent.getMaxKeyCode() >> 16) - 655757796;
                byte xorKey = (byte) (99 - TextUtils.indexOf("", "", 0));
                float minVolume = AudioTrack.getMinVolume();
                // The same sign mapping for a float; NaN gives -1, because both the greater-than
                // and the equality test fail.
                if (methodName.equals(decodeBytes(shift, offset, charOffset, xorKey,
                        -99 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    action = 9;
                }
                break;
            }
            case -1803337567: {
                char seed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 12238);
                float maxVolume = AudioTrack.getMaxVolume();
                // decodeChars gets its seed from a char literal offset by a platform call, and its
                // carryShift from an int literal offset by a volume sign.
                if (methodName.equals(decodeChars(seed,
                        "",
                        "\0\0\0\0", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 971501753,
                        "").intern())) {
                    action = 27;
                }
                break;
            }
            case -1712168770: {
                if (methodName.equals(decodeChars((char) View.combineMeasuredStates(0, 0),
                        "", "\0\0\0\0",
                        673458578 - ExpandableListView.getPackedPositionChild(0L), "")
                        .intern())) {
                    action = 14;
                }
                break;
            }
            case -1409157227: {
                if (methodName.equals(decodeChars((char) (TextUtils.indexOf("", "") + 60093),
                        "",
                        "\0\0\0\0", (ViewConfiguration.getTapTimeout() >> 16) + 1465998135,
                        "").intern())) {
                    action = 0;
                }
                break;
            }
            case -1362450249: {
                if (methodName.equals(decodeChars((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 20592),
                        "",
                        "\0\0\0\0", -510876778 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        "").intern())) {
                    action = 33;
                }
                break;
            }
            case -1273813711: {
                short shift = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 43);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (methodName.equals(decodeBytes(shift,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1868512888,
                        -655757779 - android.os.Process.getGidForName(""),
                        (byte) (174 - AndroidCharacter.getMirror('0')), Drawable.resolveOpacity(0, 0) - 93)
                        .intern())) {
                    action = 23;
                }
                break;
            }
            case -1249364341: {
                if (methodName.equals(decodeBytes((short) (ExpandableListView.getPackedPositionType(0L) + 114),
                        -1868512854 - TextUtils.lastIndexOf("", '0', 0, 0),
                        ImageFormat.getBitsPerPixel(0) - 655757789,
                        (byte) (4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        (android.os.Process.myTid() >> 22) - 104).intern())) {
                    action = 31;
                }
                break;
            }
            case -1245993915: {
                if (methodName.equals(decodeBytes((short) (-48 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        -1868512905 - Color.alpha(0), KeyEvent.keyCodeFromString("") - 655757790,
                        (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 45),
                        View.MeasureSpec.getSize(0) - 93).intern())) {
                    action = 22;
                }
                break;
            }
            case -1190960472: {
                short shift = (short) (118 - KeyEvent.getDeadChar(0, 0));
                int offset = (ViewConfiguration.getEdgeSlop() >> 16) - 1868512873;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (methodName.equals(decodeBytes(shift, offset,
                        -655757789 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        (byte) (AndroidCharacter.getMirror('0') - 61), Drawable.resolveOpacity(0, 0) - 89)
                        .intern())) {
                    action = 29;
                }
                break;
            }
            case -1099149698: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (methodName.equals(decodeChars((char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        "",
                        "\0\0\0\0", Color.green(0), "").intern())) {
                    action = 6;
                }
                break;
            }
            case -1091371232: {
                if (methodName.equals(decodeChars((char) (47530 - View.MeasureSpec.getMode(0)),
                        "",
                        "\0\0\0\0", TextUtils.getOffsetAfter("", 0) + 68154335, "").intern())) {
                    action = 8;
                }
                break;
            }
            case -1016025794: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (methodName.equals(decodeBytes((short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28),
                        -1868512991 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (ViewConfiguration.getEdgeSlop() >> 16) - 655757796, (byte) (79 - Color.green(0)),
                        -98 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    action = 10;
                }
                break;
            }
            case -924327250: {
                short shift = (short) (58 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int offset = TextUtils.indexOf("", '0') - 1868512980;
                int charOffset = ExpandableListView.getPackedPositionType(0L) - 655757796;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (methodName.equals(decodeBytes(shift, offset, charOffset,
                        (byte) (49 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        TextUtils.getCapsMode("", 0, 0) - 96).intern())) {
                    action = 12;
                }
                break;
            }
            case -905814529: {
                short shift = (short) (32 - TextUtils.getOffsetBefore("", 0));
                int offset = -1868512848 - View.MeasureSpec.getSize(0);
                float maxVolume = AudioTrack.getMaxVolume();
                int charOffset = -655757777 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                byte xorKey = (byte) (View.getDefaultSize(0, 0) - 124);
                float maxVolume1 = AudioTrack.getMaxVolume();
                if (methodName.equals(decodeBytes(shift, offset, charOffset, xorKey,
                        (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 105).intern())) {
                    action = 32;
                }
                break;
            }
            case -890333697: {
                if (methodName.equals(decodeBytes((short) (-55 - TextUtils.indexOf("", "")),
                        -1868513027 - TextUtils.getTrimmedLength(""),
                        ExpandableListView.getPackedPositionChild(0L) - 655757789,
                        (byte) (-55 - android.os.Process.getGidForName("")),
                        (ViewConfiguration.getEdgeSlop() >> 16) - 95).intern())) {
                    action = 5;
                }
                break;
            }
            case -887729623: {
                short shift = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 33);
                int offset = View.getDefaultSize(0, 0) - 1868513038;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (methodName.equals(decodeBytes(shift, offset,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 655757791,
                        (byte) (-2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                        -98 - (android.os.Process.myTid() >> 22)).intern())) {
                    action = 1;
                }
                break;
            }
            case -869156349: {
                short shift = (short) (KeyEvent.keyCodeFromString("") - 15);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = -1868512843 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int charOffset = -655757777 - (ViewConfiguration.getScrollBarSize() >> 8);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (methodName.equals(decodeBytes(shift, offset, charOffset,
                        (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 30),
                        TextUtils.getOffsetAfter("", 0) - 104).intern())) {
                    action = 34;
                }
                break;
            }
            case -747967915: {
                if (methodName.equals(decodeChars((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        "", "\0\0\0\0",
                        android.os.Process.getThreadPriority(0) + 20 >> 6, "").intern())) {
                    action = 13;
                }
                break;
            }
            case -333660891: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // getElapsedCpuTime feeds in only through its sign, via the same -1, 0 or 1
                // mapping.
                if (methodName.equals(decodeChars((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 33652),
                        "",
                        "\0\0\0\0", 1947007148 - View.MeasureSpec.getSize(0), "")
                        .intern())) {
                    action = 24;
                }
                break;
            }
            case -259609707: {
                if (methodName.equals(decodeChars((char) (Color.red(0) + 54723),
                        "",
                        "\0\0\0\0", 194772942 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        "").intern())) {
                    action = 28;
                }
                break;
            }
            case -140869031: {
                if (methodName.equals(decodeChars((char) (10083 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        "",
                        "\0\0\0\0", -1 - TextUtils.indexOf("", '0'), "").intern())) {
                    action = 20;
                }
                break;
            }
            case 20418827: {
                short shift = (short) (TextUtils.getOffsetBefore("", 0) - 116);
                int offset = AndroidCharacter.getMirror('0') - 1868513005;
                float length = PointF.length(0.0F, 0.0F);
                if (methodName.equals(decodeBytes(shift, offset, -655757778 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (byte) (116 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        Color.argb(0, 0, 0, 0) - 95).intern())) {
                    action = 17;
                }
                break;
            }
            case 108267695: {
                if (methodName.equals(decodeChars((char) (ExpandableListView.getPackedPositionChild(0L) + 46559),
                        "",
                        "\0\0\0\0", ViewConfiguration.getKeyRepeatTimeout() >> 16, "")
                        .intern())) {
                    action = 25;
                }
                break;
            }
            case 177098421: {
                if (methodName.equals(decodeChars((char) View.resolveSizeAndState(0, 0, 0),
                        "", "\0\0\0\0",
                        1915750118 - TextUtils.getTrimmedLength(""), "").intern())) {
                    action = 15;
                }
                break;
            }
            case 213978610: {
                short shift = (short) (-126 - Color.alpha(0));
                int offset = -1868512943 - (ViewConfiguration.getTapTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (methodName.equals(decodeBytes(shift, offset,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 655757779,
                        (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 31),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 88).intern())) {
                    action = 18;
                }
                break;
            }
            case 779164621: {
                if (methodName.equals(decodeBytes((short) (KeyEvent.keyCodeFromString("") + 60),
                        -1868512922 - (ViewConfiguration.getTapTimeout() >> 16),
                        View.resolveSizeAndState(0, 0, 0) - 655757778, (byte) (42 - ImageFormat.getBitsPerPixel(0)),
                        -93 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    action = 19;
                }
                break;
            }
            case 801466981: {
                if (methodName.equals(decodeChars((char) (43070 - ExpandableListView.getPackedPositionType(0L)),
                        "",
                        "\0\0\0\0", TextUtils.lastIndexOf("", '0', 0) + 1259850187, "")
                        .intern())) {
                    action = 11;
                }
                break;
            }
            case 1195083870: {
                if (methodName.equals(decodeBytes((short) (9 - Color.green(0)), -1868512968 - TextUtils.getOffsetBefore("", 0),
                        (ViewConfiguration.getJumpTapTimeout() >> 16) - 655757796,
                        (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 105),
                        -98 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    action = 16;
                }
                break;
            }
            case 1323380041: {
                if (methodName.equals(decodeChars((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "", "\0\0\0\0",
                        KeyEvent.normalizeMetaState(0), "").intern())) {
                    action = 2;
                }
                break;
            }
            case 1340011123: {
                if (methodName.equals(decodeChars((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "", "\0\0\0\0",
                        TextUtils.getTrimmedLength("") - 1988229067, "").intern())) {
                    action = 3;
                }
                break;
            }
            case 1345250484: {
                if (methodName.equals(decodeChars((char) (TextUtils.indexOf("", '0', 0) + 1),
                        "",
                        "\0\0\0\0", 1769888649 - TextUtils.lastIndexOf("", '0'), "")
                        .intern())) {
                    action = 30;
                }
                break;
            }
            case 1939710523: {
                float length = PointF.length(0.0F, 0.0F);
                if (methodName.equals(decodeChars((char) (32043 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                        "",
                        "\0\0\0\0", -16777216 - Color.rgb(0, 0, 0), "").intern())) {
                    action = 26;
                }
                break;
            }
            case 2108820561: {
                if (methodName.equals(decodeChars((char) (43862 - android.os.Process.getGidForName("")),
                        "",
                        "\0\0\0\0", -649475092 - (ViewConfiguration.getScrollBarSize() >> 8),
                        "").intern())) {
                    action = 21;
                }
                break;
            }
            case 2109208793: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (methodName.equals(decodeChars((char) (33147
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                        "",
                        "\0\0\0\0", -1 - TextUtils.lastIndexOf("", '0', 0), "").intern())) {
                    action = 4;
                }
                break;
            }
            // A hashCode that matches no case also leaves action at -1.
            default: {
                action = -1;
                break;
            }
        }

        // Getters return their value; setters and adders return null, so a null result on its own
        // does not show which case ran.
        switch (action) {
            case 0: {
                // Returns the live list, so the caller keeps seeing later additions.
                return getKeys();
            }
            case 1: {
                return getUrls();
            }
            case 2: {
                return getValues();
            }
            case 3: {
                return getNames();
            }
            case 4: {
                return getIds();
            }
            case 5: {
                // A null slot yields null rather than throwing.
                SdkInfo appInfo = getAppInfo();
                return appInfo != null ? appInfo.getValue() : null;
            }
            case 6: {
                SdkInfo deviceInfo = getDeviceInfo();
                return deviceInfo != null ? deviceInfo.getValue() : null;
            }
            case 7: {
                // Whatever getArgument yields for position 0 is passed on unchanged; addUnique
                // then skips it if it is null or empty.
                addKey(getArgument(args, 0, String.class));
                return null;
            }
            case 8: {
                // List.class is a raw type, so the argument is handed to addAllKeys as a List of
                // String without checking its elements.
                addAllKeys(getArgument(args, 0, List.class));
                return null;
            }
            case 9: {
                addUrl(getArgument(args, 0, String.class));
                return null;
            }
            case 10: {
                addAllUrls(getArgument(args, 0, List.class));
                return null;
            }
            case 11: {
                addId(getArgument(args, 0, String.class));
                return null;
            }
            case 12: {
                addAllIds(getArgument(args, 0, List.class));
                return null;
            }
            case 13: {
                addName(getArgument(args, 0, String.class));
                return null;
            }
            case 14: {
                addAllNames(getArgument(args, 0, List.class));
                return null;
            }
            case 15: {
                addValue(getArgument(args, 0, String.class));
                return null;
            }
            case 16: {
                addAllValues(getArgument(args, 0, List.class));
                return null;
            }
            case 17: {
                // The Integer argument goes through SdkInfo.fromValue; if that returns null,
                // setAppInfo keeps the earlier slot.
                setAppInfo(SdkInfo.fromValue(getArgument(args, 0, Integer.class).intValue()));
                return null;
            }
            case 18: {
                setDeviceInfo(SdkInfo.fromValue(getArgument(args, 0, Integer.class).intValue()));
                return null;
            }
            case 19: {
                setHost(getArgument(args, 0, String.class));
                return null;
            }
            case 20: {
                return getHost();
            }
            case 21: {
                setLabel(getArgument(args, 0, String.class));
                return null;
            }
            case 22: {
                return getLabel();
            }
            case 23: {
                setToken(getArgument(args, 0, String.class));
                return null;
            }
            case 24: {
                return getToken();
            }
            case 25: {
                setUid(getArgument(args, 0, String.class));
                return null;
            }
            case 26: {
                return getUid();
            }
            case 27: {
                setVersion(getArgument(args, 0, String.class));
                return null;
            }
            case 28: {
                return getVersion();
            }
            case 29: {
                // Returns the live scalar object, not a snapshot.
                return getJson();
            }
            case 30: {
                // Replaces every scalar set so far with whatever JsonUtils.cloneJson returns for
                // the argument.
                setJson(getArgument(args, 0, JSONObject.class));
                return null;
            }
            case 31: {
                return getTag();
            }
            case 32: {
                setTag(getArgument(args, 0, String.class));
                return null;
            }
            case 33: {
                // Checks only keys, urls and values, as hasData documents.
                return hasData();
            }
            case 34: {
                // A new JSONObject is built on each call.
                return toJsonObject();
            }
            // Reached for action -1, so unknown names return null instead of throwing.
            default: {
                return null;
            }
        }
    }

    // Decodes an obfuscated string constant from a seed, a carry key and a state array.
    private static String decodeChars(char seed, String data, String carry, int carryShift, String state) {
        // A null argument becomes a null array; state and carry must be non-null because they are
        // cloned below, and data must be non-null for its length.
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] carryChars = carry != null ? carry.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;

        String decoded;
        // The loop index and the current value live in static fields of CharDecodeState, so this
        // lock keeps concurrent decodes from overwriting each other's progress.
        synchronized (CharDecodeState.lock) {
            // Works on clones, so the argument arrays stay as they were; both arrays are indexed
            // modulo 4 and so need at least four elements.
            char[] mixed = stateChars.clone();
            char[] carried = carryChars.clone();
            // The seed enters only through slot 0 of the mixed array, and carryShift only through
            // carry slot 2, both before the loop starts.
            mixed[0] = (char) (seed ^ mixed[0]);
            carried[2] += (char) carryShift;
            int length = dataChars.length;
            char[] out = new char[length];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < length) {
                // Step i reads carry slot (i+2)%4 and writes slot (i+3)%4. Example for i = 0:
                // source is 2 and target is 3.
                int source = (CharDecodeState.index + 2) % 4;
                int target = (CharDecodeState.index + 3) % 4;
                // The new value is the remainder mod 65535 of mixed[i%4] times 32718 plus the
                // carry; the next line takes the quotient from mixed[target] before the following
                // line overwrites it, so these three lines must keep this order.
                CharDecodeState.current = (char) ((mixed[CharDecodeState.index % 4] * 32718 + carried[source]) % 65535);
                carried[target] = (char) ((mixed[target] * 32718 + carried[source]) / 65535);
                mixed[target] = CharDecodeState.current;
                int position = CharDecodeState.index;
                char encoded = dataChars[CharDecodeState.index];
                // Each output char is the new mixed[target] XORed with the encoded char and the
                // three static keys, and the cast keeps the low 16 bits.
                out[position] = (char) (mixed[target] ^ encoded ^ charKeyLong ^ charKeyInt ^ charKeyChar);
                CharDecodeState.index++;
            }
            // Built inside the lock, so the returned string does not depend on static state after
            // the lock is released.
            decoded = new String(out);
        }
        return decoded;
    }

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decodeBytes(short shift, int offset, int charOffset, byte xorKey, int length) {
        String decoded;
        // Position, key and the previous char are kept in static fields of DecodeState, so this
        // lock serializes whole decodes.
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // count is the requested length plus lengthBias; only a sum of exactly -1 switches to
            // reading the length from the table at byteOffset + offset.
            int count = length + bias;
            boolean fromTable = count == -1;
            if (fromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The entry plus bias is cast to byte, or to short for the fallback table, so
                    // it wraps. Example: a sum of 200 becomes the byte -56, which fails the count
                    // > 0 test below and gives an empty string.
                    count = (byte) (bytes[byteOffset + offset] + bias);
                } else {
                    count = (short) (shortTable[byteOffset + offset] + bias);
                }
            }
            // A count of zero or less skips all table reads and returns an empty string.
            if (count > 0) {
                // Reading starts at the top of the span and moves down through pos--, covering
                // count - 1 entries; the extra 1 skips the length entry when it came from the
                // table. Example: offset + byteOffset = 10, count = 4 and no table length gives
                // reads at 12, 11 and 10.
                DecodeState.pos = offset + count - 2 + byteOffset + (fromTable ? 1 : 0);
                DecodeState.xorKey = xorKey;
                // The first char comes from charOffset + charBase alone, and each later char adds
                // a decoded table value to the previous one, so the output is a running sum.
                DecodeState.mark = (char) (charOffset + charBase);
                builder.append(DecodeState.mark);
                DecodeState.lastMark = DecodeState.mark;
                DecodeState.runs = 1;
                while (DecodeState.runs < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DecodeState.pos--];
                        // (byte)(value + shift) wraps into the signed byte range before the XOR,
                        // and the sum with lastMark is cast to char, wrapping modulo 65536.
                        DecodeState.mark = (char) (DecodeState.lastMark + ((byte) (value + shift) ^ DecodeState.xorKey));
                    } else {
                        short value = shortTable[DecodeState.pos--];
                        // Same step for the fallback table, with the shifted value wrapped to the
                        // short range instead of the byte range.
                        DecodeState.mark = (char) (DecodeState.lastMark + ((short) (value + shift) ^ DecodeState.xorKey));
                    }
                    builder.append(DecodeState.mark);
                    DecodeState.lastMark = DecodeState.mark;
                    DecodeState.runs++;
                }
            }
            // An empty builder gives an empty string, which is the result whenever count is not
            // positive.
            decoded = builder.toString();
        }
        return decoded;
    }
}

/*
 * Assembles a JSON description of the device and session: buildDeviceJson copies the caller's
 * object, adds the token and user id from the IdentityStore, and only on a session start adds
 * start time, test and enabled flags, device id, time-zone offset, versions, build fields,
 * permissions, network, traffic, memory and custom attributes. Every key is produced at run time
 * by one of two private decoders: decodeString, a sixteen-round Feistel routine over int pairs
 * locked on XteaState.LOCK, or decodeChars, a table lookup locked on DecodeState3.LOCK. The static
 * counters switchSeedA and switchSeedB are advanced along several paths, and their parity picks
 * between alternative keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {

    /**
     * Supplies the token, uid, device id and type, flags and attributes read by buildDeviceJson.
     */
    private IdentityStore infoSource;
    private Context context;
    /**
     * Written to the payload only on a session start and only when greater than zero.
     */
    private long startTime;

    /**
     * Keeps the three collaborators for later calls; the StartupTracker built from the context is
     * not stored.
     */
    public DeviceInfoBuilder(Context context, IdentityStore infoSource, long startTime) {
        this.context = context;
        this.infoSource = infoSource;
        this.startTime = startTime;
        new StartupTracker(context);
    }

    /**
     * Returns a new object instead of editing json: a null input counts as empty, and the input is
     * cloned before any field is added, so the caller's object is left unchanged. With
     * isSessionStart false only the token and a non-empty uid are added. sendDetails is stored as
     * a plain boolean field, and isPushToken is only handed on to DeviceInfo.putNetworkInfo.
     */
    public JSONObject buildDeviceJson(JSONObject json, boolean sendDetails, boolean isSessionStart, boolean isPushToken) throws JSONException {

        if (json == null) {
            json = new JSONObject();
            switchSeedB = (switchSeedA + 69) % 128;
        }

        JSONObject updatedJson = JsonUtils.cloneJson(json);

        updatedJson.put(decodeString(new int[]{

        }, View.MeasureSpec.getSize(0) + 6).intern(), infoSource.getToken());

        String uid = infoSource.getUid();

        // TextUtils.isEmpty covers both null and "", so neither produces a uid field.
        if (!TextUtils.isEmpty(uid)) {
            updatedJson.put(decodeString(new int[]{
                    -1789120865, 875344754
            }, 4 - Long.signum(ExpandableListView.getPackedPositionForGroup(0))).intern(), uid);
        }

        // The boolean maps to one of two labels; only 57 has a case, so 88 skips the whole device
        // block.
        switch(isSessionStart ? 57 : 88) {

            case 57:
                if (startTime > 0) {
                    // The counter parity picks which encoded key is used
                    int counter = switchSeedA + 41;
                    // Keeps the counter within 0..127. For example, switchSeedA 0 gives counter
                    // 41, which is odd, so the second key below is chosen and switchSeedB becomes
                    // 41.
                    switchSeedB = counter % 128;
                    String startTimeKey;
                    if (counter % 2 == 0) {
                        startTimeKey = decodeString(new int[]{}, 5 << TextUtils.indexOf("", "", 0));
                    } else {
                        startTimeKey = decodeString(new int[]{}, 4 - TextUtils.indexOf("", "", 0));
                    }
                    updatedJson.put(startTimeKey.intern(), startTime);
                }
                updatedJson.put(decodeChars(175 - AndroidCharacter.getMirror('0'), null, null, "").intern(), infoSource.isTestMode());
                updatedJson.put(decodeString(new int[]{

                }, TextUtils.indexOf("", "", 0, 0) + 3).intern(), infoSource.getDeviceIdType());
                updatedJson.put(decodeChars(126 - android.os.Process.getGidForName(""), null, null, "").intern(), infoSource.getDeviceId());
                updatedJson.put(decodeString(new int[]{

                }, TextUtils.indexOf("", "", 0) + 2).intern(), infoSource.isEnabled());
                updatedJson.put(decodeChars(127 - View.resolveSize(0, 0), null, null, "").intern(),
                        Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
                updatedJson.put(decodeChars(127 + KeyEvent.keyCodeFromString(""), null, null, "").intern(), IronSourceAdQuality.getSDKVersion());
                updatedJson.put(decodeString(new int[]{
                        985734628, 1153105009
                }, Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern(), PermissionUtils.getPermissions());
                updatedJson.put(decodeChars(128 + android.os.Process.getGidForName(""), null, null, "").intern(), Build.MODEL);
                updatedJson.put(decodeString(new int[]{

                }, 13 - Long.signum(android.os.Process.getElapsedCpuTime())).intern(), Build.MANUFACTURER);
                updatedJson.put(decodeString(new int[]{

                }, TextUtils.indexOf("", "", 0) + 8).intern(), decodeString(new int[]{

                }, 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
                updatedJson.put(decodeChars(127 + View.MeasureSpec.getMode(0), null, null, "").intern(), DeviceInfo.getOsVersion());

                // Each helper below receives updatedJson itself and adds its fields in place, in
                // the order written.
                PermissionUtils.putPermissions(context, updatedJson);
                DeviceInfo.putWifiInfo(context, updatedJson);
                DeviceInfo.putNetworkInfo(context, updatedJson, isPushToken);
                DeviceInfo.mergeLastInfo(updatedJson);
                DeviceInfo.putTrafficStats(updatedJson);

                updatedJson.put(decodeString(new int[]{

                }, TextUtils.indexOf("", '0', 0) + 5).intern(), sendDetails);
                DeviceInfo.putMemoryInfo(context, updatedJson);
                DeviceInfo.putBaseInfo(updatedJson);

                // getAttributes is parsed as a JSON object. Text that fails to parse is caught and
                // logged, and the payload built so far is still returned; an empty object adds no
                // field.
                try {
                    JSONObject attributes = new JSONObject(infoSource.getAttributes());
                    if (attributes.length() > 0) {
                        int counter = switchSeedB + 107;
                        // Parity picks the key: for example, switchSeedB 41 gives 148, which is
                        // even, so the second key is used and switchSeedA becomes 20.
                        switchSeedA = counter % 128;
                        updatedJson.putOpt(counter % 2 != 0 ? decodeString(new int[]{

                                }, 4 - Color.blue(1)).intern() : decodeString(new int[]{

                                }, 4 + Color.blue(0)).intern(),
                                attributes);
                    }
                } catch (Exception e) {
                    Logger.log(decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null, null, "").intern(), decodeChars(128 + TextUtils.lastIndexOf("", '0'), null, null, "").intern(), e);
                }

                break;
        }

        return updatedJson;
    }

    /**
     * Returns the IdentityStore given to the constructor, advancing both static counters as a side
     * effect.
     */
    public final IdentityStore getInfoSource() {
        int counter = switchSeedA + 49;
        switchSeedB = counter % 128;
        IdentityStore store = this.infoSource;
        int next = switchSeedB + 75;
        switchSeedA = next % 128;
        if (next % 2 != 0) {
            int fault = 97 / 0;
        }
        return store;
    }

    /**
     * Shared by every instance and every call, and updated without a lock.
     */
    private static int switchSeedA = 0;
    private static int switchSeedB = 1;
    /**
     * Source of the round keys; decodeString works on a clone, so key expansion never alters this
     * array.
     */
    private static int[] keyTable = {};

    /**
     * Each pair of ints yields four chars: every int is split into high and low 16-bit halves, the
     * halves are rejoined into two ints, and these pass through sixteen rounds with round keys
     * from the key copy. The two result ints are then split back into four chars. encoded needs an
     * even length because index + 1 is read, and length must not exceed twice its size. All
     * working values live in static XteaState fields, hence the lock.
     */
    private static String decodeString(int[] encoded, int length) {
        synchronized (XteaState.LOCK) {
            char[] buffer = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] keys = keyTable.clone();
            XteaState.index = 0;

            while (XteaState.index < encoded.length) {
                buffer[0] = (char) (encoded[XteaState.index] >> 16);
                buffer[1] = (char) encoded[XteaState.index];
                buffer[2] = (char) (encoded[XteaState.index + 1] >> 16);
                buffer[3] = (char) encoded[XteaState.index + 1];

                // Chars are unsigned, so the low half is added without sign extension.
                XteaState.left = (buffer[0] << 16) + buffer[1];
                XteaState.right = (buffer[2] << 16) + buffer[3];
                XteaState.expandKeys(keys);

                for (int i = 0; i < 16; i++) {
                    XteaState.left ^= keys[i];
                    XteaState.right ^= XteaState.mix(XteaState.left);
                    int temp = XteaState.left;
                    XteaState.left = XteaState.right;
                    XteaState.right = temp;
                }

                // Swapping back cancels the swap made in the last round, then keys 16 and 17 are
                // mixed in, so keys needs at least 18 entries.
                int temp = XteaState.left;
                XteaState.left = XteaState.right;
                XteaState.right = temp;
                XteaState.right ^= keys[16];
                XteaState.left ^= keys[17];

                int[] result = new int[]{XteaState.left, XteaState.right};

                buffer[0] = (char) (XteaState.left >>> 16);
                buffer[1] = (char) XteaState.left;
                buffer[2] = (char) (XteaState.right >>> 16);
                buffer[3] = (char) XteaState.right;

                XteaState.expandKeys(keys);
                // Output position is twice the int index: the pair at index 2 fills output[4] to
                // output[7].
                output[XteaState.index << 1] = buffer[0];
                output[(XteaState.index << 1) + 1] = buffer[1];
                output[(XteaState.index << 1) + 2] = buffer[2];
                output[(XteaState.index << 1) + 3] = buffer[3];
                XteaState.index += 2;
            }

            return new String(output, 0, length);
        }
    }

    /**
     * These flags, not the arguments, decide which input decodeChars reads; with useReversedB true
     * the byte branch is taken.
     */
    private static boolean useReversedA = true;
    private static boolean useReversedB = true;
    private static int charOffset = 82;
    private static char[] charTable = {};

    /**
     * Reads the selected input backwards, looks each element up in charTable (bytes are shifted up
     * by offset, chars and ints shifted down by it) and subtracts charOffset. The branch that runs
     * must have a non-null input. Any Throwable raised inside is passed on unchanged through
     * rethrow.
     */
    private static String decodeChars(int offset, String chars, int[] codes, String encoded) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] characters = chars != null ? chars.toCharArray() : null;

            synchronized (DecodeState3.LOCK) {
                char[] table = charTable;
                int shift = charOffset;

                char[] decoded;
                if (useReversedB) {
                    decoded = new char[DecodeState3.length = bytes.length];
                    DecodeState3.index = 0;

                    while (DecodeState3.index < DecodeState3.length) {
                        // For a three-byte input, output char 0 comes from bytes[2] and char 2
                        // from bytes[0].
                        decoded[DecodeState3.index] = (char) (table[offset + bytes[DecodeState3.length - 1 - DecodeState3.index]] - shift);
                        DecodeState3.index++;
                    }

                    return new String(decoded);
                } else if (useReversedA) {
                    decoded = new char[DecodeState3.length = characters.length];
                    DecodeState3.index = 0;

                    while (DecodeState3.index < DecodeState3.length) {
                        decoded[DecodeState3.index] = (char) (table[characters[DecodeState3.length - 1 - DecodeState3.index] - offset] - shift);
                        DecodeState3.index++;
                    }

                    return new String(decoded);
                } else {
                    decoded = new char[DecodeState3.length = codes.length];
                    DecodeState3.index = 0;

                    while (DecodeState3.index < DecodeState3.length) {
                        decoded[DecodeState3.index] = (char) (table[codes[DecodeState3.length - 1 - DecodeState3.index] - offset] - shift);
                        DecodeState3.index++;
                    }

                    return new String(decoded);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable, checked or not, propagates
        // without being wrapped.
        throw (T) thrown;
    }

}

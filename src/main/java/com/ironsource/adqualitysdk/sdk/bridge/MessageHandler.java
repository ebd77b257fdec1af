/*
 * Holds one message's text, number, label, suffix and two flags, and lets callers set and read
 * them by name through invoke. invoke switches on the hash code of the name and then confirms the
 * exact name against a string built by one of two static decoders. toJson nests the collected
 * fields under a content key. The static tempCounter and stateCounter are shared by every instance
 * and advanced by almost every accessor, and their parity picks branches, so the order of earlier
 * calls changes which branch a later call takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Message handling.
 */

public class MessageHandler extends FunctionBase implements Invocable {

    // Branch-selecting counters; some branches always throw.
    private static int tempCounter = 0;
    /**
     * Both counters stay in 0..127 because every update is a non-negative sum taken % 128; for
     * example, setText with stateCounter 1 sets tempCounter to (1+77)%128 = 78 and then
     * stateCounter to (78+79)%128 = 29.
     */
    private static int stateCounter = 1;

    /**
     * Round keys for decryptString: cipherKeyA and cipherKeyC mix into each update of the second
     * char of a pair, and cipherKeyD and cipherKeyB mix into each update of the first char.
     */
    private static char cipherKeyA = '\u6b37';
    private static char cipherKeyB = '\u647f';
    private static char cipherKeyC = '\u1379';
    private static char cipherKeyD = '\u5c17';
    /**
     * In decryptChars, offsetA is added to a caller's offset to index the tables, lengthBase is
     * added to a caller's length to get the char count, and offsetB is added to firstChar to give
     * the first output char.
     */
    private static int offsetA = -1478315181;
    private static int lengthBase = 45;
    private static int offsetB = -1872897135;
    /**
     * decryptChars reads from this table whenever the reference is non-null and falls back to
     * shortCipherData only when it is null.
     */
    private static byte[] byteCipherData = {
    };
    private static short[] shortCipherData;

    /**
     * Message text.
     */

    private String text;

    /**
     * Message number. -1 means empty.
     */

    private double number = -1;

    /**
     * Message text label.
     */

    private String label;

    /**
     * Text suffix.
     */

    private String suffix = "";

    /**
     * Flag value.
     */

    private boolean flagValue;

    /**
     * Whether the enabled marker is added to the JSON output.
     */
    private boolean enabled = false;

    /**
     * Stores the text that toJson writes under the TEXT key, then advances both counters from the
     * current stateCounter.
     */
    public final void setText(String text) {
        tempCounter = (stateCounter + 77) % 128;
        this.text = text;
        stateCounter = (tempCounter + 79) % 128;
        if (stateCounter % 2 == 0) {
            Object o = null;
            o.getClass();
        }
    }

    /**
     * invoke returns this result for one of its names; only tempCounter is advanced before the
     * parity test.
     */
    private String getText() {
        tempCounter = (stateCounter + 63) % 128;

        if (tempCounter % 2 == 0) {

            return text;

        } else {
            Object o = null;
            tempCounter = ((Object[]) o).length;
            return text;
        }
    }


    /**
     * Reads stateCounter once, so both tempCounter updates come from the same snapshot, and
     * stateCounter itself is left unchanged.
     */
    private void setSuffix(String aText) {
        int state = stateCounter;
        tempCounter = (state + 21) % 128;
        suffix = aText;
        tempCounter = (state + 97) % 128;

        if (tempCounter % 2 != 0) {
            int[] val = null;
            if (val.length != val.length)
                return;
        }
    }

    /**
     * suffix starts as an empty string, so toDisplayString concatenates "" rather than "null"
     * until setSuffix is called.
     */
    private String getSuffix() {
        String temp;

        stateCounter = (tempCounter + 47) % 128;

        if (stateCounter % 2 == 0) {
            temp = suffix;
            int zero = 36 / 0;
            return temp;
        } else {
            temp = suffix;
            return temp;
        }
    }

    /**
     * The Double is unboxed into the primitive field, so a null argument throws
     * NullPointerException at the assignment; any value above -1 later appears in toJson.
     */
    public final void setNumber(Double aNumber) {
        stateCounter = (tempCounter + 25) % 128;

        number = aNumber;

        tempCounter = (stateCounter + 77) % 128;

        if (tempCounter % 2 != 0) {
            int zero = 40 / 0;
        }
    }

    /**
     * Boxes the stored primitive, so a message whose number was never set reports -1.0.
     */
    private Double getNumber() {
        stateCounter = (tempCounter + 109) % 128;
        Double val = number;
        tempCounter = (stateCounter + 75) % 128;

        if (tempCounter % 2 == 0) {
            return val;
        } else {
            int zero = 66 / 0;
            return val;
        }
    }


    /**
     * Only tempCounter moves here; flagValue decides which branch toDisplayString takes for its
     * last part.
     */
    private void setFlagValue(boolean aValue) {
        int state = stateCounter;

        tempCounter = (state + 79) % 128;
        flagValue = aValue;
        tempCounter = (state + 39) % 128;
    }

    /**
     * enabled only affects toJson, where it adds the ENABLED marker inside non-empty content.
     */
    public final void setEnabled(boolean enable) {
        int state = stateCounter;
        tempCounter = (state + 119) % 128;
        enabled = enable;
        state = stateCounter;
        tempCounter = (state + 47) % 128;
    }

    /**
     * Both tempCounter updates are derived from stateCounter, so reading the flag leaves
     * stateCounter as it was.
     */
    private boolean isEnabled() {
        int state = stateCounter;
        tempCounter = (state + 125) % 128;
        boolean value = enabled;
        state = stateCounter;
        tempCounter = (state + 59) % 128;
        return value;
    }

    /**
     * Besides returning the flag, this advances tempCounter, which toDisplayString relies on
     * before its own parity test.
     */
    private boolean isFlagValue() {
        tempCounter = (stateCounter + 31) % 128;

        if (tempCounter % 2 != 0) {
            Object o = null;
            tempCounter = ((Object[]) o).length;
        }

        return flagValue;
    }

    /**
     * The label is written by toJson under the LABEL key; a null label leaves that key out.
     */
    public final void setLabel(String aLabel) {
        tempCounter = (stateCounter + 63) % 128;
        label = aLabel;
        stateCounter = (tempCounter + 75) % 128;
    }

    /**
     * Advances tempCounter, then recomputes stateCounter from it before returning the stored
     * label.
     */
    private String getLabel() {
        tempCounter = (stateCounter + 67) % 128;

        String val = label;

        stateCounter = (tempCounter + 115) % 128;

        if (stateCounter % 2 != 0) {
            return val;
        }

        int zero = 93 / 0;
        return val;
    }


    /**
     * Builds a string from a decoded prefix, the raw suffix, a decoded middle piece and a final
     * piece whose decoder is chosen by flagValue. The Android calls made with fixed arguments only
     * serve to produce the numeric lengths and keys handed to the decoders.
     */
    private String toDisplayString() {
        tempCounter = (stateCounter + 15) % 128;

        String key = "";
        String valKey;

        if (tempCounter % 2 != 0) {
            isFlagValue();
            // always throws ArithmeticException
            int zero = 12 / 0;
        }

        // Calling isFlagValue advances tempCounter again, so the parity test at the next step sees
        // the counter after that call.
        if (isFlagValue()) {
            stateCounter = (tempCounter + 117) % 128;
            final int shift;
            if (stateCounter % 2 == 0) {
                shift = 110 << (KeyEvent.getMaxKeyCode() - 102);
            } else {
                shift = 10 - (KeyEvent.getMaxKeyCode() >> 16);
            }
            valKey = decryptString(key, shift).intern();
        } else {
            valKey =
                    decryptChars(
                            (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            KeyEvent.keyCodeFromString(key) + 1478315181,
                            KeyEvent.keyCodeFromString(key) + 1872897233,
                            (byte) (KeyEvent.keyCodeFromString(key) + 66),
                            -39 - (ViewConfiguration.getDoubleTapTimeout() >> 16)
                    ).intern();
        }
        // suffix is inserted as stored, without decoding, between the two decoded pieces that come
        // before valKey.
        return decryptString(key, View.resolveSizeAndState(0, 0, 0) + 10).intern() + suffix +
                decryptString(key, 1 - TextUtils.getOffsetBefore(key, 0)).intern() +
                valKey;
    }

    /**
     * Returns an object shaped as {CONTENT: {TEXT, NUMBER?, LABEL, ENABLED?}}, or an empty object
     * when no field was collected.
     */
    public final JSONObject toJson() {

        JSONObject message = new JSONObject();
        JSONObject messageData = new JSONObject();
        try {

            // With org.json, putting a null value removes the key, so a null text or label simply
            // does not appear.
            messageData.put(JsonKeys.TEXT, text);

            // -1 marks an unset number, so 0 is written but -1 is not; NaN also fails this test,
            // while an infinite value passes and makes put throw JSONException, skipping LABEL.
            if (number > -1) {

                tempCounter = (stateCounter + 41) % 128;
                messageData.put(JsonKeys.NUMBER, number);
                if (tempCounter % 2 != 0) {
                    Object o = null;
                    o.getClass();
                }
            }

            messageData.put(JsonKeys.LABEL, label);

            tempCounter = (stateCounter + 59) % 128;

        } catch (JSONException exception) {
            // keep whatever was collected so far
        }

        // If text and label are null and the number is -1 or less, nothing was added and the empty
        // wrapper is returned without CONTENT or ENABLED.
        if (messageData.length() <= 0) {
            return message;
        }

        stateCounter = (tempCounter + 83) % 128;
        try {
            // The marker is added after the emptiness check, so enabled on its own never makes
            // content appear.
            if (enabled) {
                messageData.put(JsonKeys.ENABLED, true);
            }
            message.put(JsonKeys.CONTENT, messageData);
        } catch (JSONException exception) {
            return message;
        }

        return message;
    }

    @Override

    public final Object invoke(String name, List<Object> arguments, CallContext ctx) {
        // Each name maps to one accessor, and argument 0 is pulled out with getArgument using the
        // expected type. Most setter cases fall through to return null, while the setEnabled case
        // returns the new value.
        tempCounter = (stateCounter + 103) % 128;
        int hash = name.hashCode();
        if (tempCounter % 2 != 0) {
            Object o = null;
            o.getClass();
        }

        // The hash code only narrows the choice; each case still compares the full name, so a
        // colliding name that fails equals falls through to null.
        switch (hash) {
            case -303276684: {
                short delta = (short) (-1 - android.os.Process.getGidForName(""));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decryptChars(delta,
                        1478315223 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        1872897238 - Gravity.getAbsoluteGravity(0, 0),
                        (byte) (AndroidCharacter.getMirror('0') - 29),
                        -24 - MotionEvent.axisFromString("")).intern())) {
                    // Depending on counter parity, this single name either stores a number and
                    // returns null or returns the suffix.
                    tempCounter = (stateCounter + 103) % 128;
                    if (tempCounter % 2 != 0) {
                        setNumber(getArgument(arguments, 0, Double.class));
                        return null;
                    }
                    return getSuffix();
                }
                break;
            }
            case 91962794:
                if (name.equals(decryptString("", 13 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    return getLabel();
                }
                break;
            case 701278346: {
                short delta = (short) KeyEvent.normalizeMetaState(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int offset = (complexToFraction > 0.0F ? 1
                        : complexToFraction == 0.0F ? 0 : -1) + 1478315243;
                int firstChar = 1872897251
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                byte mask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 72);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decryptChars(delta, offset, firstChar, mask,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                        - 29).intern())) {
                    // Stores flagValue, which later selects the branch in toDisplayString; the
                    // call returns null.
                    setFlagValue(getArgument(arguments, 0, Boolean.class));
                    tempCounter = (stateCounter + 49) % 128;
                }
                break;
            }
            case 1009851624: {
                short delta = (short) (ViewConfiguration.getEdgeSlop() >> 16);
                int offset = Color.argb(0, 0, 0, 0) + 1478315201;
                int firstChar = TextUtils.indexOf("", '0', 0) + 1872897251;
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decryptChars(delta, offset, firstChar,
                        (byte) (-82 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 23).intern())) {
                    // After storing the suffix, stateCounter is recomputed from tempCounter.
                    setSuffix(getArgument(arguments, 0, String.class));
                    stateCounter = (tempCounter + 119) % 128;
                }
                break;
            }
            case -2010356102:
                if (name.equals(decryptString("",
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 21).intern())) {
                    return toDisplayString();
                }
                break;
            case 1314266045:
                if (name.equals(decryptString("",
                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    // Stores the flag and then reads it back, so the caller gets the value just
                    // set as a Boolean.
                    setEnabled(getArgument(arguments, 0, Boolean.class));
                    return isEnabled();
                }
                break;
            case -1679773410: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decryptChars((short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1478315259,
                        ExpandableListView.getPackedPositionChild(0L) + 1872897251,
                        (byte) (TextUtils.indexOf("", "", 0, 0) + 73),
                        -31 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    // The label is stored only when the recomputed stateCounter is odd; otherwise
                    // the call returns null without changing it.
                    stateCounter = (tempCounter + 103) % 128;
                    if (stateCounter % 2 != 0) {
                        setLabel(getArgument(arguments, 0, String.class));
                    }
                }
                break;
            }
            case 1402845873: {
                short delta = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int offset = 1478315272 - (android.os.Process.myPid() >> 22);
                int firstChar = View.combineMeasuredStates(0, 0) + 1872897238;
                byte mask = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 65);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decryptChars(delta, offset, firstChar, mask,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 35).intern())) {
                    return isEnabled();
                }
                break;
            }
            case 1641431166:
                if (name.equals(decryptString("", Color.rgb(0, 0, 0) + 16777233).intern())) {
                    // Reports the flag set through the Boolean setter case and advances
                    // tempCounter as a side effect.
                    return isFlagValue();
                }
                break;
            case 1006114614:
                if (name.equals(decryptString("",
                        ExpandableListView.getPackedPositionType(0L) + 16).intern())) {
                    // setText is public, so this path and direct callers share the same counter
                    // updates.
                    setText(getArgument(arguments, 0, String.class));
                }
                break;
            case -1457409854: {
                short delta = (short) Color.green(0);
                int offset = 1478315186 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryptChars(delta, offset,
                        1872897238 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 83),
                        -29 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    return getText();
                }
                break;
            }
            case -1033133001:
                if (name.equals(decryptString("", 12 - Color.alpha(0)).intern())) {
                    // A null argument reaches setNumber and fails there when it is unboxed.
                    setNumber(getArgument(arguments, 0, Double.class));
                }
                break;
            case -869156349:
                if (name.equals(decryptString("", ImageFormat.getBitsPerPixel(0) + 7).intern())) {
                    // Returns a fresh JSONObject on each call; later setter calls do not change a
                    // result already returned.
                    return toJson();
                }
                break;
            case 1712841667: {
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decryptString("",
                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12).intern())) {
                    return getNumber();
                }
                break;
            }
        }
        // Reached for unknown names, hash matches whose full name differs, and setter cases that
        // break out of the switch.
        return null;
    }

    // Decrypts pairs of characters with a 16-round TEA-like cipher.
    private static String decryptString(String indata, int len) {
        // Input must be non-null and have an even length, because the loop reads chars in pairs;
        // len must not exceed that length, or the String constructor throws
        // IndexOutOfBoundsException.
        char[] chars = indata != null ? indata.toCharArray() : null;
        // The position is a static field shared by all callers, so the lock keeps concurrent
        // decodes from moving each other's position.
        synchronized (CipherState3.lock) {
            char[] outdata = new char[chars.length];
            CipherState3.position = 0;
            char[] block = new char[2];
            while (CipherState3.position < chars.length) {
                block[0] = chars[CipherState3.position];
                block[1] = chars[CipherState3.position + 1];
                int sum = 58224;
                // sum starts at 58224 and drops by 40503 each round, for example 58224, then
                // 17721, then -22782; compound assignment to char keeps each result modulo 65536.
                for (int rounds = 0; rounds < 16; rounds++) {
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + cipherKeyA) ^ ((block[0] >>> 5) + cipherKeyC);
                    block[0] -= (block[1] + sum) ^ ((block[1] << 4) + cipherKeyD) ^ ((block[1] >>> 5) + cipherKeyB);
                    sum -= 40503;
                }
                outdata[CipherState3.position] = block[0];
                outdata[CipherState3.position + 1] = block[1];
                CipherState3.position += 2;
            }
            // Only the first len decoded chars are kept, so any trailing chars decoded from the
            // last pair are dropped.
            return new String(outdata, 0, len);
        }
    }

    /**
     * Produces count = length + lengthBase chars, for example 16 when length is -29. The first
     * char is firstChar + offsetB, and each next char is the previous one plus ((table value +
     * delta) ^ mask), reading the table backwards. A count of 0 or less returns "".
     */
    private static String decryptChars(short delta, int offset, int firstChar, byte mask, int length) {
        synchronized (DecodeState2.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            int count = length + base;
            // A count of exactly -1, meaning length -46, takes the real count from the table entry
            // at offsetA + offset.
            boolean fromTable = count == -1;
            if (fromTable) {
                byte[] bytes = byteCipherData;
                if (bytes != null) {
                    count = (byte) (bytes[offsetA + offset] + base);
                } else {
                    count = (short) (shortCipherData[offsetA + offset] + base);
                }
            }
            if (count > 0) {
                // count - 1 entries are read, going down from this pointer; when the count came
                // from the table, the start moves up by one so the count entry itself is never
                // read as data.
                DecodeState2.pointer = offset + count - 2 + offsetA + (fromTable ? 1 : 0);
                DecodeState2.key = mask;
                // The char cast wraps the int sum modulo 65536.
                DecodeState2.current = (char) (firstChar + offsetB);
                builder.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                DecodeState2.index = 1;
                while (DecodeState2.index < count) {
                    byte[] bytes = byteCipherData;
                    if (bytes != null) {
                        byte value = bytes[DecodeState2.pointer--];
                        // The sum is narrowed to byte before the XOR, so it is sign-extended again
                        // when combined with the key and added to the previous char.
                        DecodeState2.current = (char) (DecodeState2.previous + ((byte) (value + delta) ^ DecodeState2.key));
                    } else {
                        short value = shortCipherData[DecodeState2.pointer--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((short) (value + delta) ^ DecodeState2.key));
                    }
                    builder.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                    DecodeState2.index++;
                }
            }
            // All DecodeState2 fields are rewritten on each call, so the result depends only on
            // the arguments and the static tables.
            return builder.toString();
        }
    }
}

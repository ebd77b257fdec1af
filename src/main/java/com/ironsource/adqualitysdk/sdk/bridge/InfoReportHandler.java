/*
 * Holds twelve string values and exposes them only through invoke, which maps a method name to a
 * private setter, a getter or a JSON export. invoke first switches on the name's hash code. It
 * then confirms the match with equals against a string rebuilt at run time by decryptString or
 * decryptLookup, and finally dispatches on the chosen action number. Every accessor also advances
 * the static stateCounter and stateIndex pair modulo 128, so that pair is shared by all instances
 * and threads and is updated without any lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only invoke is public; every accessor and toJson is private, so outside code reaches the stored
 * values only by passing a method name to invoke.
 */
public class InfoReportHandler extends FunctionBase implements Invocable {
    /**
     * Fallback source table for decryptString, consulted only when byteTable is null; its entries
     * go through short rather than byte arithmetic.
     */
    private static short[] shortTable;
    // Control-flow state shared by all accessors.
    private static int stateCounter = 0;
    /**
     * Starts at 1 while stateCounter starts at 0. Each accessor reads one of the pair and writes
     * the other, so the values seen by a call depend on the order of all earlier calls.
     */
    private static int stateIndex = 1;
    /**
     * Added to start in decryptString to turn it into a table index; for example, start 1390354880
     * plus this value gives index 7.
     */
    private static int indexBase = -1390354873;
    /**
     * Added to decryptString's count to give the result length. A sum of exactly -1, as with count
     * -19, means the length is read from the table instead.
     */
    private static int lengthBias = 18;
    /**
     * Added to decryptString's seed to produce the first character of the result, which is never
     * read from a table.
     */
    private static int charBase = -229328349;
    /**
     * Primary source table for decryptString; while this reference is non-null, shortTable is
     * never read.
     */
    private static byte[] byteTable = {};
    /**
     * Source characters for decryptLookup, which copies a slice of this array before transforming
     * it, so the array itself is not modified.
     */
    private static char[] charTable = {};

    /**
     * The twelve values are never initialised and stay null until their setter runs. Each is
     * written only by its own setter and read by its getter, and nine of them are also read by
     * toJson.
     */
    private String valueL;
    private String valueM;
    private String valueK;
    private String valueF;
    private String valueG;
    private String valueH;
    private String valueI;
    private String valueB;
    private String valueD;
    private String valueA;
    private String valueC;
    private String valueE;

    /**
     * The field is assigned before the switch, so the new value is stored whichever path the
     * counter parity selects afterwards.
     */
    private void setValueA(String valueA) {
        // stateCounter becomes (stateIndex + 93) mod 128; with stateIndex 1 this gives 94.
        int step = stateIndex + 93;
        stateCounter = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        this.valueA = valueA;
        switch (branch) {
            case 1:
                break;
            default:
                try {
                    ((InfoReportHandler) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        // A second step from the unchanged stateIndex overwrites stateCounter, so only (stateIndex
        // + 43) mod 128 survives the call; with stateIndex 1 that is 44.
        int after = stateIndex + 43;
        stateCounter = after % 128;
        if (after % 2 != 0) {}
    }

    /**
     * Returns the field as it is at the moment of the read; the counter updates before and after
     * it never change the result.
     */
    private String getValueA() {
        int step = stateIndex + 47;
        int state = step % 128;
        stateCounter = state;
        if (step % 2 != 0) {}
        String value = this.valueA;
        // Chains from the first remainder instead of rereading a field. With stateIndex 1, step 48
        // gives state 48, then 131 % 128 = 3 lands in stateIndex.
        state += 83;
        stateIndex = state % 128;
        if (state % 2 == 0) {}
        return value;
    }

    /**
     * Unlike setValueA, this starts from stateCounter and writes stateIndex first, then
     * stateCounter.
     */
    private void setValueB(String valueB) {
        int step = stateCounter + 19;
        int state = step % 128;
        stateIndex = state;
        if (step % 2 == 0) {}
        this.valueB = valueB;
        // With stateCounter 0, step 19 puts 19 in stateIndex, and 19 + 83 = 102 then becomes
        // stateCounter.
        state += 83;
        stateCounter = state % 128;
        if (state % 2 != 0) {}
    }

    /**
     * stateIndex is written twice from the same stateCounter, at +45 and then at +103, so only the
     * later value remains after the call.
     */
    private String getValueB() {
        int step = stateCounter + 45;
        stateIndex = step % 128;
        String value;
        switch (step % 2 == 0 ? 0 : 1) {
            case 0:
                value = this.valueB;
                try {
                    ((InfoReportHandler) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                value = this.valueB;
                break;
        }
        int after = stateCounter + 103;
        stateIndex = after % 128;
        if (after % 2 == 0) {}
        return value;
    }

    /**
     * base keeps the original stateCounter, so both writes to stateIndex start from it. With base
     * 0, stateIndex is first 9 and finally 93.
     */
    private void setValueC(String valueC) {
        int base = stateCounter;
        int step = base + 9;
        stateIndex = step % 128;
        if (step % 2 == 0) {}
        this.valueC = valueC;
        base += 93;
        stateIndex = base % 128;
        switch (base % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Only stateIndex changes here: it becomes (stateCounter + 29) mod 128. stateCounter is read
     * but left as it was.
     */
    private String getValueC() {
        int step = stateCounter + 29;
        stateIndex = step % 128;
        String value;
        switch (step % 2 == 0 ? 1 : 0) {
            case 0:
                value = this.valueC;
                break;
            default:
                value = this.valueC;
                try {
                    int trap = 89 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return value;
    }

    /**
     * Makes a single counter step: stateCounter becomes (stateIndex + 3) mod 128 and stateIndex is
     * left unchanged.
     */
    private void setValueE(String valueE) {
        int step = stateIndex + 3;
        stateCounter = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        this.valueE = valueE;
        switch (branch) {
            case 0:
                try {
                    int trap = 15 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    /**
     * Declared as returning Object, but the value handed back is the String field valueE.
     */
    private Object getValueE() {
        int base = stateIndex;
        int step = base + 67;
        stateCounter = step % 128;
        if (step % 2 != 0) {}
        String value = this.valueE;
        // stateCounter is written twice from the same base, so it ends at (stateIndex + 69) mod
        // 128; the +67 write is replaced.
        base += 69;
        stateCounter = base % 128;
        if (base % 2 != 0) {}
        return value;
    }

    /**
     * As in the other setters, the field is stored before the switch on the chained state's parity
     * runs.
     */
    private void setValueD(String valueD) {
        int step = stateIndex + 23;
        int state = step % 128;
        stateCounter = state;
        if (step % 2 != 0) {}
        this.valueD = valueD;
        // With stateIndex 1, step 24 is stored in stateCounter, and 24 + 19 = 43 becomes
        // stateIndex.
        state += 19;
        stateIndex = state % 128;
        switch (state % 2 == 0 ? 13 : 70) {
            case 13:
                try {
                    ((InfoReportHandler) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    /**
     * Both writes go to stateIndex from the same base, so it ends at (stateCounter + 47) mod 128.
     */
    private String getValueD() {
        int base = stateCounter;
        int step = base + 25;
        stateIndex = step % 128;
        if (step % 2 == 0) {}
        String value = this.valueD;
        base += 47;
        stateIndex = base % 128;
        if (base % 2 == 0) {}
        return value;
    }

    private void setValueF(String valueF) {
        int step = stateIndex + 21;
        int state = step % 128;
        stateCounter = state;
        if (step % 2 != 0) {}
        this.valueF = valueF;
        // With stateIndex 1, stateCounter becomes 22 and stateIndex becomes 22 + 91 = 113.
        state += 91;
        stateIndex = state % 128;
        if (state % 2 == 0) {}
    }

    private String getValueF() {
        int step = stateIndex + 119;
        int state = step % 128;
        stateCounter = state;
        String value;
        switch (step % 2 != 0 ? 0 : 1) {
            case 0:
                value = this.valueF;
                try {
                    int trap = 30 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                value = this.valueF;
                break;
        }
        // With stateIndex 1, step 120 gives state 120; adding 115 gives 235, and 235 % 128 = 107
        // becomes stateIndex.
        state += 115;
        stateIndex = state % 128;
        if (state % 2 == 0) {}
        return value;
    }

    /**
     * Only stateCounter is updated: it becomes (stateIndex + 65) mod 128. The labels 9 and 30
     * stand for an even and an odd step.
     */
    private void setValueG(String valueG) {
        int step = stateIndex + 65;
        stateCounter = step % 128;
        int branch = step % 2 != 0 ? 30 : 9;
        this.valueG = valueG;
        switch (branch) {
            case 9:
                break;
            default:
                try {
                    int trap = 71 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * stateCounter ends at (stateIndex + 9) mod 128; the earlier +5 write is replaced.
     */
    private String getValueG() {
        int base = stateIndex;
        int step = base + 5;
        stateCounter = step % 128;
        if (step % 2 != 0) {}
        String value = this.valueG;
        base += 9;
        stateCounter = base % 128;
        if (base % 2 != 0) {}
        return value;
    }

    /**
     * stateCounter ends at (stateIndex + 17) mod 128; the +77 write before it is replaced.
     */
    private void setValueI(String valueI) {
        int base = stateIndex;
        int step = base + 77;
        stateCounter = step % 128;
        if (step % 2 != 0) {}
        this.valueI = valueI;
        base += 17;
        stateCounter = base % 128;
        if (base % 2 != 0) {}
    }

    /**
     * Makes a single counter write: stateCounter becomes (stateIndex + 111) mod 128, so stateIndex
     * 1 gives 112.
     */
    private String getValueI() {
        int step = stateIndex + 111;
        stateCounter = step % 128;
        String value;
        switch (step % 2 != 0 ? 0 : 1) {
            case 0:
                value = this.valueI;
                try {
                    ((InfoReportHandler) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                value = this.valueI;
                break;
        }
        return value;
    }

    private void setValueH(String valueH) {
        int step = stateIndex + 9;
        int state = step % 128;
        stateCounter = state;
        if (step % 2 != 0) {}
        this.valueH = valueH;
        // With stateIndex 1, stateCounter becomes 10 and stateIndex becomes 10 + 19 = 29.
        state += 19;
        stateIndex = state % 128;
        switch (state % 2 == 0 ? 36 : 71) {
            case 71:
                return;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private String getValueH() {
        int step = stateIndex + 15;
        int state = step % 128;
        stateCounter = state;
        if (step % 2 != 0) {}
        String value = this.valueH;
        // With stateIndex 1, stateCounter becomes 16 and stateIndex becomes 16 + 53 = 69.
        state += 53;
        stateIndex = state % 128;
        if (state % 2 == 0) {}
        return value;
    }

    /**
     * Starts from stateCounter; stateIndex ends at (stateCounter + 73) mod 128, replacing the +79
     * write.
     */
    private void setValueK(String valueK) {
        int base = stateCounter;
        int step = base + 79;
        stateIndex = step % 128;
        if (step % 2 == 0) {}
        this.valueK = valueK;
        base += 73;
        stateIndex = base % 128;
        switch (base % 2 == 0 ? 61 : 85) {
            case 85:
                return;
            default:
                try {
                    int trap = 12 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Makes a single counter write: stateIndex becomes (stateCounter + 45) mod 128.
     */
    private String getValueK() {
        int step = stateCounter + 45;
        stateIndex = step % 128;
        String value;
        switch (step % 2 == 0 ? 48 : 25) {
            case 25:
                value = this.valueK;
                break;
            default:
                value = this.valueK;
                try {
                    ((InfoReportHandler) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return value;
    }

    private void setValueL(String valueL) {
        int step = stateIndex + 87;
        int state = step % 128;
        stateCounter = state;
        if (step % 2 != 0) {}
        this.valueL = valueL;
        // With stateIndex 1, step 88 goes to stateCounter, then 88 + 117 = 205 and 205 % 128 = 77
        // becomes stateIndex.
        state += 117;
        stateIndex = state % 128;
        if (state % 2 == 0) {}
    }

    /**
     * Returns Object holding the String field valueL. stateCounter ends at (stateIndex + 115) mod
     * 128, so stateIndex 1 gives 116.
     */
    private Object getValueL() {
        int base = stateIndex;
        int step = base + 23;
        stateCounter = step % 128;
        if (step % 2 != 0) {}
        String value = this.valueL;
        base += 115;
        stateCounter = base % 128;
        if (base % 2 != 0) {}
        return value;
    }

    private void setValueM(String valueM) {
        int step = stateIndex + 13;
        int state = step % 128;
        stateCounter = state;
        if (step % 2 != 0) {}
        this.valueM = valueM;
        // With stateIndex 1, stateCounter becomes 14 and stateIndex becomes 14 + 25 = 39.
        state += 25;
        stateIndex = state % 128;
        switch (state % 2 == 0 ? 75 : 96) {
            case 96:
                return;
            default:
                try {
                    int trap = 24 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private Object getValueM() {
        int step = stateIndex + 123;
        int state = step % 128;
        stateCounter = state;
        if (step % 2 != 0) {}
        String value = this.valueM;
        // With stateIndex 1, state is 124, and 124 + 47 = 171 then becomes stateIndex as 171 % 128
        // = 43.
        state += 47;
        stateIndex = state % 128;
        switch (state % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    ((InfoReportHandler) null).superHashCode();
                    return value;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return value;
        }
    }

    /**
     * Builds a new JSONObject from nine fields; valueE, valueL and valueM are left out. putOpt
     * skips a null value, so an unset field leaves its key absent rather than mapping it to null.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        // A JSONException ends the remaining puts but is swallowed, so the caller still receives
        // the object with the keys added before the failure.
        try {
            json.putOpt(JsonKeys.VALUE_A, this.valueA);
            json.putOpt(JsonKeys.VALUE_B, this.valueB);
            json.putOpt(JsonKeys.VALUE_C, this.valueC);
            json.putOpt(JsonKeys.VALUE_D, this.valueD);
            json.putOpt(JsonKeys.VALUE_F, this.valueF);
            json.putOpt(JsonKeys.VALUE_G, this.valueG);
            json.putOpt(JsonKeys.VALUE_I, this.valueI);
            json.putOpt(JsonKeys.VALUE_H, this.valueH);
            json.putOpt(JsonKeys.VALUE_K, this.valueK);
        } catch (JSONException unused) {
        }
        // The counters advance only after the object is built, so the JSON content does not depend
        // on them.
        int step = stateCounter + 77;
        stateIndex = step % 128;
        if (step % 2 == 0) {}
        return json;
    }

    /**
     * Resolves the name in two stages, then dispatches. Setter actions return null; getter actions
     * return the stored field; action 24 returns a freshly built JSONObject. A name that matches
     * nothing also ends in null.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.Invocable
    public final Object invoke(String name, List<Object> args, CallContext callContext) {
        // Sentinel meaning no name matched; it falls to the default of the second switch and so to
        // the final return null.
        int action = -1;
        // Different strings can share a hash code, so every case still checks equals before
        // setting action. A name with a matching hash but different text keeps action -1.
        switch (name.hashCode()) {
            case -2118395364:
                // decryptLookup rebuilds the expected name at run time; equals compares contents,
                // so the intern call does not affect the match.
                if (name.equals(decryptLookup("", true, new int[0]).intern())) {
                    int step = stateCounter + 89;
                    stateIndex = step % 128;
                    if (step % 2 == 0) {}
                    action = 7;
                }
                break;
            case -2061646392: {
                // Each decryptString argument is a constant adjusted by a platform call's result,
                // its sign or a shifted value. The sign forms of the pattern (x < 0 ? -1 : x == 0
                // ? 0 : 1) can only contribute -1, 0 or 1.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decryptString(
                        (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                        1390354991 - View.resolveSize(0, 0),
                        TextUtils.lastIndexOf("", '0', 0) + 229328465,
                        (byte) ExpandableListView.getPackedPositionType(0L),
                        -19 - KeyEvent.keyCodeFromString("")).intern())) {
                    int step = stateIndex + 49;
                    stateCounter = step % 128;
                    // The parity of the advanced counter chooses the action number; an even step
                    // gives 12, which calls setValueG below.
                    action = step % 2 != 0 ? 121 : 12;
                }
                break;
            }
            case -1670022962:
                if (name.equals(decryptLookup("", true, new int[0]).intern())) {
                    action = 20;
                }
                break;
            case -1616003519: {
                short salt = (short) Color.alpha(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryptString(salt,
                        1390354901 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 229328452,
                        (byte) (ViewConfiguration.getScrollBarSize() >> 8),
                        Gravity.getAbsoluteGravity(0, 0) - 19).intern())) {
                    int step = stateCounter + 25;
                    stateIndex = step % 128;
                    if (step % 2 == 0) {}
                    action = 3;
                }
                break;
            }
            case -1585083924: {
                float maxVolume = AudioTrack.getMaxVolume();
                // The sign of maxVolume, as 1, 0 or -1, is subtracted from 1 and the result is
                // cast to short for the salt.
                short salt = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                int start = TextUtils.indexOf("", "", 0) + 1390354913;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryptString(salt, start,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 229328464,
                        (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        View.resolveSizeAndState(0, 0, 0) - 19).intern())) {
                    action = 4;
                }
                break;
            }
            case -1581443134:
                if (name.equals(decryptLookup("", true, new int[0]).intern())) {
                    action = 21;
                }
                break;
            case -1448564938:
                if (name.equals(decryptLookup("", false, new int[0]).intern())) {
                    action = 19;
                }
                break;
            case -1295434132:
                if (name.equals(decryptLookup("", false, new int[0]).intern())) {
                    action = 22;
                }
                break;
            case -1207642840: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decryptString(
                        (short) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                        1390354943 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        229328464 - View.MeasureSpec.getMode(0),
                        (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        -19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    action = 6;
                }
                break;
            }
            case -1027873480:
                if (name.equals(decryptString((short) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1390354971,
                        TextUtils.indexOf("", '0') + 229328465, (byte) Color.alpha(0),
                        -19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    int step = stateIndex + 31;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {}
                    action = 10;
                }
                break;
            case -869156349:
                if (name.equals(decryptString((short) (ViewConfiguration.getWindowTouchSlop() >> 8),
                        ImageFormat.getBitsPerPixel(0) + 1390355038, View.resolveSizeAndState(0, 0, 0) + 229328465,
                        (byte) TextUtils.getCapsMode("", 0, 0), Color.alpha(0) - 19).intern())) {
                    int step = stateCounter + 121;
                    stateIndex = step % 128;
                    if (step % 2 == 0) {}
                    action = 24;
                }
                break;
            case -841872307:
                if (name.equals(decryptString((short) View.MeasureSpec.getMode(0),
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1390354887,
                        229328464 - KeyEvent.keyCodeFromString(""),
                        (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        TextUtils.getOffsetAfter("", 0) - 19).intern())) {
                    action = 2;
                }
                break;
            case -587837303:
                if (name.equals(decryptLookup("", false, new int[0]).intern())) {
                    action = 16;
                }
                break;
            case -75693804: {
                short salt = (short) (TextUtils.indexOf("", '0', 0) + 1);
                int start = 1390354880 - (ViewConfiguration.getEdgeSlop() >> 16);
                int seed = 229328451 - TextUtils.indexOf("", '0', 0, 0);
                // The timeout's sign is folded into the key as 1 minus -1, 0 or 1, then cast to
                // byte.
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decryptString(salt, start, seed,
                        (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                        -19 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    int step = stateIndex + 119;
                    stateCounter = step % 128;
                    // An odd step gives action 0, which calls setValueA, and an even step gives 1,
                    // which calls getValueA, so the same name can reach either one depending on
                    // the shared counter.
                    action = step % 2 != 0 ? 0 : 1;
                }
                break;
            }
            case 476302072: {
                short salt = (short) Color.alpha(0);
                int start = TextUtils.lastIndexOf("", '0') + 1390355024;
                int seed = Color.green(0) + 229328452;
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decryptString(salt, start, seed,
                        (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        -19 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    action = 23;
                }
                break;
            }
            case 684328276: {
                short salt = (short) Color.green(0);
                int start = TextUtils.lastIndexOf("", '0', 0) + 1390355004;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int seed = 229328453 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                byte key = (byte) View.combineMeasuredStates(0, 0);
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decryptString(salt, start, seed, key,
                        -19 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                    int step = stateIndex + 25;
                    stateCounter = step % 128;
                    // The parity of the counter decides between action 8, which calls setValueD,
                    // and action 13, which calls getValueG.
                    action = step % 2 != 0 ? 8 : 13;
                }
                break;
            }
            case 1014959530:
                if (name.equals(decryptLookup("", true, new int[0]).intern())) {
                    action = 18;
                }
                break;
            case 1076166944:
                if (name.equals(decryptLookup("", true, new int[0]).intern())) {
                    action = 9;
                }
                break;
            case 1243605525:
                if (name.equals(decryptLookup("", false, new int[0]).intern())) {
                    action = 17;
                }
                break;
            case 1330288580: {
                short salt = (short) (ViewConfiguration.getEdgeSlop() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decryptString(salt,
                        1390354982 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        229328451 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (byte) (-1 - TextUtils.lastIndexOf("", '0')),
                        -19 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    action = 11;
                }
                break;
            }
            case 1390601082:
                if (name.equals(decryptLookup("", true, new int[0]).intern())) {
                    int step = stateCounter + 117;
                    stateIndex = step % 128;
                    if (step % 2 == 0) {}
                    action = 14;
                }
                break;
            case 1799130848: {
                short salt = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int start = 1390354929 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int seed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 229328452;
                float complexToFloat = TypedValue.complexToFloat(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decryptString(salt, start, seed,
                        (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        -18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                        .intern())) {
                    action = 5;
                }
                break;
            }
            case 1850298156: {
                short salt = (short) View.MeasureSpec.getSize(0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int start = 1390354957 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int seed = (ViewConfiguration.getScrollBarSize() >> 8) + 229328464;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryptString(salt, start, seed,
                        (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        TextUtils.lastIndexOf("", '0', 0, 0) - 18).intern())) {
                    int step = stateIndex + 15;
                    stateCounter = step % 128;
                    action = step % 2 != 0 ? 43 : 8;
                }
                break;
            }
            case 1951713542: {
                short salt = (short) (TextUtils.indexOf("", '0', 0) + 1);
                float maxVolume = AudioTrack.getMaxVolume();
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decryptString(salt,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1390355014,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 229328452,
                        (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                        View.resolveSize(0, 0) - 19).intern())) {
                    int step = stateIndex + 87;
                    stateCounter = step % 128;
                    if (step % 2 != 0) {}
                    action = 15;
                }
                break;
            }
            case 1984415776: {
                short salt = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int start = TextUtils.indexOf("", '0', 0) + 1390354874;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decryptString(salt, start,
                        229328465 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 19).intern())) {
                    action = 0;
                }
                break;
            }
            default:
                break;
        }
        // Even actions 0 to 22 call a setter with argument 0 as a String. Odd actions 1 to 23
        // return a getter's value, and 24 returns toJson(). Setter cases break and reach the
        // trailing return null.
        switch (action) {
            case 0:
                // Whatever getArgument returns for position 0 is stored unchanged by the setter,
                // with no further check.
                setValueA(getArgument(args, 0, String.class));
                break;
            case 1:
                return getValueA();
            case 2:
                setValueC(getArgument(args, 0, String.class));
                break;
            case 3:
                return getValueC();
            case 4:
                setValueE(getArgument(args, 0, String.class));
                break;
            case 5:
                return getValueE();
            case 6:
                setValueB(getArgument(args, 0, String.class));
                break;
            case 7:
                return getValueB();
            case 8:
                setValueD(getArgument(args, 0, String.class));
                break;
            case 9:
                return getValueD();
            case 10:
                setValueF(getArgument(args, 0, String.class));
                break;
            case 11:
                return getValueF();
            case 12:
                setValueG(getArgument(args, 0, String.class));
                break;
            case 13:
                return getValueG();
            case 14:
                setValueI(getArgument(args, 0, String.class));
                break;
            case 15:
                return getValueI();
            case 16:
                setValueH(getArgument(args, 0, String.class));
                break;
            case 17:
                return getValueH();
            case 18:
                setValueK(getArgument(args, 0, String.class));
                break;
            case 19:
                return getValueK();
            case 20:
                setValueL(getArgument(args, 0, String.class));
                break;
            case 21:
                return getValueL();
            case 22:
                setValueM(getArgument(args, 0, String.class));
                break;
            case 23:
                return getValueM();
            case 24:
                // Each call builds a new object, so later changes to the fields do not show up in
                // JSON returned earlier.
                return toJson();
            default:
                break;
        }
        // Reached after every setter and for unmatched names, so the result alone does not tell
        // these cases apart.
        return null;
    }

    // Decodes an obfuscated string from the byte (or short) table.
    private static String decryptString(short salt, int start, int seed, byte key, int count) {
        StringBuilder sb;
        // DecodeState2's static fields act as scratch registers for the loop, so the whole decode
        // holds DecodeState2.lock to keep concurrent callers from interleaving them.
        synchronized (DecodeState2.lock) {
            sb = new StringBuilder();
            int bias = lengthBias;
            // For example, count -19 with bias 18 gives -1, which selects the length stored in the
            // table.
            int length = count + bias;
            boolean fromTable = length == -1;
            if (fromTable) {
                if (byteTable != null) {
                    // The stored length sits at indexBase + start, and the sum is truncated to
                    // byte or short width, so a stored length can wrap.
                    length = (byte) (byteTable[indexBase + start] + bias);
                } else {
                    length = (short) (shortTable[indexBase + start] + bias);
                }
            }
            // A length of zero or less skips everything and returns the empty builder's string.
            if (length > 0) {
                // The walk starts at the last entry of the run and moves backwards, with one extra
                // step when the length byte precedes the data. With offset 7, length 4 and a
                // stored length, index starts at 10 and reads 10, 9 and 8.
                DecodeState2.index = start + length - 2 + indexBase + (fromTable ? 1 : 0);
                DecodeState2.key = key;
                // The first character comes only from seed + charBase, so a length of 1 reads no
                // data entries at all.
                DecodeState2.current = (char) (seed + charBase);
                sb.append(DecodeState2.current);
                DecodeState2.previous = DecodeState2.current;
                // Each later character is the previous one plus (entry + salt) XOR key, so every
                // character depends on all the ones before it, and a change in one entry shifts
                // every later character.
                for (DecodeState2.position = 1; DecodeState2.position < length; DecodeState2.position++) {
                    if (byteTable != null) {
                        byte entry = byteTable[DecodeState2.index--];
                        // entry + salt is cast back to byte before the XOR, wrapping into
                        // -128..127; the char cast then wraps the running total to 16 bits.
                        DecodeState2.current = (char) (DecodeState2.previous + ((byte) (entry + salt) ^ DecodeState2.key));
                    } else {
                        short entry = shortTable[DecodeState2.index--];
                        DecodeState2.current = (char) (DecodeState2.previous + ((short) (entry + salt) ^ DecodeState2.key));
                    }
                    sb.append(DecodeState2.current);
                    DecodeState2.previous = DecodeState2.current;
                }
            }
        }
        return sb.toString();
    }

    // Decodes an obfuscated string from the char table.
    private static String decryptLookup(String str, boolean reverse, int[] iArr) {
        // Any failure, including a checked exception from getBytes, propagates as the original
        // Throwable through rethrowUnchecked rather than being wrapped.
        try {
            // A null str skips the unpacking stage; otherwise each byte at a given position flags
            // whether the char at that position gets an extra 1.
            byte[] bytes = str != null ? str.getBytes("") : null;
            // BytesState.index is a shared static loop counter, so all stages run under
            // BytesState.lock.
            synchronized (BytesState.lock) {
                // iArr holds offset, length, shift and rotation in that order. It needs at least
                // four elements, offset + length must lie within charTable, and rotation must not
                // exceed length.
                int offset = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] table = charTable;
                char[] decoded = new char[length];
                // Working on a copy leaves charTable untouched by the in-place steps below.
                System.arraycopy(table, offset, decoded, 0, length);
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    BytesState.index = 0;
                    char previous = '\0';
                    while (BytesState.index < length) {
                        // Each output char is twice the table char, plus 1 when its flag byte is
                        // 1, minus the previous output char. For example, table chars 50 and 60
                        // with flags 1 and 0 give 101, then 120 - 101 = 19.
                        if (bytes[BytesState.index] == 1) {
                            unpacked[BytesState.index] = (char) ((decoded[BytesState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[BytesState.index] = (char) ((decoded[BytesState.index] << 1) - previous);
                        }
                        previous = unpacked[BytesState.index];
                        BytesState.index++;
                    }
                    decoded = unpacked;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                // cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - rotation, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, length - rotation);
                }

                // Reversal runs after rotation and the two do not commute: cdeab from the rotation
                // example becomes baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    BytesState.index = 0;
                    while (BytesState.index < length) {
                        reversed[BytesState.index] = decoded[(length - BytesState.index) - 1];
                        BytesState.index++;
                    }
                    decoded = reversed;
                }
                // Subtracts shift, read again from iArr[2], from every char; a shift of zero or
                // less leaves the chars as they are.
                if (shift > 0) {
                    BytesState.index = 0;
                    while (BytesState.index < length) {
                        decoded[BytesState.index] = (char) (decoded[BytesState.index] - iArr[2]);
                        BytesState.index++;
                    }
                }
                return new String(decoded);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Because T is erased, the cast is unchecked at run time, so the original Throwable propagates
     * whether it is checked or not. The RuntimeException return type only lets callers write throw
     * in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes the superclass hashCode, as inherited from FunctionBase, to the accessors of this
     * class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

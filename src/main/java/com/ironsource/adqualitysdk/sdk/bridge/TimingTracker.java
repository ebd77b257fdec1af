package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class TimingTracker {

    private long uptime;
    private long uptimeOffset;
    private long elapsedRealtime;
    private long elapsedOffset;
    private Boolean isActive = null;
    private int sessionId;

    static long getUptime(TimingTracker tracker) {
        int step = sCursor;
        int next = step + 63;
        sSlot = next % 128;
        long value = tracker.uptime;
        if (next % 2 != 0) {
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        step += 5;
        sSlot = step % 128;
        if (step % 2 != 0) {
            // always throws a NullPointerException
            ((TimingTracker) null).superHashCode();
        }
        return value;
    }

    static long getElapsedRealtime(TimingTracker tracker) {
        int next = sCursor + 81;
        int slot = next % 128;
        sSlot = slot;
        long value = tracker.elapsedRealtime;
        slot += 79;
        sCursor = slot % 128;
        return value;
    }

    static long setUptimeOffset(TimingTracker tracker, long value) {
        int step = sCursor;
        int next = step + 57;
        sSlot = next % 128;
        tracker.uptimeOffset = value;
        step += 59;
        sSlot = step % 128;
        if (step % 2 != 0) {
            // always throws an ArithmeticException
            int quotient = 72 / 0;
        }
        return value;
    }

    static long setUptime(TimingTracker tracker, long value) {
        int step = sCursor;
        int next = step + 107;
        sSlot = next % 128;
        tracker.uptime = value;
        step += 99;
        sSlot = step % 128;
        if (step % 2 != 0) {
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return value;
    }

    static long setElapsedRealtime(TimingTracker tracker, long value) {
        int step = sCursor;
        int next = step + 69;
        sSlot = next % 128;
        tracker.elapsedRealtime = value;
        if (next % 2 != 0) {
            // always throws an ArithmeticException
            int quotient = 39 / 0;
        }
        step += 103;
        sSlot = step % 128;
        return value;
    }

    static Boolean setActive(TimingTracker tracker, Boolean value) {
        int next = sSlot + 25;
        sCursor = next % 128;
        tracker.isActive = value;
        if (next % 2 == 0) {
            // always throws an ArithmeticException
            int quotient = 18 / 0;
        }
        return value;
    }

    static long setElapsedOffset(TimingTracker tracker, long value) {
        int next = sSlot + 79;
        sCursor = next % 128;
        tracker.elapsedOffset = value;
        if (next % 2 == 0) {
            // always throws an ArithmeticException
            int quotient = 86 / 0;
        }
        return value;
    }

    TimingTracker(int sessionId) {
        this.sessionId = sessionId;
        final TimingTracker timingTracker = this;
        AdConfigManager.getInstance().addTickListener(new TickListener() {
            private static int sTickSlot = 0;
            private static int sTickCursor = 1;
            private static long sTickKey = -6932091374861196322L;

            @Override
            public final void onTick() {
                int step = sTickCursor + 113;
                sTickSlot = step % 128;
                TimeSample timeSample = AdConfigManager.getInstance().getTimeSample();
                long timestamp = timeSample.getTime();
                if (timestamp == 0L) {
                    int next = sTickCursor + 1;
                    sTickSlot = next % 128;
                    setActive(timingTracker, Boolean.FALSE);
                    timestamp = timeSample.getElapsed();
                    ErrorReporter.report(decodeMessage("", View.MeasureSpec.getSize(0)).intern(),
                            decodeMessage("", TextUtils.indexOf("", '0', 0) + 1).intern(), null, false);
                } else {
                    setActive(timingTracker, Boolean.TRUE);
                    int next = sTickCursor + 65;
                    sTickSlot = next % 128;
                }
                setUptime(timingTracker, timeSample.getDuration());
                setElapsedRealtime(timingTracker, timeSample.getElapsed());
                setUptimeOffset(timingTracker, timestamp - getUptime(timingTracker));
                setElapsedOffset(timingTracker, timestamp - getElapsedRealtime(timingTracker));
            }

            private static String decodeMessage(String input, int offset) {
                char[] chars = input != null ? input.toCharArray() : null;
                String result;
                synchronized (StringCipherState.lock) {
                    char[] decoded = StringCipherState.prepare(sTickKey, chars, offset);
                    StringCipherState.index = 4;
                    while (StringCipherState.index < decoded.length) {
                        StringCipherState.position = StringCipherState.index - 4;
                        decoded[StringCipherState.index] = (char) (decoded[StringCipherState.index]
                                ^ decoded[StringCipherState.index % 4] ^ StringCipherState.position * sTickKey);
                        StringCipherState.index++;
                    }
                    result = new String(decoded, 4, decoded.length - 4);
                }
                return result;
            }
        });
    }

    final boolean putTimings(JSONObject json) {
        int step = sCursor + 125;
        sSlot = step % 128;
        if (step % 2 != 0) {
            boolean hasKeys = hasTimingKeys(json);
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
            if (hasKeys) {
                return false;
            }
        } else if (hasTimingKeys(json)) {
            return false;
        }
        if (this.isActive != null) {
            try {
                putPrimaryTiming(json);
            } catch (Exception ex) {
                String tag = decodeKey((ViewConfiguration.getJumpTapTimeout() >> 16) + 21,
                        (byte) (52 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "").intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                ErrorReporter.report(tag,
                        decryptName((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                "", "\0\0\0\0", TextUtils.lastIndexOf("", '0', 0, 0) + 1679838077, "").intern(),
                        ex, false);
                return false;
            }
            int next = sCursor + 81;
            sSlot = next % 128;
            return true;
        }
        return false;
    }

    private void putPrimaryTiming(JSONObject json) {
        long timestamp;
        boolean isSecondTiming;
        try {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            String sessionKey = decodeKey((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 4,
                    (byte) ((android.os.Process.myPid() >> 22) + 66), "").intern();
            boolean useUptimeOffset;
            if (json.optInt(sessionKey, 1) == this.sessionId) {
                useUptimeOffset = true;
            } else {
                int step = sCursor + 81;
                sSlot = step % 128;
                if (step % 2 == 0) {
                    useUptimeOffset = isDrifting(json);
                } else {
                    boolean isDrifting = isDrifting(json);
                    // always throws a NullPointerException
                    ((TimingTracker) null).superHashCode();
                    useUptimeOffset = isDrifting;
                }
            }
            if (useUptimeOffset) {
                timestamp = json.optLong(decodeKey(2 - ExpandableListView.getPackedPositionType(0L),
                        (byte) (97 - (byte) KeyEvent.getModifierMetaStateMask()), "").intern()) + this.uptimeOffset;
                int keyLength = 3 - Color.blue(0);
                float length = PointF.length(0.0F, 0.0F);
                json.put(decodeKey(keyLength, (byte) (103 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), "")
                        .intern(), this.uptimeOffset);
                isSecondTiming = true;
            } else {
                long uptimeMillis = SystemClock.uptimeMillis();
                float minVolume = AudioTrack.getMinVolume();
                timestamp = json.optLong(decodeKey(4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 66), "").intern()) + this.elapsedOffset;
                json.put(decodeKey(TextUtils.getOffsetAfter("", 0) + 3,
                        (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 71), "").intern(), this.elapsedOffset);
                int next = sCursor + 91;
                sSlot = next % 128;
                isSecondTiming = false;
            }
            json.put(JsonKeys.TIMESTAMP, timestamp);
            if (!this.isActive.booleanValue()) {
                json.put(decodeKey(Color.rgb(0, 0, 0) + 16777219,
                        (byte) (104 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "").intern(), false);
                int next = sSlot + 3;
                sCursor = next % 128;
            }
            putSample(json, isSecondTiming);
            putSecondaryTiming(json, isSecondTiming);
        } catch (JSONException e) {
            return;
        }
    }

    // true when the object already carries one of the timing keys
    private static boolean hasTimingKeys(JSONObject json) {
        int step = sSlot + 117;
        sCursor = step % 128;
        int keyLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (json.has(decodeKey(keyLength,
                (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 103), "").intern())) {
            return true;
        }
        int next = sCursor + 89;
        sSlot = next % 128;
        if (next % 2 != 0) {
            return json.has(decodeKey(View.resolveSize(0, 1) * 5,
                    (byte) (62 - TextUtils.indexOf("", '0', 0)), "").intern());
        }
        return json.has(decodeKey(3 - View.resolveSize(0, 0),
                (byte) (TextUtils.indexOf("", '0', 0) + 71), "").intern());
    }

    private void putSample(JSONObject json, boolean isSecondTiming) {
        int step = sSlot + 111;
        sCursor = step % 128;
        long value;
        char charAt = (char) (7497 - TextUtils.lastIndexOf("", '0'));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        if (json.has(decryptName(charAt, "", "\0\0\0\0",
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 767672022, "").intern())) {
            if (isSecondTiming) {
                int next = sCursor + 53;
                sSlot = next % 128;
                if (next % 2 == 0) {
                    value = json.optLong(decryptName((char) (TextUtils.indexOf("", '0') + 57793), "", "\0\0\0\0",
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 73742770, "").intern()) + this.uptimeOffset;
                } else {
                    value = json.optLong(decryptName((char) (57793 >> TextUtils.indexOf("", '\u0016')), "", "\0\0\0\0",
                            73742770 - (ViewConfiguration.getPressedStateDuration() << 123), "").intern()) & this.uptimeOffset;
                }
            } else {
                char keySeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 7499);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                value = json.optLong(decryptName(keySeed, "", "\0\0\0\0",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 767672024, "").intern()) + this.elapsedOffset;
                int next = sSlot + 81;
                sCursor = next % 128;
            }
            try {
                json.put(decryptName((char) (TextUtils.indexOf("", "", 0) + 7498), "", "\0\0\0\0",
                        -767672023 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "").intern(), value);
            } catch (JSONException e) {
                return;
            }
        }
    }

    private void putSecondaryTiming(JSONObject json, boolean isSecondTiming) {
        JSONObject nested = json.optJSONObject(decodeKey(9 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (byte) (74 - TextUtils.indexOf("", "", 0)), "").intern());
        if (nested == null) {
            return;
        }
        int step = sSlot + 93;
        sCursor = step % 128;
        if (step % 2 == 0) {
            // always throws an ArithmeticException
            int quotient = 1 / 0;
        }
        Long value = null;
        if (isSecondTiming) {
            long stored = nested.optLong(decryptName((char) (59629 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                    "", "\0\0\0\0", -1377500540 - TextUtils.indexOf("", "", 0, 0), "").intern());
            if (stored > 0L) {
                int next = sCursor + 79;
                sSlot = next % 128;
                value = stored + this.uptimeOffset;
            }
        } else {
            char keySeed = (char) (19509 - Color.argb(0, 0, 0, 0));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long stored = nested.optLong(decryptName(keySeed, "", "\0\0\0\0",
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 234345903, "").intern());
            if (stored > 0L) {
                int next = sSlot + 33;
                sCursor = next % 128;
                value = stored + this.elapsedOffset;
            }
        }
        if (value == null) {
            return;
        }
        int next = sSlot + 45;
        sCursor = next % 128;
        try {
            float complexToFloat = TypedValue.complexToFloat(0);
            nested.put(decryptName((char) (19509 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)), "",
                    "\0\0\0\0", -234345903 - (byte) KeyEvent.getModifierMetaStateMask(), "").intern(), value);
        } catch (JSONException e) {
            // the nested object is left unchanged
        }
    }

    // true when the recorded offset differs from the object's own offset by at most 10
    private boolean isDrifting(JSONObject json) {
        int step = sCursor + 7;
        sSlot = step % 128;
        if (Math.abs(this.elapsedRealtime - this.uptime - (json.optLong(decodeKey(View.getDefaultSize(0, 0) + 3,
                (byte) (ImageFormat.getBitsPerPixel(0) + 67), "").intern())
                - json.optLong(decodeKey(1 - ExpandableListView.getPackedPositionChild(0L),
                (byte) (97 - TextUtils.lastIndexOf("", '0', 0, 0)), "").intern()))) <= 10L) {
            int next = sCursor + 27;
            sSlot = next % 128;
            if (next % 2 != 0) {
                // always throws an ArithmeticException
                int quotient = 34 / 0;
            }
            return true;
        }
        return false;
    }

    private static int sSlot = 0;
    private static int sCursor = 1;
    private static char sKeyChar = '\u0005';

    private static char[] sKeyChars = {};
    private static long sKeyLong = 0L;
    private static int sKeyInt = 0;
    private static char sKeyMask = '\u71b4';

    private static String decodeKey(int n, byte keyByte, String input) {
        char[] mCharData = input != null ? input.toCharArray() : null;
        synchronized (CharTables.lock) {
            char[] mChars = sKeyChars;
            char mType = sKeyChar;
            char[] cChars = new char[n];
            if (n % 2 != 0) {
                int index = n-1;
                int i = index;
                cChars[index] = (char)(mCharData[i] - keyByte);
                n = i;
            }
            if (n > 1) {
                CharTables.index = 0;
                while (CharTables.index < n) {
                    CharTables.charA = mCharData[CharTables.index];
                    CharTables.charB = mCharData[CharTables.index + 1];
                    if (CharTables.charA == CharTables.charB) {
                        cChars[CharTables.index] = (char)(CharTables.charA - keyByte);
                        cChars[CharTables.index + 1] = (char)(CharTables.charB - keyByte);
                    } else {
                        CharTables.rowA = CharTables.charA / mType;
                        CharTables.colA = CharTables.charA % mType;
                        CharTables.rowB = CharTables.charB / mType;
                        CharTables.colB = CharTables.charB % mType;
                        if (CharTables.colA == CharTables.colB) {
                            CharTables.rowA = (CharTables.rowA + mType - 1) % mType;
                            CharTables.rowB = (CharTables.rowB + mType - 1) % mType;
                            int idxA = CharTables.rowA * mType + CharTables.colA;
                            int idxB = CharTables.rowB * mType + CharTables.colB;
                            cChars[CharTables.index] = mChars[idxA];
                            cChars[CharTables.index + 1] = mChars[idxB];
                        } else if (CharTables.rowA == CharTables.rowB) {
                            CharTables.colA = (CharTables.colA + mType - 1) % mType;
                            CharTables.colB = (CharTables.colB + mType - 1) % mType;
                            int idxA = CharTables.rowA * mType + CharTables.colA;
                            int idxB = CharTables.rowB * mType + CharTables.colB;
                            cChars[CharTables.index] = mChars[idxA];
                            cChars[CharTables.index + 1] = mChars[idxB];
                        } else {
                            int idxA = CharTables.rowA * mType + CharTables.colB;
                            int idxB = CharTables.rowB * mType + CharTables.colA;
                            cChars[CharTables.index] = mChars[idxA];
                            cChars[CharTables.index + 1] = mChars[idxB];
                        }
                    }
                    CharTables.index += 2;
                }
            }
            return new String(cChars);
        }
    }

    private static String decryptName(char seed, String input, String state, int shift, String key)
    {
        char[] keyChars = (key != null ? key.toCharArray() : null);
        char[] stateChars = (state != null ? state.toCharArray() : null);
        char[] inputChars = (input != null ? input.toCharArray() : null);
        String result;
        synchronized (CipherState2.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char)(seed ^ keyCopy[0]);
            stateCopy[2] += (char) shift;
            int len = inputChars.length;
            char[] output = new char[len];
            CipherState2.index = 0;
            while (CipherState2.index < len) {
                int fstPos = (CipherState2.index + 2) % 4;
                int sndPos = (CipherState2.index + 3) % 4;
                CipherState2.last = (char)((keyCopy[CipherState2.index % 4] * 32718 + stateCopy[fstPos]) % 65535);
                stateCopy[sndPos] = (char)((keyCopy[sndPos] * 32718 + stateCopy[fstPos]) / 65535);
                keyCopy[sndPos] = CipherState2.last;
                output[CipherState2.index] = (char)(keyCopy[sndPos] ^ inputChars[CipherState2.index] ^ sKeyLong ^ sKeyInt ^ sKeyMask);
                CipherState2.index = CipherState2.index + 1;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

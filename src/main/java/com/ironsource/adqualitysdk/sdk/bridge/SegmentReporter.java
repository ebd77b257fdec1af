/*
 * Turns an ISAdQualitySegment into a JSONObject and hands it, with a decoded key string, to the
 * wrapped AdReportBuilder. The JSON starts from the segment's custom data, and each standard field
 * is added only when it differs from its unset marker: empty text, -1, -1.0, null or 0. Every key
 * is decoded at call time and interned, with its length computed from platform calls. Static
 * counters kept in 0..127 are advanced along the way, and their parity also picks between two key
 * lengths for the gender and creation-date entries.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {

    /**
     * Receives every built segment; it is set once in the constructor and never replaced.
     */
    private final AdReportBuilder reporter;

    public SegmentReporter(AdReportBuilder reporter) {
        this.reporter = reporter;
    }

    public final void sendSegment(ISAdQualitySegment segment) {
        int m = counterA + 95;
        counterB = m % 128;
        reporter.send(decryptString("", 11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), toJson(segment));
        int n2 = counterA + 69;
        counterB = n2 % 128;
    }

    private static JSONObject toJson(ISAdQualitySegment segment) {
        // Seeding from getCustomData puts the custom entries in first, so a standard field added
        // below under the same key overwrites the custom value.
        JSONObject json = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                int i5 = counterA + 109;
                counterB = i5 % 128;
                json.put(decryptString("", 3 - TextUtils.indexOf("", '0')).intern(), segment.getName());
            }
            // The switch has a case only for 26, which the expression yields when age is not -1;
            // otherwise '1' matches nothing and age is left out.
            switch (segment.getAge() != -1 ? (char) 26 : '1') {
                case 26:
                    json.put(decryptString("", 4 - Drawable.resolveOpacity(0, 0)).intern(), segment.getAge());
                    break;
            }
            switch (!TextUtils.isEmpty(segment.getGender()) ? '^' : '_') {
                case '^':
                    int m2 = counterA + 91;
                    counterB = m2 % 128;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Collapses the timeout to -1, 0 or 1, so the key length is sign + 2 when the
                    // counter value is even and 5 - sign when it is odd.
                    int sign = zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1;
                    String key;
                    if (m2 % 2 == 0) {
                        key = decryptString("", sign + 2).intern();
                    } else {
                        key = decryptString("", 5 - sign).intern();
                    }
                    json.put(key, segment.getGender());
                    break;
            }
            if (segment.getLevel() != -1) {
                // Color.red(0) is 0, so the key length passed here is 4.
                json.put(decryptString("", 4 - Color.red(0)).intern(), segment.getLevel());
            }
            if (segment.getIsPaying() != null) {
                // The entry is written only when getIsPaying is non-null, and the value stored is
                // what its get() returns, so an unset flag leaves the key out rather than writing
                // false.
                json.put(decryptString("", TextUtils.indexOf("", "", 0) + 4).intern(), segment.getIsPaying().get());
            }
            if (segment.getInAppPurchasesTotal() != -1.0d) {
                // For thread priorities from -20 to 19, adding 20 and shifting right by 6 gives 0,
                // so the key length is 5.
                int keyLength = 5 - ((Process.getThreadPriority(0) + 20) >> 6);
                json.put(decryptString("", keyLength).intern(), segment.getInAppPurchasesTotal());
            }
            // '?' is the only case, so no break is needed; a zero creation date yields '3' and
            // skips the entry.
            switch (segment.getUserCreationDate() != 0 ? '?' : '3') {
                case '?':
                    int m7 = counterA + 105;
                    counterB = m7 % 128;
                    if (m7 % 2 == 0) {
                        json.put(decryptString("", 2 % (Process.myTid() * 54)).intern(), segment.getUserCreationDate());
                    } else {
                        json.put(decryptString("", (Process.myTid() >> 22) + 4).intern(), segment.getUserCreationDate());
                    }
            }
            return json;
        } catch (JSONException e) {
            return json;
        }
    }

    /**
     * Four 16-bit keys used in the decoder rounds: keyA and keyC mix into the update of the second
     * char, and keyD and keyB into the update of the first.
     */
    private static char keyA = '\ubc9c';

    private static char keyB = '\ufbf2';

    private static char keyC = '\ueac5';

    private static char keyD = '\uf3a5';

    private static int counterA = 0;

    private static int counterB = 1;

    /**
     * Custom crypt
     *
     */
    private static String decryptString(String str, int idx) {
        // Walks the input two chars at a time, so the input must have even length; compound
        // assignment to char wraps every round result to 16 bits.
        final char[] toBeDecoded = str != null ? str.toCharArray() : null;
        // The loop index is a static field of TeaCipherState, so the lock keeps concurrent calls
        // from sharing it mid-run.
        synchronized (TeaCipherState.lock) {
            final char[] result = new char[toBeDecoded.length];
            TeaCipherState.index = 0;
            final char[] buffer = new char[2];
            while (TeaCipherState.index < toBeDecoded.length) {
                buffer[0] = toBeDecoded[TeaCipherState.index];
                buffer[1] = toBeDecoded[TeaCipherState.index + 1];
                // The round sum restarts at 0xe370 for every pair and drops by 0x9e37 after each
                // of the 16 rounds.
                int sum = 0xe370;
                // 16 rounds Tiny Encrypt Algo
                for (int i = 0; i < 16; i++) {
                    buffer[1] -= (buffer[0] + sum) ^ ((buffer[0] << 4) + keyA) ^
                            ((buffer[0] >>> 5) + keyC);
                    buffer[0] -= (buffer[1] + sum) ^ ((buffer[1] << 4) + keyD) ^ ((buffer[1] >>> 5) + keyB);
                    sum -= 0x9e37;
                }
                result[TeaCipherState.index] = buffer[0];
                result[TeaCipherState.index + 1] = buffer[1];
                TeaCipherState.index += 2;
            }
            // Only the first idx decoded chars are returned, so idx must not exceed the input
            // length; the length each caller computes trims the decoded text.
            return new String(result, 0, idx);
        }
    }
}

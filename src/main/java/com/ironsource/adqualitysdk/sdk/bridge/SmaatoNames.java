/*
 * Supplies Smaato's adapter name, SDK class, name pair, name reference and secondary name through
 * AdNetworkNames. Each string getter derives a character count from system values and decodes with
 * the same 16-round pair cipher as InneractiveNames, but with this class's own key words.
 * decodeString shares the CipherState3.containerState lock and blockIndex counter with
 * InneractiveNames, so decodes in the two classes run one at a time. The static flowState and
 * flowIndex counters steer the branches on every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoNames implements AdNetworkNames {
    // Opaque branch counters
    private static int flowState = 0;
    private static int flowIndex = 1;
    // Block cipher key words
    private static char T1 = '\u3a26';
    private static char T2 = '\u486a';
    private static char T3 = '\u2bc5';
    private static char T4 = '\ue79b';

    @Override
    public final String getAdapterName() {
        int i = flowState + 39;
        flowIndex = i % 128;
        if (i % 2 == 0) {
        }
        // A meta state of 0 normalizes to 0, so 29 characters are kept.
        String name = decodeString("", 29 - KeyEvent.normalizeMetaState(0)).intern();
        int next = flowState + 23;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int i = flowState + 75;
        flowIndex = i % 128;
        Class<SmaatoSdk> cls = SmaatoSdk.class;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return cls;
    }

    @Override
    public final Names.Pair getNamePair() {
        // Color.rgb(0, 0, 0) is -16777216, so the second name keeps -16777213 + 16777216 = 3
        // characters; fling velocities below 65536 give 17 for the first.
        Names.Pair pair = new Names.Pair(decodeString("", 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), decodeString("", -16777213 - Color.rgb(0, 0, 0)).intern());
        int i = flowIndex + 55;
        flowState = i % 128;
        if (i % 2 != 0) {
        }
        return pair;
    }

    @Override
    public final NameRef getNameRef() {
        // Double-tap timeouts below 65536 shift to 0, keeping 6 characters.
        ProviderNameRef providerNameRef = new ProviderNameRef(decodeString("", 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
        int i = flowIndex + 115;
        flowState = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return providerNameRef;
    }

    @Override
    public final String getSecondaryName() {
        int i = flowIndex + 53;
        flowState = i % 128;
        int nameLength;
        if (i % 2 != 0) {
            nameLength = 42 / TextUtils.indexOf("", 'J', 1, 0);
        } else {
            nameLength = TextUtils.indexOf("", '0', 0, 0) + 7;
        }
        return decodeString("", nameLength).intern();
    }

    // Decrypts character pairs with 16 TEA-style rounds and keeps the first length characters
    private static String decodeString(String str, int length) {
        // Input must hold an even number of characters, at least length of them, because pairs are
        // read at blockIndex and blockIndex + 1.
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CipherState3.containerState) {
            char[] output = new char[charArray.length];
            CipherState3.blockIndex = 0;
            char[] block = new char[2];
            while (CipherState3.blockIndex < charArray.length) {
                // The same starting sum and step as InneractiveNames are used; only the key words
                // T1 to T4 differ.
                int sum = 58224;
                block[0] = charArray[CipherState3.blockIndex];
                block[1] = charArray[CipherState3.blockIndex + 1];
                for (int round = 0; round < 16; round++) {
                    block[1] = (char) (block[1] - (((sum + block[0]) ^ ((block[0] << 4) + T1)) ^ ((block[0] >>> 5) + T3)));
                    block[0] = (char) (block[0] - (((sum + block[1]) ^ ((block[1] << 4) + T4)) ^ ((block[1] >>> 5) + T2)));
                    sum -= 40503;
                }
                output[CipherState3.blockIndex] = block[0];
                output[CipherState3.blockIndex + 1] = block[1];
                CipherState3.blockIndex += 2;
            }
            // The decoded array is cut to length, dropping trailing characters of the last pair.
            result = new String(output, 0, length);
        }
        return result;
    }
}

/*
 * Supplies Inneractive's adapter name, SDK class, name pair, name reference and secondary name
 * through AdNetworkNames. Every string getter computes how many characters to keep, calls
 * decodeString, and interns the result. decodeString runs 16 rounds of a TEA-style inverse over
 * each character pair, using the four static key words T1 to T4, then truncates the output. The
 * static flowState and flowIndex counters are rewritten on each call and choose the branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveNames implements AdNetworkNames {
    // Opaque branch counters
    private static int flowState = 0;
    private static int flowIndex = 1;
    // Block cipher key words
    private static char T1 = '\ue276';
    private static char T2 = '\uff8a';
    private static char T3 = '\u49c4';
    private static char T4 = '\u5745';

    @Override
    public final String getAdapterName() {
        int i = flowIndex + 31;
        flowState = i % 128;
        int nameLength;
        if (i % 2 != 0) {
            nameLength = 39 / TextUtils.getTrimmedLength("");
        } else {
            nameLength = TextUtils.getTrimmedLength("") + 55;
        }
        return decodeString("", nameLength).intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = flowState + 67;
        flowIndex = i % 128;
        Class<InneractiveAdManager> cls = InneractiveAdManager.class;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int next = flowIndex + 39;
        flowState = next % 128;
        if (next % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return cls;
    }

    @Override
    public final Names.Pair getNamePair() {
        // Fling velocities below 65536 shift to 0, so the two names keep 22 and 3 characters.
        Names.Pair pair = new Names.Pair(decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 22).intern(), decodeString("", 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        int i = flowState + 125;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return pair;
    }

    @Override
    public final NameRef getNameRef() {
        // Drawing cache sizes below 16777216 shift to 0, keeping 11 characters.
        ReceiverNameRef receiverNameRef = new ReceiverNameRef(decodeString("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11).intern());
        int i = flowState + 27;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 91 / 0;
        }
        return receiverNameRef;
    }

    @Override
    public final String getSecondaryName() {
        int i = flowState + 53;
        flowIndex = i % 128;
        int nameLength;
        if (i % 2 == 0) {
            float length = PointF.length(1.0F, 0.0F);
            nameLength = 13 % (length > 1.0F ? 1 : length == 1.0F ? 0 : -1);
        } else {
            // A zero-length vector has a sign of 0, so 11 characters are kept.
            float length = PointF.length(0.0F, 0.0F);
            nameLength = 11 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        }
        return decodeString("", nameLength).intern();
    }

    // Decrypts character pairs with 16 TEA-style rounds and keeps the first length characters
    private static String decodeString(String str, int length) {
        // Characters are read in pairs, so the input must have an even length, and length may not
        // exceed it.
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        // The lock guards CipherState3.blockIndex, which SmaatoNames also uses under the same
        // lock.
        synchronized (CipherState3.containerState) {
            char[] output = new char[charArray.length];
            CipherState3.blockIndex = 0;
            char[] block = new char[2];
            while (CipherState3.blockIndex < charArray.length) {
                // Resetting sum for each pair means every pair decodes independently of the
                // others.
                int sum = 58224;
                block[0] = charArray[CipherState3.blockIndex];
                block[1] = charArray[CipherState3.blockIndex + 1];
                for (int round = 0; round < 16; round++) {
                    // The second character is undone first, using the first; the char casts keep
                    // each result within 16 bits.
                    block[1] = (char) (block[1] - (((sum + block[0]) ^ ((block[0] << 4) + T1)) ^ ((block[0] >>> 5) + T3)));
                    block[0] = (char) (block[0] - (((sum + block[1]) ^ ((block[1] << 4) + T4)) ^ ((block[1] >>> 5) + T2)));
                    // After the first round, sum drops from 58224 to 17721; it keeps falling
                    // through all 16 rounds.
                    sum -= 40503;
                }
                output[CipherState3.blockIndex] = block[0];
                output[CipherState3.blockIndex + 1] = block[1];
                CipherState3.blockIndex += 2;
            }
            // Only the first length characters survive, which drops any padding in the last pair.
            result = new String(output, 0, length);
        }
        return result;
    }
}

/*
 * Supplies one ad network's adapter name, SDK class, name pair, name reference and secondary name
 * through AdNetworkNames. Each string getter computes a seed character and an integer offset from
 * Android system values, passes them to decodeString, and interns the result. Every getter reads
 * and rewrites the static flowState and flowIndex counters to pick a branch, so the branch taken
 * depends on earlier calls. decodeString locks on CipherState2.decoder, because CipherState2.step
 * and nextKey are static scratch fields shared by every decode that uses that lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.fyber.FairBid;

public final class FairBidNames implements AdNetworkNames {
    // Opaque branch counters
    private static int flowState = 0;
    private static int flowIndex = 1;
    // Masks mixed into every decoded character
    private static long xorMaskLong = 0L;
    private static int xorMaskInt = -277002970;
    private static char xorMaskChar = '\0';

    @Override
    public final String getAdapterName() {
        // Parity of flowIndex plus 87 picks the branch: from the initial flowIndex of 1 this gives
        // 88, which is even, so the else branch runs and flowState becomes 88.
        int i = flowIndex + 87;
        flowState = i % 128;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char seed;
        int offset;
        if (i % 2 != 0) {
            // The sign of the timeout (-1, 0 or 1) becomes a shift count; Java uses only the low
            // five bits of a shift, so -1 shifts by 31, and a timeout of exactly 1 leaves the seed
            // at 36511.
            seed = (char) (36511 >>> (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1));
            offset = -457983158 << TextUtils.indexOf("", "");
        } else {
            // Here the sign of the timeout is added instead, so any positive timeout gives a seed
            // of 36512.
            seed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 36511);
            offset = -457983158 - TextUtils.indexOf("", "");
        }
        // Interning means equal decoded names share one String instance across calls.
        return decodeString(seed, "", "\0\0\0\0", offset, "").intern();
    }

    @Override
    public final Class getSdkClass() {
        int i = flowIndex + 69;
        int next = i % 128;
        flowState = next;
        if (i % 2 != 0) {
        }
        // The class literal ties this class to the network's SDK, so that SDK must be on the
        // classpath when this method runs.
        Class<FairBid> cls = FairBid.class;
        next += 79;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            int i3 = 68 / 0;
        }
        return cls;
    }

    @Override
    public final Names.Pair getNamePair() {
        // Process ids below 4194304 shift to 0, and press durations below 65536 shift to 0, giving
        // a second seed of 6107; Color.green(0) is 0, so the second offset is 942183947.
        Names.Pair pair = new Names.Pair(decodeString((char) (62341 - TextUtils.getOffsetBefore("", 0)), "", "\0\0\0\0", android.os.Process.myPid() >> 22, "").intern(), decodeString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 6107), "", "\0\0\0\0", 942183947 - Color.green(0), "").intern());
        int i = flowState + 91;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 24 / 0;
        }
        return pair;
    }

    @Override
    public final NameRef getNameRef() {
        // The seed is the low byte of the modifier meta-state mask plus one; Color.blue(0) is 0,
        // so the offset stays -1350925577.
        ActivityNameRef activityNameRef = new ActivityNameRef(decodeString((char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), "", "\0\0\0\0", -1350925577 - Color.blue(0), "").intern());
        int i = flowIndex + 111;
        flowState = i % 128;
        if (i % 2 != 0) {
        }
        return activityNameRef;
    }

    @Override
    public final String getSecondaryName() {
        int i = flowState + 117;
        flowIndex = i % 128;
        char seed;
        int offset;
        if (i % 2 == 0) {
            float maxVolume = AudioTrack.getMaxVolume();
            // Comparing the maximum volume with 2.0 yields -1, 0 or 1, which becomes the shift
            // applied to 1.
            seed = (char) (1 >>> (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1));
            offset = -1350925577 << KeyEvent.getDeadChar(1, 1);
        } else {
            float maxVolume = AudioTrack.getMaxVolume();
            // A positive maximum volume yields a sign of 1, giving a seed of 0.
            seed = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            offset = -1350925577 - KeyEvent.getDeadChar(0, 0);
        }
        String name = decodeString(seed, "", "\0\0\0\0", offset, "").intern();
        int next = flowState + 27;
        flowIndex = next % 128;
        if (next % 2 == 0) {
        }
        return name;
    }

    // Decodes an obfuscated string with a keyed linear-congruential stream
    private static String decodeString(char seed, String data, String mix, int offset, String key) {
        // The key and mix arrays are indexed up to position 3, so each needs at least four
        // characters.
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] mixChars = mix != null ? mix.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // The lock keeps two threads from overwriting each other's shared step counter and key
        // mid-decode.
        synchronized (CipherState2.decoder) {
            char[] state = keyChars.clone();
            char[] carry = mixChars.clone();
            // The seed alters only the first key character and the offset only the third carry
            // character, which is enough to change the whole stream.
            state[0] = (char) (seed ^ state[0]);
            carry[2] = (char) (carry[2] + offset);
            int length = dataChars.length;
            char[] decoded = new char[length];
            CipherState2.step = 0;
            while (CipherState2.step < length) {
                // Example at step 0: ahead is 2 and slot is 3, so the new key comes from state[0]
                // and carry[2] and is written to slot 3.
                int ahead = (CipherState2.step + 2) % 4;
                int slot = (CipherState2.step + 3) % 4;
                CipherState2.nextKey = (char) (((state[CipherState2.step % 4] * 32718) + carry[ahead]) % 65535);
                // The carry for the slot is the quotient of the same product-plus-carry sum,
                // feeding the next step's arithmetic.
                carry[slot] = (char) (((state[slot] * 32718) + carry[ahead]) / 65535);
                state[slot] = CipherState2.nextKey;
                // Each output character is the key just written, XORed with the input character
                // and the three masks, then cut to 16 bits.
                decoded[CipherState2.step] = (char) (state[slot] ^ dataChars[CipherState2.step] ^ xorMaskLong ^ xorMaskInt ^ xorMaskChar);
                CipherState2.step++;
            }
            result = new String(decoded);
        }
        return result;
    }
}

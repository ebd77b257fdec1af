/*
 * Maps requested class-name strings to classes of the imported ad SDK and reports that SDK's
 * release version for BridgeBase. resolveClass first narrows the name by its hash code, then
 * confirms it with an equality check against a string rebuilt by decode, and finally picks a class
 * in a second switch. createHandlers registers nothing. The static counter and seed fields are
 * recomputed from each other on most calls, and getSdkVersion branches on their value, so what
 * that method does depends on which calls came before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class DecodingBridge extends BridgeBase {

    // Control-flow state mixed in by the obfuscator.
    private static int counter = 0;

    private static int seed = 1;
    /**
     * Source characters for decode; each call copies the slice that starts at params[0] and is
     * params[1] long.
     */
    private static char[] charTable = {};

    public DecodingBridge(String name) {
        super(name);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Class resolveClass(String className) {
        // Stays -1 when no case is confirmed, which reaches the default branch and returns null;
        // checking equals after the hash match rules out other names that share the same hash
        // code.
        int target = -1;
        switch (className.hashCode()) {
            case -2030618966:
                if (className.equals(decode("", false, new int[]{}).intern())) {
                    counter = (seed + 17) % 128;
                    target = 2;
                    break;
                }
                break;
            case 68348604:
                if (className.equals(decode("", true, new int[]{}).intern())) {
                    counter = (seed + 11) % 128;
                    target = 0;
                    break;
                }
                break;
            case 76098108:
                if (className.equals(decode("", true, new int[]{}).intern())) {
                    target = 3;
                    break;
                }
                break;
            case 701989717:
                if (className.equals(decode("", true, new int[]{}).intern())) {
                    target = 1;
                    break;
                }
                break;
        }
        // Targets 1 and 2 both map to the same activity class, so two different names resolve to
        // it.
        switch (target) {
            case 0:
                return Fyber.class;
            case 1:
            case 2:
                return OfferWallActivity.class;
            case 3:
                counter = (seed + 81) % 128;
                return Offer.class;
            default:
                return null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Map<String, Handler> createHandlers() {
        // Left empty, so this bridge exposes no callable handlers by name.
        Map<String, Handler> handlers = new HashMap<>();
        seed = (counter + 47) % 128;
        return handlers;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getSdkVersion() {
        // The parity of step picks the branch; for example, with seed 1, step is 66 and even,
        // counter becomes 66, and seed becomes 77 before the version is returned.
        int step = seed + 65;
        counter = step % 128;
        String version = Fyber.RELEASE_VERSION_STRING;
        if (step % 2 != 0) {
            // Deliberate trap: throws ArithmeticException on odd steps.
            int trap = 32 / 0;
        }
        seed = (counter + 11) % 128;
        return version;
    }

    /**
     * Reads start, length, shift and rotation from params[0..3], copies that slice of charTable,
     * optionally applies the byte-driven per-character transform, rotates, reverses, then
     * subtracts the shift. The steps run in that fixed order, and each one works on the output of
     * the step before it.
     */
    private static String decode(String encoded, boolean reverse, int[] params) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            String result;
            // BytesState.index is a shared static loop position, so the lock keeps concurrent
            // decode calls from moving each other's index.
            synchronized (BytesState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    BytesState.index = 0;
                    char previous = 0;
                    while (BytesState.index < length) {
                        // Each output char is twice the source char, plus one when the byte is 1,
                        // minus the previous output; for example, source 3 with byte 1 after 0
                        // gives 7, and then source 5 with byte 0 gives 10 - 7 = 3.
                        if (bytes[BytesState.index] == 1) {
                            decoded[BytesState.index] = (char) ((chars[BytesState.index] << 1) + 1 - previous);
                        } else {
                            decoded[BytesState.index] = (char) ((chars[BytesState.index] << 1) - previous);
                        }
                        previous = decoded[BytesState.index];
                        BytesState.index = BytesState.index + 1;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places; for example, length 5 and rotation 2 turn
                // "abcde" into "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal happens after rotation, so swapping these two blocks would change the
                // result whenever rotation is nonzero.
                if (reverse) {
                    char[] reversed = new char[length];
                    BytesState.index = 0;
                    while (BytesState.index < length) {
                        reversed[BytesState.index] = chars[(length - BytesState.index) - 1];
                        BytesState.index = BytesState.index + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    BytesState.index = 0;
                    while (BytesState.index < length) {
                        chars[BytesState.index] = (char) (chars[BytesState.index] - params[2]);
                        BytesState.index = BytesState.index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast a no-op at run time; the RuntimeException return type
        // only lets callers write "throw sneakyThrow(...)", since this method never returns
        // normally.
        throw (T) thrown;
    }
}

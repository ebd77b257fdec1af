/*
 * Supplies the offer wall's adapter name, SDK class, name pair, name reference and secondary name
 * through AdNetworkNames. Each string getter passes a reverse flag and a parameter array to
 * decodeString and interns what comes back. decodeString copies a slice of the static charState
 * table chosen by those parameters. It then runs four steps in a fixed order: bit expansion, left
 * rotation, reversal and subtraction. The static flowState and flowIndex counters are rewritten on
 * each call and steer which branch runs next.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.ads.ofw.OfferWallActivity;

public final class FyberOfferWallNames implements AdNetworkNames {
    // Opaque branch counters
    private static int flowState = 0;
    private static int flowIndex = 1;
    private static char[] charState = {};

    @Override
    public final String getAdapterName() {
        int i = flowState + 97;
        flowIndex = i % 128;
        String decoded;
        if (i % 2 == 0) {
            decoded = decodeString("", false, new int[]{});
        } else {
            decoded = decodeString("", false, new int[]{});
        }
        String name = decoded.intern();
        int next = flowState + 65;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int i = flowIndex + 23;
        flowState = i % 128;
        Class<OfferWallActivity> cls = OfferWallActivity.class;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        int next = flowIndex + 117;
        flowState = next % 128;
        if (next % 2 != 0) {
            int i3 = 49 / 0;
        }
        return cls;
    }

    @Override
    public final Names.Pair getNamePair() {
        // Only the first element of the pair is decoded with reversal turned on.
        Names.Pair pair = new Names.Pair(decodeString("", true, new int[]{}).intern(), decodeString("", false, new int[]{}).intern());
        int i = flowIndex + 111;
        flowState = i % 128;
        if (i % 2 != 0) {
        }
        return pair;
    }

    @Override
    public final NameRef getNameRef() {
        // The decoded name is wrapped as a service reference, unlike the activity, receiver and
        // provider references built by the other network classes.
        ServiceNameRef serviceNameRef = new ServiceNameRef(decodeString("", false, new int[]{}).intern());
        int i = flowState + 41;
        flowIndex = i % 128;
        if (i % 2 == 0) {
            int i2 = 1 / 0;
        }
        return serviceNameRef;
    }

    @Override
    public final String getSecondaryName() {
        int i = flowState + 83;
        flowIndex = i % 128;
        String decoded;
        if (i % 2 == 0) {
            decoded = decodeString("", false, new int[]{});
        } else {
            decoded = decodeString("", false, new int[]{});
        }
        String name = decoded.intern();
        int next = flowIndex + 21;
        flowState = next % 128;
        if (next % 2 != 0) {
        }
        return name;
    }

    // Decodes a slice of the character table: bit expansion, rotation, reversal and offset
    private static String decodeString(String encoded, boolean reverse, int[] params) {
        // Any failure here, such as a bad charset name or an out-of-range slice, leaves as an
        // unchecked throwable through sneakyThrow.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            String result;
            // The lock guards BytesState.charIndex, a static loop index shared with every other
            // user of that lock.
            synchronized (BytesState.bytesState) {
                // params needs at least four entries, and start plus length must lie within
                // charState, or arraycopy throws.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] cArr = charState;
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, start, cArr2, 0, length);
                if (bytes != null) {
                    char[] cArr3 = new char[length];
                    BytesState.charIndex = 0;
                    int previous = 0;
                    while (BytesState.charIndex < length) {
                        // A byte equal to 1 adds one to the doubled character before the previous
                        // output is subtracted. Example: characters 5 and 3 with flags 1 and 0
                        // give 11, then 6 minus 11, which wraps to 65531.
                        if (bytes[BytesState.charIndex] == 1) {
                            cArr3[BytesState.charIndex] = (char) (((cArr2[BytesState.charIndex] << 1) + 1) - previous);
                        } else {
                            cArr3[BytesState.charIndex] = (char) ((cArr2[BytesState.charIndex] << 1) - previous);
                        }
                        previous = cArr3[BytesState.charIndex];
                        BytesState.charIndex++;
                    }
                    cArr2 = cArr3;
                }
                // This rotates left by rotation places: with length 5 and rotation 2, "abcde"
                // becomes "cdeab". Rotation must not exceed length.
                if (rotation > 0) {
                    char[] cArr4 = new char[length];
                    System.arraycopy(cArr2, 0, cArr4, 0, length);
                    System.arraycopy(cArr4, 0, cArr2, length - rotation, rotation);
                    System.arraycopy(cArr4, rotation, cArr2, 0, length - rotation);
                }
                // Reversal runs after rotation, so swapping these steps would produce a different
                // string.
                if (reverse) {
                    char[] cArr5 = new char[length];
                    BytesState.charIndex = 0;
                    while (BytesState.charIndex < length) {
                        cArr5[BytesState.charIndex] = cArr2[(length - BytesState.charIndex) - 1];
                        BytesState.charIndex++;
                    }
                    cArr2 = cArr5;
                }
                // A positive shift is subtracted from every character last, after expansion,
                // rotation and reversal.
                if (shift > 0) {
                    BytesState.charIndex = 0;
                    while (BytesState.charIndex < length) {
                        cArr2[BytesState.charIndex] = (char) (cArr2[BytesState.charIndex] - params[2]);
                        BytesState.charIndex++;
                    }
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Builds a request body from a token, the IdentityStore state and two AdConfig objects. A new
 * object gets a true flag when noMissing is set, a boolean field when the store is initialized and
 * the token; then the config's primary and secondary objects are merged in, in that order. Keys
 * come from decodeString, the same pair-of-ints decoder used in DeviceInfoBuilder, which locks on
 * the shared XteaState.LOCK. A JSONException while adding the local fields is logged, and the
 * merge still runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {
    private static int switchSeedA = 0;
    private static int switchSeedB = 1;
    private static int[] keyTable = {};

    /**
     * noMissing false adds nothing for that flag; infoSource must be non-null because
     * isInitialized is called on it.
     */
    public static JSONObject buildPayload(String token, AdConfig config, boolean noMissing, IdentityStore infoSource) {
        JSONObject result = new JSONObject();

        try {
            switch (noMissing ? 1 : 0) {
                case 0:
                    break;
                default:
                    result.put(decodeString(new int[]{

                    }, 2 - Color.green(0)).intern(), true);
                    break;
            }
            boolean hasConfig = infoSource.isInitialized();
            switch (!hasConfig ? 1 : 0) {
                case 0:
                    int step = switchSeedA + 97;
                    // Parity chooses both key and value: switchSeedA 0 gives step 97, which is
                    // odd, so the first key gets true; switchSeedA 1 gives 98, so the second key
                    // gets false.
                    switchSeedB = step % 128;
                    result.put(step % 2 != 0 ? decodeString(new int[]{

                    }, 5 + Color.red(0)).intern() : decodeString(new int[]{

                    }, 4 >>> Color.red(0)).intern(), step % 2 != 0);
                    break;
                default:
                    break;
            }
            result.put(decodeString(new int[]{

            }, TextUtils.lastIndexOf("", '0', 0) + 5).intern(), token);
            // Case 0 is reached only when switchSeedA equals -31; any other value sets switchSeedB
            // to (switchSeedA + 31) % 128.
            switch (switchSeedA + 31) {
                case 0:
                    break;
                default:
                    switchSeedB = (switchSeedA + 31) % 128;
                    break;
            }
        } catch (JSONException e) {
            // Fields put before the failure stay in result.
            Logger.log(decodeString(new int[]{

                    }, 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    decodeString(new int[]{

                    }, 50 - ImageFormat.getBitsPerPixel(0)).intern(), e);
        }

        // Merged after the local fields, with primary first and then secondary.
        JsonUtils.mergeJson(result, config.getPrimary());
        JsonUtils.mergeJson(result, config.getSecondary());

        return result;
    }

    /**
     * Same decoder as in DeviceInfoBuilder but with this class's keyTable: encoded needs an even
     * length, and length must be at most twice that size.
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

                // Chars are unsigned, so each 32-bit word is rebuilt from its two halves without
                // sign extension.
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

                // Swapping back cancels the last round's swap, then keys 16 and 17 are applied.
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
                // Each int pair at index i fills output[2i] to output[2i + 3].
                output[XteaState.index << 1] = buffer[0];
                output[(XteaState.index << 1) + 1] = buffer[1];
                output[(XteaState.index << 1) + 2] = buffer[2];
                output[(XteaState.index << 1) + 3] = buffer[3];
                XteaState.index += 2;
            }

            return new String(output, 0, length);
        }
    }

}

/*
 * Builds the bridge's SDK version string at run time rather than storing it as a literal.
 * getSdkVersion derives five arguments from Android platform calls and passes them to
 * decodeString. decodeString rebuilds the characters from the static byteData or shortData table
 * while holding a shared lock. The bridge otherwise reports itself enabled, resolves no class and
 * supplies an empty handler map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class AdEventConfig extends BridgeBase {
    private static short[] shortData;
    private static int tableOffset = -1169119953;
    private static int lengthBase = 12;
    private static int charOffset = 1599440926;
    private static byte[] byteData = {};

    public AdEventConfig(String bridgeType) {
        super(bridgeType);
    }

    @Override
    public final String getSdkVersion() {
        // Each argument comes from a platform call combined with a constant, and the large
        // constants cancel against the static fields inside decodeString. For example, offset plus
        // tableOffset leaves only getFadingEdgeLength() >> 16 as the table index.
        short shift = (short) ((ViewConfiguration.getTouchSlop() >> 8) - 60);
        int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1169119953;
        int charBase = KeyEvent.normalizeMetaState(0) - 1599440857;
        byte mask = (byte) (73 - TextUtils.lastIndexOf("", '0', 0));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the zoom timeout becomes -1, 0 or 1 before 14 is subtracted. With a positive
        // timeout this gives -13, and adding lengthBase 12 yields -1, which makes decodeString
        // read the length from the table.
        return decodeString(shift, offset, charBase, mask, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 14).intern();
    }

    public final boolean isEnabled() {
        return true;
    }

    @Override
    final Class resolveClass(String appClassName) {
        return null;
    }

    @Override
    final Map<String, BridgeBase.Handler> createHandlers() {
        // Returns a new, empty map on each call, so this bridge registers no handlers.
        return new HashMap<>();
    }

    /**
     * The first character is charBase plus charOffset, and each later one adds ((entry + shift)
     * XOR mask) to the previous character. For example, previous 97, entry + shift 3 and mask 1
     * give 97 + 2 = 99. Table entries are read from the highest index down.
     */
    private static String decodeString(short shift, int offset, int charBase, byte mask, int lengthSeed) {
        String result;
        // DecodeState2 holds static working fields shared by every caller, so the whole decode
        // runs under its lock.
        synchronized (DecodeState2.LOCK) {
            StringBuilder sb = new StringBuilder();
            int length = lengthSeed + lengthBase;
            // a length of -1 means the real length is stored in the table
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    length = (byte) (bytes[tableOffset + offset] + lengthBase);
                } else {
                    length = (short) (shortData[tableOffset + offset] + lengthBase);
                }
            }
            if (length > 0) {
                // Entries are read backwards. Without a table length they run from base + length -
                // 2 down to base. With one, they shift up by one position so that the length entry
                // at base is skipped.
                DecodeState2.index = offset + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                DecodeState2.mask = mask;
                DecodeState2.value = (char) (charBase + charOffset);
                sb.append(DecodeState2.value);
                DecodeState2.previous = DecodeState2.value;
                DecodeState2.counter = 1;
                while (DecodeState2.counter < length) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        byte current = bytes[DecodeState2.index--];
                        // Casting (current + shift) back to a byte wraps the sum into the signed
                        // byte range before the mask is applied. The short branch does the same at
                        // short width.
                        DecodeState2.value = (char) (DecodeState2.previous + ((byte) (current + shift) ^ DecodeState2.mask));
                    } else {
                        short current = shortData[DecodeState2.index--];
                        DecodeState2.value = (char) (DecodeState2.previous + ((short) (current + shift) ^ DecodeState2.mask));
                    }
                    sb.append(DecodeState2.value);
                    DecodeState2.previous = DecodeState2.value;
                    DecodeState2.counter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}

/*
 * Supplies the identifying details for one ad network: its SDK class is Chartboost, and its
 * adapter name, name pair, name reference and secondary name are each built by decodeText. Every
 * name getter passes decodeText a key made from a constant combined with the result of a platform
 * call, then interns the string. Calls to decodeText share the static fields of KeyDecodeState
 * under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class AdNetworkNamesImpl implements AdNetworkNames {

    private static long cipherKey = -2970204716928907615L;

    public AdNetworkNamesImpl() {
    }

    @Override
    public String getAdapterName() {
        return decodeText("", 20173 - View.resolveSize(0, 0)).intern();
    }

    @Override
    public Class getSdkClass() {
        return Chartboost.class;
    }

    @Override
    public Names.Pair getNamePair() {
        // The two parts of the pair are decoded separately, each with its own key.
        return new Names.Pair(decodeText("", 63197 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                decodeText("", 32117 - View.MeasureSpec.getSize(0)).intern());
    }

    @Override
    public NameRef getNameRef() {
        // The name is wrapped in an ActivityNameRef instead of being returned as a plain string.
        return new ActivityNameRef(decodeText("", 26458 - TextUtils.lastIndexOf("", '0')).intern());
    }

    @Override
    public String getSecondaryName() {
        return decodeText("", android.os.Process.getGidForName("") + 26460).intern();
    }

    // Decodes an obfuscated string by XOR with the index-scaled key and the class key.
    private static String decodeText(String s, int key) {
        // A null s leaves chars null, so chars.length then throws a NullPointerException.
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // key and index are static fields shared with other decoders, so the whole loop runs under
        // the lock to keep other threads from changing them mid-decode.
        synchronized (KeyDecodeState.lock) {
            KeyDecodeState.key = key;
            char[] decoded = new char[chars.length];
            KeyDecodeState.index = 0;
            while (KeyDecodeState.index < chars.length) {
                // Each output char is the input char XORed with its position times key and with
                // cipherKey, truncated to 16 bits; at index 0 only cipherKey has an effect.
                decoded[KeyDecodeState.index] = (char) (chars[KeyDecodeState.index]
                        ^ KeyDecodeState.index * KeyDecodeState.key ^ cipherKey);
                KeyDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

}

/*
 * Connects BridgeBase to the imported ad SDK. resolveClass maps encoded class names to SDK
 * classes, createHandlers registers one handler that installs an SDK listener, and getSdkVersion
 * reports the SDK's version. Names are compared against strings rebuilt by decode, which XORs
 * characters with the static key while holding CipherState's lock. The static counter and seed
 * fields are recomputed from each other on most calls; getSdkVersion and setListener branch on
 * their parity, and resolveClass uses it to choose between two classes in two of its cases.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioBridge extends BridgeBase {

    // Control-flow state mixed in by the obfuscator.
    private static int counter = 0;

    private static int seed = 1;
    /**
     * Passed to CipherState.prepare and mixed into every decoded character.
     */
    private static long key = 2151922433095811777L;

    /**
     * Called by the registered handler; it delegates to setListener and then updates seed.
     */
    static void forwardListener(MaioAdsListenerInterface listener) {
        counter = (seed + 65) % 128;
        setListener(listener);
        seed = (counter + 99) % 128;
    }

    public MaioBridge(String name) {
        super(name);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getSdkVersion() {
        // For example, with counter 0, seed becomes 1 and step is 74, which is even, so counter
        // becomes 74 and the version is returned.
        seed = (counter + 1) % 128;
        String sdkVersion = MaioAds.getSdkVersion();
        int step = seed + 73;
        counter = step % 128;
        if (step % 2 != 0) {
            // Deliberate trap: throws ArithmeticException on odd steps.
            int trap = 19 / 0;
        }
        return sdkVersion;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Class resolveClass(String className) {
        int target = -1;
        // Each decode offset comes from an Android call on zero inputs; for example,
        // Color.alpha(0) is 0, so 1 - 0 gives offset 1, and PointF.length(0, 0) is 0, so its sign
        // plus 1 also gives 1.
        switch (className.hashCode()) {
            case -1799290762: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decode("", (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))).intern())) {
                    counter = (seed + 13) % 128;
                    target = 0;
                }
                break;
            }
            case -1455130644:
                if (className.equals(decode("", Drawable.resolveOpacity(0, 0) + 1).intern())) {
                    // Parity picks target 4 or 2, so this name can resolve to either activity
                    // class depending on earlier calls; for example, counter 0 gives step 49,
                    // which is odd, so the target is 2.
                    int step = counter + 49;
                    seed = step % 128;
                    target = step % 2 == 0 ? 4 : 2;
                }
                break;
            case -1303622385: {
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (className.equals(decode("", 1 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1))).intern())) {
                    target = 7;
                    counter = (seed + 77) % 128;
                }
                break;
            }
            case -1069735125: {
                float length = PointF.length(0.0f, 0.0f);
                if (className.equals(decode("", (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 1).intern())) {
                    target = 5;
                }
                break;
            }
            case -278703286:
                if (className.equals(decode("", 1 - TextUtils.getOffsetBefore("", 0)).intern())) {
                    target = 6;
                }
                break;
            case 357386522:
                if (className.equals(decode("", 1 - Color.alpha(0)).intern())) {
                    target = 3;
                }
                break;
            case 1819361677:
                if (className.equals(decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern())) {
                    // Here too parity decides: seed 1 gives step 2, which is even, so the target
                    // is 1; an odd step gives target 0 instead.
                    int step = seed + 1;
                    counter = step % 128;
                    target = step % 2 != 0 ? 0 : 1;
                }
                break;
            case 1914325723:
                if (className.equals(decode("", -ImageFormat.getBitsPerPixel(0)).intern())) {
                    seed = (counter + 85) % 128;
                    target = 4;
                }
                break;
            default:
                break;
        }
        // Several targets share a class (1 and 2, 3 and 4), and any unmatched name returns null.
        switch (target) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> handlers = new HashMap<>();
        // View.getDefaultSize(0, 0) gives 0 for a zero measure spec, so the key is decoded with
        // offset 1.
        handlers.put(decode("", 1 - View.getDefaultSize(0, 0)).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The first list element must be the listener; a short list throws
                // IndexOutOfBoundsException, another type throws ClassCastException, and null
                // passes the cast.
                MaioBridge.forwardListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        seed = (counter + 75) % 128;
        return handlers;
    }

    /**
     * Installs the listener on the SDK first and then advances counter; the parity check that
     * follows runs only after the listener is already set.
     */
    private static void setListener(MaioAdsListenerInterface listener) {
        seed = (counter + 73) % 128;
        MaioAds.setMaioAdsListener(listener);
        int step = seed + 123;
        counter = step % 128;
        if (step % 2 != 0) {
            // Deliberate trap: throws NullPointerException on odd steps.
            int length = ((Object[]) null).length;
        }
    }

    /**
     * CipherState.prepare returns an array whose first four chars act as a repeating mask; each
     * later char is XORed with the mask char at index % 4 and with (index - 4) * key truncated to
     * a char, so index 5 uses chars[1] and 1 * key.
     */
    private static String decode(String encoded, int offset) {
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] chars = CipherState.prepare(key, charArray, offset);
            // Starting at 4 leaves the four mask chars unchanged so every position can still read
            // them.
            CipherState.index = 4;
            while (CipherState.index < chars.length) {
                CipherState.step = CipherState.index - 4;
                chars[CipherState.index] = (char) (chars[CipherState.index] ^ chars[CipherState.index % 4] ^ CipherState.step * key);
                CipherState.index++;
            }
            // Drops the four mask chars and keeps only the decoded text.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }
}

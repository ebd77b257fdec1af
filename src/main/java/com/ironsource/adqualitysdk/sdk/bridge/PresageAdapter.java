/*
 * Connects a generic bridge layer to the Presage ad SDK. resolveClass turns a class-name string
 * into one of the SDK's Class objects. createHandlers registers three named operations: fetch the
 * Presage instance, attach an interstitial callback and attach an opt-in video callback.
 * getSdkVersion and getShortVersion report the SDK's version. The names these methods compare
 * against or register under are produced at run time by decryptWithKey and decryptXtea, which
 * serialize on lock-guarded shared scratch state, and the static methods all step the shared
 * opCounter/opIndex pair, whose parity picks the branch taken.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageAdapter extends BridgeBase {
    /**
     * opCounter and opIndex move in tandem: a method adds a constant to one, stores the sum mod
     * 128 in the other and tests its parity. For example, with opCounter at 0,
     * fetchPresageInstance first sets opIndex to 41. Because the sums are never negative, both
     * stay in 0..127.
     */
    private static int opCounter = 0;
    private static int opIndex = 1;
    /**
     * cipherKey, cipherPos and cipherPad are XORed into every char decryptWithKey emits. The long
     * is XORed before the cast to char, so only its low 16 bits reach the output.
     */
    private static long cipherKey = 8879145470163586194L;
    private static int cipherPos = 0;
    private static char cipherPad = '\0';
    /**
     * These four chars are the round keys decryptXtea mixes into the two halves of each two-char
     * block.
     */
    private static char xteaKeyB = '\u58f6';
    private static char xteaKeyC = '\u443b';
    private static char xteaKeyD = '\u010f';
    private static char xteaKeyE = '\u6fa3';

    /**
     * Returns the Presage singleton obtained by getPresageInstance, and is the target of the first
     * handler registered in createHandlers; apart from the counters it has no other effect.
     */
    static Presage fetchPresageInstance() {
        int step = opCounter + 41;
        opIndex = step % 128;
        if (step % 2 == 0) {
        }
        Presage presage = getPresageInstance();
        int next = opIndex + 25;
        opCounter = next % 128;
        if (next % 2 != 0) {
        }
        return presage;
    }

    /**
     * Target of the second handler in createHandlers. The branch selector is computed from the
     * counters before bindInterstitialCallback attaches the callback.
     */
    static void applyInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int step = opIndex + 19;
        opCounter = step % 128;
        int branch = step % 2 != 0 ? 28 : 9;
        bindInterstitialCallback(interstitial, callback);
        switch (branch) {
            case 28:
                try {
                    ((PresageAdapter) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    /**
     * Target of the third handler in createHandlers; it delegates to bindOptinVideoCallback, with
     * counter updates before and after.
     */
    static void applyOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int step = opIndex + 95;
        opCounter = step % 128;
        if (step % 2 != 0) {
        }
        bindOptinVideoCallback(video, callback);
        int next = opIndex + 91;
        opCounter = next % 128;
        if (next % 2 != 0) {
        }
    }

    /**
     * The name is handed unchanged to BridgeBase.
     */
    public PresageAdapter(String name) {
        super(name);
    }

    /**
     * Resolves a name in two steps: the name's hashCode selects a case, and equals against the
     * decoded string confirms it, so a hash collision with a different name does not match. A
     * confirmed case sets index, which the final switch turns into a Class. A name whose hash
     * matches no case, or whose hash matches but whose text differs, leaves index at -1, and that
     * returns null.
     */
    @Override
    final Class<?> resolveClass(String className) {
        int index = -1;
        int hashCode = className.hashCode();
        int equalAlt = 3;
        int notEqual = 1;
        int equal = 0;
        switch (hashCode) {
            case -2101347995:
                switch (className.equals(decryptWithKey((char) ExpandableListView.getPackedPositionGroup(0L),
                        "", "", Color.red(0),
                        "").intern()) ? 0 : notEqual) {
                    case 0:
                        index = 12;
                        break;
                    default:
                        break;
                }
                break;
            case -1907784110:
                switch (className.equals(decryptXtea("",
                        ImageFormat.getBitsPerPixel(0) + 18).intern()) ? 0 : notEqual) {
                    case 0:
                        index = 9;
                        break;
                    default:
                        break;
                }
                break;
            case -1704786309:
                // The test is inverted here: a mismatch yields 1, which just breaks, while a match
                // falls to default and sets index 1.
                switch (!className.equals(decryptXtea("",
                        -16777196 - Color.rgb(0, 0, 0)).intern()) ? 1 : equal) {
                    case 1:
                        break;
                    default: {
                        int step = opIndex + 57;
                        opCounter = step % 128;
                        if (step % 2 != 0) {
                        }
                        index = 1;
                        break;
                    }
                }
                break;
            case -938422005:
                if (className.equals(decryptXtea("",
                        View.MeasureSpec.getSize(0) + 10).intern())) {
                    int step = opIndex + 63;
                    opCounter = step % 128;
                    index = step % 2 != 0 ? 92 : 6;
                }
                break;
            case -610604286:
                switch (className.equals(decryptXtea("", 10 - Color.blue(0))
                        .intern()) ? 0 : notEqual) {
                    case 1:
                        break;
                    default:
                        index = 11;
                        break;
                }
                break;
            case -126768170:
                if (className.equals(decryptWithKey((char) (19925 - View.combineMeasuredStates(0, 0)),
                        "",
                        "", ViewConfiguration.getScrollBarFadeDuration() >> 16,
                        "").intern())) {
                    int step = opCounter + 111;
                    opIndex = step % 128;
                    if (step % 2 == 0) {
                    }
                    index = 0;
                }
                break;
            case 76142724:
                if (className.equals(decryptWithKey((char) (7698 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        "", "",
                        ImageFormat.getBitsPerPixel(0) - 818114110, "").intern())) {
                    index = 4;
                }
                break;
            case 698887547:
                switch (!className.equals(decryptWithKey((char) (39239 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        "",
                        "", (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1765254835,
                        "").intern()) ? 50 : equalAlt) {
                    case 50:
                        break;
                    default:
                        index = 7;
                        break;
                }
                break;
            case 1067648736:
                switch (className.equals(decryptXtea("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 27).intern()) ? 0 : notEqual) {
                    case 0:
                        index = 8;
                        break;
                    default:
                        break;
                }
                break;
            case 1346371759:
                if (className.equals(decryptXtea("",
                        7 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    int step = opIndex + 103;
                    opCounter = step % 128;
                    if (step % 2 != 0) {
                    }
                    index = 5;
                }
                break;
            case 1871097647: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The zoom timeout's sign is subtracted from 1, so a positive timeout gives seed 0
                // and a zero timeout gives seed 1.
                if (className.equals(decryptWithKey((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        "",
                        "", View.MeasureSpec.getMode(0), "")
                        .intern())) {
                    index = 3;
                }
                break;
            }
            case 2109755994: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                switch (className.equals(decryptXtea("",
                        48 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern()) ? 0 : notEqual) {
                    case 1:
                        break;
                    default: {
                        int step = opIndex + 109;
                        opCounter = step % 128;
                        if (step % 2 != 0) {
                        }
                        index = 2;
                        break;
                    }
                }
                break;
            }
            case 2128976055:
                if (className.equals(decryptWithKey((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        "",
                        "", TextUtils.indexOf("", '0', 0, 0) - 323634539,
                        "").intern())) {
                    // Both counter steps write opIndex, and parity is computed but not read; index
                    // becomes 10 whenever the name matches.
                    int counter = opCounter;
                    int step = counter + 63;
                    opIndex = step % 128;
                    if (step % 2 == 0) {
                    }
                    counter += 105;
                    opIndex = counter % 128;
                    int parity = counter % 2;
                    index = 10;
                }
                break;
            default:
                break;
        }
        // Indices 0 and 1 both give io.presage.interstitial.InterstitialActivity, and 2 and 3 both
        // give the ui-package InterstitialActivity, so two different names reach each of those
        // types.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on every call with three handlers, each keyed by a decoded, interned
     * name. None of the handlers reads the CallContext.
     */
    @Override
    final Map<String, BridgeBase.Handler> createHandlers() {
        Map<String, BridgeBase.Handler> handlers = new HashMap<>();
        long uptimeMillis = SystemClock.uptimeMillis();
        // For a positive uptime the sign term is 1, giving seed 38256; the key depends on the
        // uptime only through its sign.
        handlers.put(decryptWithKey((char) (38257 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                "",
                "", TextUtils.indexOf("", ""), "").intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return PresageAdapter.fetchPresageInstance();
            }
        });
        handlers.put(decryptXtea("",
                22 - ImageFormat.getBitsPerPixel(0)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // args must hold at least two elements, the interstitial first and the callback
                // second; otherwise get or the cast throws before any callback is set. The handler
                // returns null because the operation has no result.
                PresageAdapter.applyInterstitialCallback((PresageInterstitial) args.get(0), (PresageInterstitialCallback) args.get(1));
                return null;
            }
        });
        handlers.put(decryptXtea("",
                21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // The argument layout matches the interstitial handler: index 0 is the
                // PresageOptinVideo and index 1 is its callback, and a short list or a wrong type
                // throws before binding.
                PresageAdapter.applyOptinVideoCallback((PresageOptinVideo) args.get(0), (PresageOptinVideoCallback) args.get(1));
                return null;
            }
        });
        int step = opIndex + 83;
        opCounter = step % 128;
        switch (step % 2 != 0 ? 1 : 0) {
            case 0:
                return handlers;
            default:
                try {
                    ((PresageAdapter) null).superHashCode();
                    return handlers;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns null when getSdkVersion yields null; otherwise it returns the text before the first
     * match of a decoded separator. The labeled block found is exited early only for a non-null
     * version, so the null case falls through to the return-null switch below it.
     */
    public final String getShortVersion() {
        int step = opCounter + 7;
        opIndex = step % 128;
        String sdkVersion;
        found: {
            switch (step % 2 == 0 ? 0 : 1) {
                case 1:
                    sdkVersion = getSdkVersion();
                    switch (sdkVersion != null ? 17 : 1) {
                        case 17:
                            break found;
                        default:
                            break;
                    }
                    break;
                default: {
                    sdkVersion = getSdkVersion();
                    int present;
                    try {
                        ((PresageAdapter) null).superHashCode();
                        present = sdkVersion != null ? 1 : 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    switch (present) {
                        case 1:
                            break found;
                        default:
                            break;
                    }
                    break;
                }
            }
            int missing = opCounter + 7;
            opIndex = missing % 128;
            switch (missing % 2 == 0 ? 69 : 83) {
                case 83:
                    return null;
                default:
                    try {
                        int trap = 81 / 0;
                        return null;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }
        int split = opIndex + 39;
        opCounter = split % 128;
        if (split % 2 != 0) {
        }
        // String.split treats the separator as a regular expression. Element 0 is the whole
        // version string when the separator never occurs.
        String shortVersion = sdkVersion.split(decryptXtea("", (android.os.Process.myPid() >> 22) + 1).intern())[0];
        int done = opIndex + 125;
        opCounter = done % 128;
        if (done % 2 != 0) {
        }
        return shortVersion;
    }

    /**
     * First calls, by reflection, a no-argument method on a class whose name is decoded at run
     * time. Because invoke gets a null receiver, only a static method can succeed. Any Exception
     * on that path (missing class or method, a failure inside the call, or a non-String result
     * failing the cast) falls back to PresageSdk.getAdsSdkVersion, and if that throws, the method
     * returns null.
     */
    @Override
    public final String getSdkVersion() {
        int step = opCounter + 57;
        opIndex = step % 128;
        if (step % 2 == 0) {
        }
        String sdkVersion;
        try {
            sdkVersion = (String) Class.forName(decryptXtea("",
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47).intern())
                    .getMethod(decryptXtea("", Color.red(0) + 1).intern()).invoke(null);
        } catch (Exception e) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable fallbackError) {
                return null;
            }
        }
        int done = opIndex + 119;
        opCounter = done % 128;
        if (done % 2 != 0) {
        }
        return sdkVersion;
    }

    /**
     * Obtains the instance from Presage.getInstance; the counter parity only decides which branch
     * makes the call.
     */
    private static Presage getPresageInstance() {
        int step = opIndex + 43;
        opCounter = step % 128;
        int branch = step % 2 != 0 ? 63 : 19;
        int zero = 0;
        Presage instance;
        switch (branch) {
            case 63:
                instance = Presage.getInstance();
                try {
                    int trap = 16 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                instance = Presage.getInstance();
                break;
        }
        int next = opCounter + 47;
        opIndex = next % 128;
        switch (next % 2 != 0 ? 1 : zero) {
            case 0:
                try {
                    int length = ((Object[]) null).length;
                    return instance;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return instance;
        }
    }

    /**
     * Attaches the callback with setInterstitialCallback; a null interstitial throws before the
     * second counter update.
     */
    private static void bindInterstitialCallback(PresageInterstitial presageInterstitial, PresageInterstitialCallback presageInterstitialCallback) {
        int step = opCounter + 59;
        opIndex = step % 128;
        if (step % 2 == 0) {
        }
        presageInterstitial.setInterstitialCallback(presageInterstitialCallback);
        int next = opCounter + 67;
        opIndex = next % 128;
        if (next % 2 == 0) {
        }
    }

    /**
     * Attaches the callback with setOptinVideoCallback; the parity flag is computed from the
     * counters before the call and read after it.
     */
    private static void bindOptinVideoCallback(PresageOptinVideo presageOptinVideo, PresageOptinVideoCallback presageOptinVideoCallback) {
        int step = opCounter + 105;
        opIndex = step % 128;
        int trap = step % 2 == 0 ? 1 : 0;
        presageOptinVideo.setOptinVideoCallback(presageOptinVideoCallback);
        switch (trap) {
            case 1:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    /**
     * Produces one output char per data char. state starts as a copy of key and carry as a copy of
     * mix; seed is XORed into state[0] and offset is added to carry[2]. At position i,
     * (state[i%4]*32718 + carry[(i+2)%4]) % 65535 becomes the new state at slot (i+3)%4, and carry
     * there becomes the quotient computed from the old state at that slot. The new state value is
     * XORed with the data char and the three cipher fields. key, mix and data must be non-null,
     * and key and mix need at least four chars because slots reach index 3.
     */
    private static String decryptWithKey(char seed, String data, String mix, int offset, String key) {
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] mixChars;
        if (mix != null) {
            mixChars = mix.toCharArray();
        } else {
            mixChars = null;
        }
        char[] dataChars;
        if (data != null) {
            dataChars = data.toCharArray();
        } else {
            dataChars = null;
        }
        String decrypted;
        // index and temp are static fields of CipherState2 shared by every caller; without the
        // lock, concurrent calls would overwrite each other's loop position.
        synchronized (CipherState2.lock) {
            char[] state = keyChars.clone();
            char[] carry = mixChars.clone();
            state[0] = (char) (seed ^ state[0]);
            // The offset is added as a char, so it wraps mod 65536; an offset of -1, for example,
            // lowers carry[2] by one.
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] result = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int ahead = (CipherState2.index + 2) % 4;
                int slot = (CipherState2.index + 3) % 4;
                CipherState2.temp = (char) ((state[CipherState2.index % 4] * 32718 + carry[ahead]) % 65535);
                carry[slot] = (char) ((state[slot] * 32718 + carry[ahead]) / 65535);
                state[slot] = CipherState2.temp;
                int position = CipherState2.index;
                char encrypted = dataChars[CipherState2.index];
                result[position] = (char) (state[slot] ^ encrypted ^ cipherKey ^ cipherPos ^ cipherPad);
                CipherState2.index++;
            }
            decrypted = new String(result);
        }
        return decrypted;
    }

    /**
     * Decodes data two chars at a time through 16 rounds. Each round subtracts from one half a mix
     * of the other half, the running sum and two xteaKey fields. sum starts at 58224 and drops by
     * 40503 per round, ending at 58224 - 16*40503 = -589824. Every result is stored back into a
     * 16-bit char, so the subtractions wrap. The output is cut to the first length chars, so
     * length must lie between 0 and the data length. data needs an even char count, since each
     * block also reads index+1.
     */
    private static String decryptXtea(String data, int length) {
        char[] dataChars;
        if (data != null) {
            dataChars = data.toCharArray();
        } else {
            dataChars = null;
        }
        String decrypted;
        // index is a static field of CipherState3 shared by all callers, so the loop runs under
        // its lock to keep concurrent decodes from clobbering each other's position.
        synchronized (CipherState3.lock) {
            char[] result = new char[dataChars.length];
            CipherState3.index = 0;
            char[] block = new char[2];
            while (CipherState3.index < dataChars.length) {
                block[0] = dataChars[CipherState3.index];
                block[1] = dataChars[CipherState3.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + xteaKeyB) ^ ((block[0] >>> 5) + xteaKeyD);
                    block[0] -= (block[1] + sum) ^ ((block[1] << 4) + xteaKeyE) ^ ((block[1] >>> 5) + xteaKeyC);
                    sum -= 40503;
                }
                // Both halves go back to the same positions they were read from, so the output has
                // the data's char count before it is cut to length.
                result[CipherState3.index] = block[0];
                result[CipherState3.index + 1] = block[1];
                CipherState3.index += 2;
            }
            decrypted = new String(result, 0, length);
        }
        return decrypted;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

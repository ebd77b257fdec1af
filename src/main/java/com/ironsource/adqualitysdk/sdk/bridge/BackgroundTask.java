/*
 * Runs a subclass's work and keeps throwables thrown by execute from leaving run. On failure, run
 * passes the throwable to logThrowable, which reports it through ErrorReporter and writes two
 * Logger entries naming the runtime class. The message texts come from decodeXorReverse.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * BackgroundTask is a Runnable that reports and logs its exceptions and finishes without throwing them.
 */
public abstract class BackgroundTask implements Runnable {
    // Counters that steer the guard branches; with their start values those branches are never taken.
    private static int flowState = 0;
    private static int flowSeed = 1;
    private static long cipherKey = -8461367493124088757L;

    @Override
    public final void run() {
        int i = flowSeed + 119;
        flowState = i % 128;
        try {
            if (i % 2 != 0) {
                execute();
                ((BackgroundTask) null).superHashCode();
            } else {
                execute();
            }
        } catch (Throwable th) {
            // A failure inside reporting or logging is dropped, so run still returns normally.
            try {
                logThrowable(th);
            } catch (Throwable ignored) {
            }
            return;
        }
        int n = flowSeed + 117;
        flowState = n % 128;
        if (n % 2 != 0) {
            int unused = 94 / 0;
        }
    }

    /**
     * getClass().getName() names the concrete subclass that failed, not BackgroundTask itself.
     */
    public void logThrowable(Throwable th) {
        ErrorReporter.report(decodeXorReverse("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern(), decodeXorReverse("", 1 - View.MeasureSpec.getMode(0)).intern() + getClass().getName(), decodeXorReverse("", KeyEvent.normalizeMetaState(0) + 1).intern() + getClass().getName() + decodeXorReverse("", -TextUtils.indexOf("", '0')).intern(), th);
        Logger.log(decodeXorReverse("", -TextUtils.lastIndexOf("", '0', 0)).intern(), decodeXorReverse("", 1 - Color.green(0)).intern() + getClass().getName());
        Logger.log(decodeXorReverse("", 1 - TextUtils.getTrimmedLength("")).intern(), decodeXorReverse("", 1 - Color.red(0)).intern(), th);
        int i = flowSeed + 63;
        flowState = i % 128;
    }

    public abstract void execute() throws Exception;

    /**
     * Passes the chars through CharCipher.transform, then XORs each char from index 4 on with
     * decoded[index % 4] and (index - 4) * cipherKey; index 6, for example, takes decoded[2] and 2
     * * cipherKey, cut to 16 bits by the char cast. CharCipher's index fields are static, so the
     * lock keeps concurrent calls from sharing a loop counter.
     */
    private static String decodeXorReverse(String str, int initKey) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String result;
        synchronized (CharCipher.init) {
            char[] decoded = CharCipher.transform(cipherKey, charArray, initKey);
            CharCipher.currentIndex = 4;
            while (CharCipher.currentIndex < decoded.length) {
                CharCipher.previousIndex = CharCipher.currentIndex - 4;
                decoded[CharCipher.currentIndex] = (char) (decoded[CharCipher.currentIndex] ^ decoded[CharCipher.currentIndex % 4] ^ CharCipher.previousIndex * cipherKey);
                CharCipher.currentIndex++;
            }
            // The first four chars act only as key and are dropped, so decoded must hold at least
            // four chars.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}

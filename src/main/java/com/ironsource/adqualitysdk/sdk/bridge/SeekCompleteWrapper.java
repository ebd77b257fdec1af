/*
 * Sits in place of a MediaPlayer seek-complete listener, holding an optional original listener and
 * a SeekCallback. Each seek completion goes to the callback first. Any Throwable it raises is
 * reported through ErrorReporter with two decoded strings, and the event is then forwarded to the
 * wrapped listener if there is one, so a failing callback never blocks forwarding.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewConfiguration;

public final class SeekCompleteWrapper extends ListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    // Key parts for decoding the obfuscated string constants
    private static char key0 = '\u432d';
    private static char key3 = '\ube4a';
    private static char key1 = '\u4105';
    private static char key2 = '\u9e00';
    /**
     * If null, the call in onSeekComplete throws, but the exception is caught and reported like
     * any other callback failure.
     */
    private SeekCallback callback;

    public interface SeekCallback {
        void onSeekHandled(SeekCompleteWrapper wrapper, MediaPlayer player);
    }

    public SeekCompleteWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        try {
            this.callback.onSeekHandled(this, player);
        } catch (Throwable t) {
            // The false flag is passed through to ErrorReporter unchanged.
            ErrorReporter.report(decrypt("", 31 - View.resolveSize(0, 0)).intern(),
                    decrypt("", 35 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), t, false);
        }
        // Forwarding happens after the callback, even when the callback threw.
        if (getWrapped() != null) {
            getWrapped().onSeekComplete(player);
        }
    }

    // Decodes an obfuscated string constant with a TEA-style block cipher
    private static String decrypt(String string, int length) {
        // Decodes the same way as ClassRegistry.Builder.decrypt, but with this class's key chars.
        // It uses the same CipherState3 lock and cursor.
        char[] charArray = string != null ? string.toCharArray() : null;
        String result;
        synchronized (CipherState3.lock) {
            char[] decoded = new char[charArray.length];
            CipherState3.position = 0;
            char[] block = new char[2];
            while (CipherState3.position < charArray.length) {
                block[0] = charArray[CipherState3.position];
                block[1] = charArray[CipherState3.position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
                    sum -= 40503;
                }
                decoded[CipherState3.position] = block[0];
                decoded[CipherState3.position + 1] = block[1];
                CipherState3.position += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }
}

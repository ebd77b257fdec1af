/*
 * Records where a touch landed on screen. TouchOverlayManager.dispatchTouch passes this task a
 * MotionEvent.obtain copy through ThreadHelper.runOnBackground. The task rounds the raw
 * coordinates and, if DeviceInfo accepts them, replaces the manager's last touch with a
 * SessionData; otherwise it logs the point. Any throwable is reported through ErrorReporter
 * instead of propagating. The static decode helper builds the log and report text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

final class TouchDispatchTask extends BackgroundTask {

    /**
     * Manager responsible for storing touch information
     */
    private TouchOverlayManager manager;
    /**
     * Copy of the original MotionEvent to be processed
     */
    private MotionEvent event;

    /**
     * Creates a new task bound to the provided manager and event
     */
    TouchDispatchTask(TouchOverlayManager manager, MotionEvent event) {
        super();
        this.manager = manager;
        this.event = event;
    }

    /**
     * Stores the most recent touch point through the manager
     */
    @Override
    public void execute() {
        try {
            // Raw coordinates are screen-absolute, not relative to the overlay; Math.round maps
            // 10.5f to 11.
            int x = Math.round(event.getRawX());
            int y = Math.round(event.getRawY());
            if (DeviceInfo.isWithinBounds(x,y)) {
                SessionData lastTouch = new SessionData(x, y, Clock.currentTime(), Clock.elapsedTime());
                // This overwrites the manager's previous value, which starts as the all -1
                // SessionData placeholder.
                manager.setLastTouch(lastTouch);
            } else {
                Logger.log(decode("", true, new  int[]{}).intern(), new StringBuilder().append(decode("", true, new  int[]{}).intern()).append(x).append(decode("", true, new  int[]{}).intern()).append(y).append(decode("", true, new  int[]{}).intern()).toString());
            }
        } catch (Throwable t) {
            ErrorReporter.report(decode("", true, new  int[]{}).intern(), decode("", false, new  int[]{}).intern(), t, false);
        }
    }

    private static char[] decodeChars =  {};
    /**
     * Copies totalLength chars of decodeChars from offset contentSpec[0]. It applies the byte step
     * when input is non-null, rotates left by contentSpec[3], reverses if asked, then subtracts
     * contentSpec[2] from each char.
     */
    private static String decode(String input, boolean reverse, int[] contentSpec) {
        try {
            byte[] bits = input != null ? input.getBytes("") : null;
            // BytesState.index is shared static state used as the loop counter, so concurrent
            // calls must hold this lock or they would corrupt each other's position.
            synchronized (BytesState.lock) {
                char[] digits = decodeChars;
                int offset = contentSpec[0];
                int totalLength = contentSpec[1];
                int number = contentSpec[2];
                int dash = contentSpec[3];
                char[] rawText = new char[totalLength];
                System.arraycopy(digits, offset, rawText, 0, totalLength);
                if (bits != null) {
                    char[] b = new char[totalLength];
                    BytesState.index = 0;
                    char w = 0;
                    while (BytesState.index < totalLength) {
                        // Each output char is the source char doubled plus the byte flag, minus
                        // the previous output char held in w, so chars must be produced strictly
                        // in order.
                        if (bits[BytesState.index] == 1)
                            b[BytesState.index] =
                                    (char) ((rawText[BytesState.index] << 1) + 1 - w);
                        else
                            b[BytesState.index] =
                                    (char) ((rawText[BytesState.index] << 1) - w);
                        w = b[BytesState.index];
                        BytesState.index++;
                    }
                    rawText = b;
                }
                if (dash > 0) {
                    char[] b = new char[totalLength];
                    System.arraycopy(rawText, 0, b, 0, totalLength);
                    // The two copies rotate left by dash: with dash 2, "abcde" becomes "cdeab".
                    System.arraycopy(b, 0, rawText, totalLength - dash, dash);
                    System.arraycopy(b, dash, rawText, 0, totalLength - dash);
                }
                if (reverse) {
                    char[] b = new char[totalLength];
                    BytesState.index = 0;
                    while (BytesState.index < totalLength) {
                        b[BytesState.index] = rawText[totalLength -
                                BytesState.index - 1];
                        BytesState.index ++;
                    }
                    rawText = b;
                }
                if (number > 0) {
                    for (BytesState.index = 0;
                         BytesState.index < totalLength;
                         BytesState.index ++)
                        rawText[BytesState.index] = (char) (rawText[BytesState.index] -
                                contentSpec[2]);
                }
                return new String(rawText);
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions, such as the encoding failure getBytes may raise,
            // without declaring them.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Rethrows any throwable without wrapping it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

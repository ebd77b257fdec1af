/*
 * Binary node for logical AND. resolve converts the left result to boolean and evaluates the right
 * side only when the left is true, then wraps the answer in a Result. getSymbol supplies the
 * operator text that BinaryExpression.toString puts between the operands, decoding it from this
 * class's own key table with the same delta scheme BinaryExpression uses, under the same
 * DeltaDecodeState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class LogicalAndExpression extends BinaryExpression {
    /**
     * Operands and options go straight to BinaryExpression.
     */
    public LogicalAndExpression(ExpressionNode left, ExpressionNode right, ExpressionOptions options) {
        super(left, right, options);
    }

    @Override
    public final Result resolve(Request request, ScriptContext context) {
        // Java's && short-circuits, so when the left side is false the right expression is never
        // evaluated and any effects it would have on the context do not happen.
        return new Result(getLeft().evaluate(request, context).asBoolean() && getRight().evaluate(request, context).asBoolean());
    }

    @Override
    public final String getSymbol() {
        int counter = cursor + 55;
        stride = counter % 128;
        String symbol;
        switch (counter % 2 == 0 ? 54 : 12) {
            case 54:
                {
                    // The nested conditional maps the sign of minVolume to 1, 0 or -1; this branch
                    // uses it as a shift count on 121, the other adds it to 88.
                    float minVolume = AudioTrack.getMinVolume();
                    symbol = decryptString((short) (121 << (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                            1851914706 % KeyEvent.normalizeMetaState(0), -354586239 >>> android.os.Process.myPid() % 55,
                            (byte) (79 / Color.alpha(1)), (ViewConfiguration.getScrollBarFadeDuration() >>> 56) + 57);
                    break;
                }
            default:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    symbol = decryptString((short) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 88),
                            KeyEvent.normalizeMetaState(0) + 1851914706, (android.os.Process.myPid() >> 22) - 354586239,
                            (byte) (72 - Color.alpha(0)), -70 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    break;
                }
        }
        return symbol.intern();
    }
    /**
     * The roles match BinaryExpression's table with the names swapped: here keyMask is added to
     * start to index the table, and keyOffset is added to firstChar.
     */
    private static short[] keyShorts;
    private static byte[] keyBytes = {-0x43, -0x10};
    private static int keyShift = 69;
    private static int keyOffset = 354586277;

    private static int keyMask = -1851914706;

    // Decodes an obfuscated string constant from the delta-encoded key table.
    private static String decryptString(short delta, int start, int firstChar, byte mask, int length) {
        String decoded;
        synchronized (DeltaDecodeState.lock) {
            StringBuilder result = new StringBuilder();
            int shift = keyShift;
            int count = length + shift;
            // A length + keyShift of exactly -1 signals that the count is stored in the table
            // itself.
            boolean isCompressed = count == -1;
            if (isCompressed) {
                byte[] bytes = keyBytes;
                if (bytes != null) {
                    count = (byte) (bytes[keyMask + start] + shift);
                } else {
                    count = (short) (keyShorts[keyMask + start] + shift);
                }
            }
            if (count > 0) {
                DeltaDecodeState.position = start + count - 2 + keyMask + ((isCompressed) ? 1 : 0);
                DeltaDecodeState.key = mask;
                DeltaDecodeState.current = (char) (firstChar + keyOffset);
                result.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.index = 1;
                // Each table entry adds ((entry + delta) ^ mask) to the previous character,
                // producing count characters in total.
                while (DeltaDecodeState.index < count) {
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        byte b = bytes[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (b + delta) ^ DeltaDecodeState.key));
                    } else {
                        short s = keyShorts[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (s + delta) ^ DeltaDecodeState.key));
                    }
                    result.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.index++;
                }
            }
            decoded = result.toString();
        }
        return decoded;
    }

    // Obfuscation counters.
    private static int cursor = 0;
    /**
     * These counters are private to this class and separate from BinaryExpression's; getSymbol
     * reads cursor and writes stride.
     */
    private static int stride = 1;

}

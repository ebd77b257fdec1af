/*
 * Base class for expression nodes with two operand subtrees, which subclasses reach through
 * getLeft and getRight when they evaluate. toString builds text as left operand, decoded
 * separator, the subclass's getSymbol result, another decoded separator, then right operand.
 * equals and hashCode compare the two operands by structure and treat null as a value of its own.
 * Text constants come from decryptString, which holds a lock on the static DeltaDecodeState fields
 * while it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class BinaryExpression extends ExpressionNode {

    /**
     * Neither operand is null-checked by the constructor, so both may be null; equals and hashCode
     * handle that case.
     */
    private ExpressionNode left;
    private ExpressionNode right;

    /**
     * Operands are stored as given and options pass unchanged to ExpressionNode.
     */
    public BinaryExpression(ExpressionNode left, ExpressionNode right, ExpressionOptions options) {
        super(options);

        this.left = left;
        this.right = right;
    }

    /**
     * Returns the stored left operand; the counter arithmetic only rewrites the static cursor and
     * stride and plays no part in the result.
     */
    public final ExpressionNode getLeft() {
        int counter = stride + 63;
        int next = counter % 128;
        cursor = next;
        ExpressionNode leftCopy = left;
        next += 65;
        stride = next % 128;
        return leftCopy;
    }

    /**
     * Returns the stored right operand; both switch arms read the same field.
     */
    public final ExpressionNode getRight() {
        int current = stride;
        int counter = current + 65;
        cursor = counter % 128;
        ExpressionNode rightCopy;
        switch (counter % 2 != 0 ? 0 : 1) {
            case 0:
                rightCopy = right;
                try {
                    int f = 91 / 0;
                    break;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                rightCopy = right;
                break;
        }
        current += 45;
        cursor = current % 128;
        return rightCopy;
    }

    @Override
    public String toString() {
        // String concatenation prints a null operand as "null"; both decoded separators are
        // interned, so repeated calls reuse the same String instances.
        String text = left + decryptString((short) TextUtils.getCapsMode("", 0, 0), 32658875 - ExpandableListView.getPackedPositionGroup(0L), -337866775 - ImageFormat.getBitsPerPixel(0), (byte) (-61 - TextUtils.indexOf("", '0')), Color.rgb(0, 0, 0) + 16777199).intern() + getSymbol() + decryptString((short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (ViewConfiguration.getWindowTouchSlop() >> 8) + 32658875, MotionEvent.axisFromString("") - 337866773, (byte) (-60 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), (ViewConfiguration.getPressedStateDuration() >> 16) - 17).intern() + right;
        int counter = cursor + 53;
        stride = counter % 128;
        switch (counter % 2 == 0 ? 10 : 26) {
            case 26:
                return text;
            default:
                try {
                    int l = 0 / 0;
                    return text;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            BinaryExpression that = (BinaryExpression) o;

            // Left operands must both be null or be equal before the right side is checked.
            if (left != null) {
                if (!left.equals(that.left)) {
                    return false;
                }
            } else if (that.left != null) {
                return false;
            }
            // With the left side matched, the result rests on the right operands alone.
            if (right != null) {
                return right.equals(that.right);
            }
            if (that.right != null) {
                int counter = stride + 41;
                cursor = counter % 128;
                if (counter % 2 != 0) {
                    ((BinaryExpression) null).superHashCode();
                }
                return false;
            }
            int counter = stride + 87;
            cursor = counter % 128;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int leftHash;
        if (left != null) {
            int counter = stride + 99;
            cursor = counter % 128;
            leftHash = left.hashCode();
            int next = cursor + 63;
            stride = next % 128;
        } else {
            leftHash = 0;
        }
        int hash = leftHash * 31;
        int rightHash = 0;
        if (right != null) {
            int counter = stride + 113;
            cursor = counter % 128;
            rightHash = right.hashCode();
        }
        return hash + rightHash;
    }

    /**
     * Operator text that toString places between the operands; each concrete subclass supplies it.
     */
    public abstract String getSymbol();

    // Obfuscation counters.
    private static int cursor = 0;
    /**
     * Each step adds a constant and takes the result modulo 128; the parity of the stepped value
     * selects switch branches in getRight, toString and equals.
     */
    private static int stride = 1;

    private static byte[] keyBytes = {0x0};
    private static short[] keyShorts;
    /**
     * keyOffset is added to start to index the key table, and keyMask is added to firstChar to
     * give the first decoded character.
     */
    private static int keyOffset = -32658875;

    private static int keyShift = 18;
    private static int keyMask = 337866806;

    // Decodes an obfuscated string constant from the delta-encoded key table.
    private static String decryptString(short delta, int start, int firstChar, byte mask, int length) {
        String decoded;
        // position, key, current, previous and index are static fields of DeltaDecodeState, so the
        // lock keeps concurrent decodes from overwriting each other's progress.
        synchronized (DeltaDecodeState.lock) {
            StringBuilder result = new StringBuilder();
            int shift = keyShift;
            // Only when length + keyShift equals -1 is the count read from the table entry at
            // start + keyOffset, plus the shift.
            int count = length + shift;
            boolean isCompressed = count == -1;
            if (isCompressed) {
                byte[] bytes = keyBytes;
                if (bytes != null) {
                    count = (byte) (bytes[keyOffset + start] + shift);
                } else {
                    count = (short) (keyShorts[keyOffset + start] + shift);
                }
            }

            // A count of zero or less produces an empty string.
            if (count > 0) {
                // position starts at this string's last table entry and decrements, so the table
                // is read backwards; in the table-length case the extra 1 steps past the count
                // entry.
                DeltaDecodeState.position = start + count - 2 + keyOffset + ((isCompressed) ? 1 : 0);
                DeltaDecodeState.key = mask;
                // The first character comes from firstChar alone. Each later one is the previous
                // character plus ((entry + delta) ^ mask), narrowed to char, so each entry encodes
                // a difference from the character before it.
                DeltaDecodeState.current = (char) (firstChar + keyMask);
                result.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.index = 1;
                // The loop stops once count characters, the first included, have been appended.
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

    /**
     * Returns ExpressionNode's hashCode and bypasses the operand-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}

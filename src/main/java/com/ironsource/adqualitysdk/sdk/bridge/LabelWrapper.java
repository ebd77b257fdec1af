/*
 * Holds a label that is passed through Encoder.encode once, at construction. The inherited resolve
 * yields the encoded string, and toString wraps the superclass text between two decoded fragments.
 * decodeText turns a slice of labelChars into text through a fixed pipeline: bit expansion driven
 * by the input bytes, left rotation, optional reversal, then subtraction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LabelWrapper extends ValueHolder<String> {

    /**
     * Only the encoded form is stored, so the equals and hashCode inherited from ValueHolder
     * compare encoded strings.
     */
    public LabelWrapper(String label, ExpressionOptions expressionOptions) {
        super(Encoder.encode(label), expressionOptions);
    }

    @Override
    public final String toString() {

        String s = decodeText("", false, new int[]{}).intern();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(s);


        // super.toString gives String.valueOf of the encoded label, or "null" if the value is
        // null.
        stringBuilder.append(super.toString());

        stringBuilder.append(decodeText("", false, new int[]{}).intern());

        s = stringBuilder.toString();
        int step = guardA + 65;
        guardB = step % 128;

        if (step % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;

    }


    private static int guardA = 0;
    private static int guardB = 1;

    /**
     * This table is the source that decodeText slices according to pathCode.
     */
    private static char[] labelChars = new char[]{'<'};

    // Decodes an obfuscated string: bit expansion, rotation, optional reversal and shift.
    private static String decodeText(String input, boolean reverse, final int[] pathCode) {
        try {
            // ISO-8859-1 maps each char to a single byte, so byte i lines up with char i. A byte
            // equal to 1 selects the odd branch below.
            byte[] bytes = input != null ? input.getBytes("ISO-8859-1") : null;
            String str;
            synchronized (ShiftCipherState.lock) {
                // pathCode is laid out as [start, length, offset, rotation]. The length chars
                // starting at start are copied out of labelChars.
                int start = pathCode[0];
                int length = pathCode[1];
                int offset = pathCode[2];
                int rotation = pathCode[3];
                char[] table = labelChars;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] expanded = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (ShiftCipherState.index < length) {
                        if (bytes[ShiftCipherState.index] == 1) {
                            // Each char is doubled, plus 1 when the byte is 1, minus the previous
                            // output char. Example: char 5 with byte 1 and a previous value of 0
                            // gives 11.
                            expanded[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
                        } else {
                            expanded[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                        }
                        previous = expanded[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    chars = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This rotates left by rotation. Example: with length 5 and rotation 2,
                    // "abcde" becomes "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    chars = reversed;
                }
                // pathCode[2] is subtracted from every char. An offset of zero or less skips this
                // step.
                if (offset > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - pathCode[2]);
                        ShiftCipherState.index++;
                    }
                }
                str = new String(chars);
            }
            return str;
        } catch (Throwable undeclared) {
            // getBytes declares a checked exception. Rethrowing it through the generic helper lets
            // any failure propagate without a throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so the cast lets a checked Throwable
     * escape unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

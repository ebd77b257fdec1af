/*
 * A singleton ExpressionNode: the static initializer runs initTables first and then creates the
 * instance that getInstance returns. resolve yields a valueless Result and ignores its arguments.
 * toString returns text built by a delta decoder that reads the bases and tables set in
 * initTables, so initTables must run before any decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class SharedConfig extends ExpressionNode {
    /**
     * This is assigned once, in the static initializer.
     */
    private static SharedConfig instance;

    public SharedConfig() {
        super(ExpressionOptions.create("", -1));
    }


    /**
     * Synchronized on the class, this hands back the instance created during class initialisation.
     */
    public static synchronized SharedConfig getInstance() {
        int base = guardC;
        int step = base + 71;
        guardD = step % 128;
        SharedConfig current = instance;
        if (step % 2 == 0) {
            int quotient = 93 / 0;
        }
        base += 59;
        guardD = base % 128;
        if (base % 2 != 0) {
            return current;
        }
        int length = ((Object[]) null).length;
        return current;
    }

    @Override
    public final Result resolve(Request request, ScriptContext ctx) {
        Result result = new Result(null);
        int step = guardD + 33;
        guardC = step % 128;
        if (step % 2 != 0) {

        }
        return result;
    }

    @Override
    public final String toString() {
        int step = guardD + 5;
        guardC = step % 128;
        if (step % 2 != 0) {

        }
        // Inside decodeText, i is added to addBase and i2 to xorBase, so these large constants act
        // as offsets against those bases. The other arguments come from platform calls.
        String text = decodeText((short) TextUtils.getOffsetAfter("", 0), -367404336 - (Process.myTid() >> 22),
                Color.argb(0, 0, 0, 0) - 1821139300, (byte) (-10 - TextUtils.getCapsMode("", 0, 0)),
                -20 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        int next = guardD + 99;
        guardC = next % 128;
        if (next % 2 != 0) {

        }
        return text;
    }

    /**
     * addBase and shiftBase, together with xorBase, are the base values fixed by initTables.
     * decodeText adds its arguments to them.
     */
    private static int addBase;
    private static int guardD;
    private static int shiftBase;

    private static int guardC = 0;

    private static int xorBase;


    /**
     * decodeText reads byteTable when it is non-null and falls back to shortTable otherwise.
     * initTables sets only byteTable.
     */
    private static byte[] byteTable;

    private static short[] shortTable;

    static {
        guardD = 1;
        // The tables must be filled before the instance is created and before any toString call
        // decodes.
        initTables();
        instance = new SharedConfig();
        int step = guardC + 73;
        guardD = step % 128;
        if (step % 2 == 0) {

        }
    }

    static void initTables() {
        addBase = 367404336;
        shiftBase = 19;
        xorBase = 1821139410;
        byteTable = new byte[]{};
    }

    // Decodes an obfuscated string where each character is a delta on the previous one.
    private static String decodeText(short s, int i, int i2, byte b, int i3) {
        String result;
        synchronized (DeltaCipherState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int shift = shiftBase;
            // count is i3 plus shiftBase. A value of -1 means the length is instead read from the
            // table at addBase+i, plus the shift.
            int count = i3 + shift;
            boolean fromTable = count == -1;
            if (fromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[addBase + i] + shift);
                } else {
                    count = (short) (shortTable[addBase + i] + shift);
                }
            }
            // A count of zero or less yields an empty string.
            if (count > 0) {
                // position starts at the end of the table segment and moves backward by one for
                // each char produced.
                DeltaCipherState.position = i + count - 2 + addBase + (fromTable ? 1 : 0);
                DeltaCipherState.mask = b;
                // The first char is i2 + xorBase. Each later char is the previous char plus
                // ((table value + s) XOR mask); for example, previous 65 with value+s of 3 and a
                // mask of 0 gives 68.
                DeltaCipherState.current = (char) (i2 + xorBase);
                stringBuilder.append(DeltaCipherState.current);
                DeltaCipherState.previous = DeltaCipherState.current;
                DeltaCipherState.index = 1;
                while (DeltaCipherState.index < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (value + s) ^ DeltaCipherState.mask));
                    } else {
                        short value = shortTable[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (value + s) ^ DeltaCipherState.mask));
                    }
                    stringBuilder.append(DeltaCipherState.current);
                    DeltaCipherState.previous = DeltaCipherState.current;
                    DeltaCipherState.index++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }
}

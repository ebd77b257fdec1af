/*
 * Assignment node that writes a value into a container. The left operand evaluates to the target,
 * the right to the key or index, and a third expression to the value. resolve picks the write by
 * testing the target against JSONObject, JSONArray, Map, List and Java array in that order, and
 * only logs a target of any other type. Exceptions raised while writing are logged with the node's
 * text and context. equals, hashCode and toString build on the two-operand versions and add the
 * value expression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ValueAssignment extends TargetedExpression {
    /**
     * Value expression; it may be null, which equals and hashCode accept.
     */
    private ExpressionNode valueExpr;

    /**
     * left and right pass to TargetedExpression, while value is kept here.
     */
    public ValueAssignment(ExpressionNode left, ExpressionNode right, ExpressionNode value, ExpressionOptions options) {
        super(left, right, options);
        valueExpr = value;
    }

    @Override
    public final Result resolve(Request request, ScriptContext context) {
        // Key and value are evaluated before the target and outside the try block, so exceptions
        // they throw reach the caller instead of being logged.
        Result property = getRight().evaluate(request, context);
        Result value = getValueExpr().evaluate(request, context);

        try {
            // A null target fails every instanceof test, so target.getClass() below throws
            // NullPointerException, which the catch block logs.
            Object target = getLeft().evaluate(request, context).getValue();

            // The first matching type decides the write; the tests run JSONObject, JSONArray, Map,
            // List, then Java array.
            switch (target instanceof JSONObject ? 22 : 10) {
                case 10:
                    switch (target instanceof JSONArray ? 's' : 23) {
                        case 23:
                            switch (target instanceof Map ? ' ' : 20) {
                                case 20:
                                    switch (target instanceof List ? '?' : 22) {
                                        case 22:
                                            switch (target.getClass().isArray() ? 'a' : 'P') {
                                                case 'P':
                                                    // Unsupported target: logs the node, context and
                                                    // target, then falls out to return value without
                                                    // writing anything.
                                                    Logger.log(context.getTag(), decryptString(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 42).intern() + this + describeContext() + decryptString(new int[]{}, 41 - TextUtils.indexOf("", "", 0)).intern() + target, null);
                                                    break;
                                                default:
                                                    ((Object[]) target)[property.asNumber().intValue()] = value.getValue();
                                                    return value;
                                            }
                                            break;
                                        default:
                                            int listCounter = stride + 125;
                                            cursor = listCounter % 128;
                                            ((List) target).set(property.asNumber().intValue(), value.getValue());
                                            if (listCounter % 2 == 0) {
                                                return value;
                                            }
                                            int length = ((Object[]) null).length;
                                            return value;
                                    }
                                    break;
                                default:
                                    ((Map) target).put(property.getValue(), value.getValue());
                                    return value;
                            }
                            break;
                        default:
                            int arrayCounter = cursor + 117;
                            stride = arrayCounter % 128;
                            ((JSONArray) target).put(property.asNumber().intValue(), value.getValue());
                            if (arrayCounter % 2 != 0) {
                                return value;
                            }
                            ((ValueAssignment) null).superHashCode();
                            return value;
                    }
                    break;
                default:
                    ((JSONObject) target).put((String) property.getValue(), value.getValue());
                    return value;
            }
            int counter = stride + 87;
            cursor = counter % 128;
        } catch (Exception e) {
            // The exception is logged together with the node's text and context, and execution
            // continues to return the evaluated value.
            Logger.log(context.getTag(), decryptString(new int[]{}, AndroidCharacter.getMirror('0') - 6).intern() + this + describeContext(), e);
        }
        return value;
    }

    private ExpressionNode getValueExpr() {
        int counter = stride + 47;
        int next = counter % 128;
        cursor = next;
        ExpressionNode right = valueExpr;
        if (counter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        next += 113;
        stride = next % 128;
        return right;
    }

    @Override
    public final String toString() {
        // Text is the two-operand form, a decoded separator, then the value expression; a null
        // valueExpr makes this throw NullPointerException.
        String result = super.toString() + decryptString(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 3).intern() + getValueExpr().toString();
        int counter = cursor + 63;
        stride = counter % 128;
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        switch (o == null || getClass() != o.getClass() ? '\'' : 'G') {
            case '\'':
                return false;
            default:
                // A false super.equals leads to the 'N' arm, which returns false.
                switch ((!super.equals(o) ? 'J' : (char) 4) == 4 ? 'U' : 'N') {
                    case 'N':
                        int counter = stride + 93;
                        cursor = counter % 128;
                        return false;
                    default:
                        final ValueAssignment that = (ValueAssignment) o;
                        if (valueExpr != null) {
                            return valueExpr.equals(that.valueExpr);
                        }
                        if (that.valueExpr == null) {
                            int base = cursor;
                            int first = base + 85;
                            stride = first % 128;
                            int second = base + 101;
                            stride = second % 128;
                            return true;
                        }
                        return false;
                }
        }
    }

    @Override
    public final int hashCode() {
        int counter = cursor + 23;
        stride = counter % 128;
        int hash = super.hashCode() * 31;
        int valueHash = 0;
        if (valueExpr != null) {
            int inner = stride + 61;
            cursor = inner % 128;
            valueHash = valueExpr.hashCode();
            int after = cursor + 27;
            stride = after % 128;
        }
        return hash + valueHash;
    }

    // Obfuscation counters.
    private static int cursor = 0;
    private static int stride = 1;

    /**
     * The table is cloned on each decode, so initializeRoundKeys can work on the copy while this
     * static array stays as declared.
     */
    private static int[] keyInts = {};

    // Decodes an obfuscated string constant with a 16-round Feistel cipher.
    private static String decryptString(int[] data, int length) {
        String result;
        // k0, s0 and s1 are static fields of XteaState, so the lock keeps concurrent decodes
        // apart.
        synchronized (XteaState.lock) {
            char[] block = new char[4];
            // Each int yields two chars, and ints are read in pairs, so data must have an even
            // length.
            char[] decrypted = new char[data.length << 1];

            int[] roundKeysCopy = keyInts.clone();
            XteaState.k0 = 0;
            while (XteaState.k0 < data.length) {
                // Two ints are split into four 16-bit chars, then rejoined as the 32-bit halves s0
                // and s1 of one 64-bit block.
                block[0] = (char) (data[XteaState.k0] >> 16);
                block[1] = (char) data[XteaState.k0];
                block[2] = (char) (data[XteaState.k0 + 1] >> 16);
                block[3] = (char) data[XteaState.k0 + 1];

                XteaState.s0 = (block[0] << 16) + block[1];
                XteaState.s1 = (block[2] << 16) + block[3];

                XteaState.initializeRoundKeys(roundKeysCopy);
                // In each of the 16 rounds, s0 is XORed with round key i, passed through
                // roundFunction, XORed into s1, and the halves are swapped.
                for (int i = 0; i < 16; i++) {
                    XteaState.s1 = XteaState.roundFunction(XteaState.s0 ^= roundKeysCopy[i]) ^ XteaState.s1;
                    int swap = XteaState.s0;
                    XteaState.s0 = XteaState.s1;
                    XteaState.s1 = swap;
                }

                // The last swap is undone, then the halves are XORed with round keys 16 and 17.
                int swap = XteaState.s0;
                XteaState.s0 = XteaState.s1;
                XteaState.s1 = swap;
                XteaState.s1 = swap ^ roundKeysCopy[16];
                XteaState.s0 ^= roundKeysCopy[17];

                int[] output = {XteaState.s0, XteaState.s1};

                block[0] = (char) (XteaState.s0 >>> 16);
                block[1] = (char) XteaState.s0;
                block[2] = (char) (XteaState.s1 >>> 16);
                block[3] = (char) XteaState.s1;

                XteaState.initializeRoundKeys(roundKeysCopy);

                decrypted[XteaState.k0 << 1] = block[0];
                decrypted[(XteaState.k0 << 1) + 1] = block[1];
                decrypted[(XteaState.k0 << 1) + 2] = block[2];
                decrypted[(XteaState.k0 << 1) + 3] = block[3];
                XteaState.k0 += 2;
            }
            // Only the first length characters are kept, which drops any trailing block padding.
            result = new String(decrypted, 0, length);
        }
        return result;
    }

    /**
     * Returns TargetedExpression's hashCode and bypasses the value-aware override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}

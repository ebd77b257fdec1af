/*
 * Wraps one value together with three flags named for return, break and continue. The constructor
 * sets the value. The setters switch flags on and return the same instance, so they can be chained
 * onto construction, as in new Result(x).setReturn(true). Helpers read the value as a truth value
 * or as a Number, and toString wraps string values between two decoded strings. Each accessor here
 * also advances the shared static counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class Result {
    // Counters driving the control-flow checks below
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    /**
     * All three flags start false. setBreak and setContinue can only switch theirs on.
     */
    private boolean continuing;
    private Object value;
    private boolean breaking;
    private boolean returning;

    public Result(Object value) {
        this.value = value;
    }

	public final Object getValue() {
        int i = flowIndex + 109;
        int i2 = i % 128;
        flowSeed = i2;
        Object obj = this.value;
        int i3 = i2 + 43;
        flowIndex = i3 % 128;
        return obj;
    }

    public final boolean asBoolean() {
        int i = flowSeed + 103;
        int i2 = i % 128;
        flowIndex = i2;
        Object obj = this.value;
        // Truth rules: null is false, a Boolean is itself, an Integer, Long or Double is true when
        // nonzero, and a String is true when non-empty. So the string "0" is true while Double 0.0
        // is false.
        if (obj == null) {
            return false;
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        if (obj instanceof Integer) {
            return ((Integer) obj).intValue() != 0;
        }
        if (obj instanceof Long) {
            return ((Long) obj).longValue() != 0;
        }
        // A NaN Double is unequal to 0.0, so it counts as true.
        if (obj instanceof Double) {
            return ((Double) obj).doubleValue() != 0.0d;
        }
        if (obj instanceof String) {
            int i4 = i2 + 7;
            flowSeed = i4 % 128;
            return !TextUtils.isEmpty((String) obj);
        }
        // Any other type, such as a Float, a Character or a JSONObject, counts as true.
        return true;
    }

    public final Number asNumber() {
        // Only Integer, Long and Double are returned. A Float, Short, Boolean or numeric String
        // gives null, so callers have to handle a null Number.
        Object obj = this.value;
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Long) {
            int i = flowIndex + 9;
            int i2 = i % 128;
            flowSeed = i2;
            Long l = (Long) obj;
            int i3 = i2 + 107;
            flowIndex = i3 % 128;
            return l;
        }
        if (obj instanceof Double) {
            return (Double) obj;
        }
        return null;
    }

    public final boolean isReturn() {
        boolean returning;
        int i = flowSeed + 107;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            returning = this.returning;
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        } else {
            returning = this.returning;
        }
        return returning;
    }

    public final Result setReturn(boolean returning) {
        int i = flowIndex + 45;
        flowSeed = i % 128;
        // Unlike the other two setters, this one takes the flag value, so it can also clear a
        // return flag.
        this.returning = returning;
        if (i % 2 == 0) {
            ((Result) null).superHashCode();
        }
        int i3 = flowSeed + 93;
        flowIndex = i3 % 128;
        return this;
    }

    public final boolean isBreak() {
        boolean breaking;
        int i = flowSeed;
        int i2 = i + 117;
        flowIndex = i2 % 128;
        breaking = this.breaking;
        int i3 = i + 45;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 77 / 0;
        }
        return breaking;
    }

    public final Result setBreak() {
        int i = flowIndex + 45;
        int i2 = i % 128;
        flowSeed = i2;
        this.breaking = true;
        int i3 = i2 + 29;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return this;
        }
        int i4 = 94 / 0;
        return this;
    }

    public final boolean isContinue() {
        boolean continuing;
        int i = flowIndex + 67;
        int i2 = i % 128;
        flowSeed = i2;
        if (i % 2 == 0) {
            continuing = this.continuing;
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        } else {
            continuing = this.continuing;
        }
        int i3 = i2 + 53;
        flowIndex = i3 % 128;
        return continuing;
    }

    public final Result setContinue() {
        int i = flowSeed + 105;
        int i2 = i % 128;
        flowIndex = i2;
        this.continuing = true;
        int i3 = i2 + 81;
        flowSeed = i3 % 128;
        return this;
    }

    @Override
    public final String toString() {
        int i = flowIndex + 117;
        flowSeed = i % 128;
        // A non-string value is printed with String.valueOf, which writes null as the text null.
        // Only String values get wrapped.
        if (!(this.value instanceof String)) {
            return String.valueOf(this.value);
        }
        // Both wrapping strings are rebuilt by decodeString on every call. Each has as many
        // characters as the byte string passed in.
        String text = new StringBuilder().append(decodeString(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern()).append(this.value).append(decodeString(127 - View.resolveSizeAndState(0, 0, 0), null, null, "").intern()).toString();
        int i4 = flowIndex + 71;
        flowSeed = i4 % 128;
        if (i4 % 2 != 0) {
            return text;
        }
        ((Result) null).superHashCode();
        return text;
    }

	/**
	 * While useBytes is set, decodeString takes the byte path and never reads its str or integers
	 * arguments.
	 */
	private static boolean useBytes = true, useIntegers = true;
	private static int difference = 70;
	private static char[] array = {'h'};

	// Maps the input characters, read in reverse, through the table
	private static String decodeString(final int bound, String str, int[] integers, String byteStr) {
		try {
			byte[] bytes2;
			char[] chars;
			if (byteStr != null) {
				// ISO-8859-1 maps each character from 0 to 255 to one byte, so for such text the
				// byte count equals the string length.
				bytes2 = byteStr.getBytes("ISO-8859-1");
			} else {
				bytes2 = null;
			}
			if (str != null) {
				chars = str.toCharArray();
			} else {
				chars = null;
			}
			int obj;
			char[] item;

			// DecodeState3 holds the shared loop counter and length, so each path runs under the
			// lock.
			synchronized (DecodeState3.lock) {
				item = array;
				obj = difference;
				// Byte path: output position k reads the byte at length - 1 - k, which reverses
				// the text. With three bytes, the first output character comes from the last byte.
				if (useBytes) {
					char[] buffer = new char[DecodeState3.length = bytes2.length];
					DecodeState3.index = 0;
					while (DecodeState3.index < DecodeState3.length) {
						// Each byte plus bound indexes the table, and difference is subtracted
						// from the entry. Java bytes are signed, so ISO-8859-1 characters above
						// 127 become negative before bound is added.
						buffer[DecodeState3.index] = (char) (item[bytes2[(DecodeState3.length - 1) - DecodeState3.index] + bound] - obj);
						DecodeState3.index++;
					}
					return new String(buffer);
				}
				if (useIntegers) {
					char[] buffer = new char[DecodeState3.length = chars.length];
					DecodeState3.index = 0;
					while (DecodeState3.index < DecodeState3.length) {
						// The other two paths differ only in their source: they subtract bound
						// from a char or an int instead of adding it to a byte.
						buffer[DecodeState3.index] = (char) (item[chars[(DecodeState3.length - 1) - DecodeState3.index] - bound] - obj);
						DecodeState3.index++;
					}
					return new String(buffer);
				}
				char[] buffer = new char[DecodeState3.length = integers.length];
				DecodeState3.index = 0;
				while (DecodeState3.index < DecodeState3.length) {
					buffer[DecodeState3.index] = (char) (item[integers[(DecodeState3.length - 1) - DecodeState3.index] - bound] - obj);
					DecodeState3.index++;
				}
				return new String(buffer);
			}
		} catch (Throwable t) {
			// Every Throwable leaves through rethrow unchanged, including the checked
			// UnsupportedEncodingException that getBytes declares.
			throw rethrow(t);
		}
	}

	/**
	 * The unchecked cast to the type parameter lets a checked Throwable be thrown without being
	 * declared or wrapped. The RuntimeException return type only lets callers write throw
	 * rethrow(t); the method always throws and never returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		throw (T) t;
	}

	/**
	 * Calls Object.hashCode directly, which gives the identity hash.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}

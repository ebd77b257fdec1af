package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class Result {
    // Counters driving the control-flow checks below
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    private boolean other;
    private Object value;
    private boolean marker;
    private boolean flag;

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
        if (obj instanceof Double) {
            return ((Double) obj).doubleValue() != 0.0d;
        }
        if (obj instanceof String) {
            int i4 = i2 + 7;
            flowSeed = i4 % 128;
            return !TextUtils.isEmpty((String) obj);
        }
        return true;
    }

    public final Number asNumber() {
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

    public final boolean getFlag() {
        boolean flag;
        int i = flowSeed + 107;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            flag = this.flag;
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        } else {
            flag = this.flag;
        }
        return flag;
    }

    public final Result setFlag(boolean flag) {
        int i = flowIndex + 45;
        flowSeed = i % 128;
        this.flag = flag;
        if (i % 2 == 0) {
            ((Result) null).superHashCode();
        }
        int i3 = flowSeed + 93;
        flowIndex = i3 % 128;
        return this;
    }

    public final boolean getMarker() {
        boolean marker;
        int i = flowSeed;
        int i2 = i + 117;
        flowIndex = i2 % 128;
        marker = this.marker;
        int i3 = i + 45;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 77 / 0;
        }
        return marker;
    }

    public final Result setMarker() {
        int i = flowIndex + 45;
        int i2 = i % 128;
        flowSeed = i2;
        this.marker = true;
        int i3 = i2 + 29;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return this;
        }
        int i4 = 94 / 0;
        return this;
    }

    public final boolean getOther() {
        boolean other;
        int i = flowIndex + 67;
        int i2 = i % 128;
        flowSeed = i2;
        if (i % 2 == 0) {
            other = this.other;
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        } else {
            other = this.other;
        }
        int i3 = i2 + 53;
        flowIndex = i3 % 128;
        return other;
    }

    public final Result setOther() {
        int i = flowSeed + 105;
        int i2 = i % 128;
        flowIndex = i2;
        this.other = true;
        int i3 = i2 + 81;
        flowSeed = i3 % 128;
        return this;
    }

    @Override
    public final String toString() {
        int i = flowIndex + 117;
        flowSeed = i % 128;
        if (!(this.value instanceof String)) {
            return String.valueOf(this.value);
        }
        String text = new StringBuilder().append(decodeString(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern()).append(this.value).append(decodeString(127 - View.resolveSizeAndState(0, 0, 0), null, null, "").intern()).toString();
        int i4 = flowIndex + 71;
        flowSeed = i4 % 128;
        if (i4 % 2 != 0) {
            return text;
        }
        ((Result) null).superHashCode();
        return text;
    }

	private static boolean useBytes = true, useIntegers = true;
	private static int difference = 70;
	private static char[] array = {'h'};

	// Maps the input characters, read in reverse, through the table
	private static String decodeString(final int bound, String str, int[] integers, String byteStr) {
		try {
			byte[] bytes2;
			char[] chars;
			if (byteStr != null) {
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

			synchronized (DecodeState3.lock) {
				item = array;
				obj = difference;
				if (useBytes) {
					char[] buffer = new char[DecodeState3.length = bytes2.length];
					DecodeState3.index = 0;
					while (DecodeState3.index < DecodeState3.length) {
						buffer[DecodeState3.index] = (char) (item[bytes2[(DecodeState3.length - 1) - DecodeState3.index] + bound] - obj);
						DecodeState3.index++;
					}
					return new String(buffer);
				}
				if (useIntegers) {
					char[] buffer = new char[DecodeState3.length = chars.length];
					DecodeState3.index = 0;
					while (DecodeState3.index < DecodeState3.length) {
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
			throw rethrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		throw (T) t;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}

/*
 * A comparison expression that matches when the order value is zero or positive. getName decodes
 * its label with a stream decoder that steps a pair of four-slot state arrays, hash and key. Each
 * step updates one hash slot and XORs it with a mask char and three static keys to form one output
 * char, with the loop index in shared StreamDecoderState fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class NonNegativeCheck
extends ComparisonExpression
{

	// control-flow counters
	private static int stepA = 0;
	private static int stepB = 1;
	/**
	 * the local mask array in decodeXor shadows this field, which is why the output step qualifies
	 * it with the class name.
	 */
	private static long mask =  -9082196244975449637L;
	private static int shiftKey =  0x0000;
	private static char xorKey =  (char) 0;

	public NonNegativeCheck(ExpressionNode left, ExpressionNode right, ExpressionOptions options)
	{
		super(left, right, options);
	}

	@Override
	final  boolean  matches(int  value)
	{
		int curr = stepA;
		int next = curr+67;
		stepB =  next %128;

		// zero counts as a match; negative values fall through to false.
		if (value >= 0){
			return true;}

	    curr += 47;
	    stepB = curr % 128;
		if (curr % 2 == 0) {
			((NonNegativeCheck) null).superHashCode();
		}
		return false;
	}

	@Override
	public final String getName() {
		int next = stepB + 75;
		stepA = next % 128;

		String title = decodeXor((char) (15189 - TextUtils.getCapsMode("", 0, 0)),"", "", View.MeasureSpec.getMode(0),"").intern();
		int next3 = stepA + 93;
		stepB = next3 % 128;
		if (next3 % 2 == 0) {
			int length = ((Object[]) null).length;
		}
		return title;
	}

	private static String decodeXor(char k0, String k1, String k2, int k3, String k4) {
		final char[] text = k4 != null ? k4.toCharArray() : null;
		final char[] seed = k2 != null ? k2.toCharArray() : null;
		final char[] mask  = k1 != null ? k1.toCharArray() : null;

		synchronized (StreamDecoderState.lock)
		{
			// cloning keeps the callers' arrays unchanged; text and seed need at least four chars,
			// since slots 0 to 3 are read.
			char[] hash = text.clone();
			char[] key = seed.clone();

			hash[0] = (char) (hash[0] ^ k0);
			key[2] = (char) (key[2] + k3);

			// output length follows the k1 array, not the state arrays.
			final int n = mask.length;

			final char[] array3 = new char[n];

			StreamDecoderState.index = 0;
			while (StreamDecoderState.index < n)
			{
				final int s1 = (StreamDecoderState.index + 2) % 4;
				final int s2 = (StreamDecoderState.index + 3) % 4;
				// for step i the value is (hash[i % 4] * 32718 + key[(i + 2) % 4]) % 65535; the
				// quotient of the same kind of product goes to key[(i + 3) % 4] and the value to
				// hash[(i + 3) % 4].
				StreamDecoderState.value = (char)((hash[StreamDecoderState.index % 4] * 32718 + key[s1]) % 65535);
				key[s2] = (char)((hash[s2] * 32718 + key[s1]) / 65535);
				hash[s2] = StreamDecoderState.value;

				// the XOR with the long and int keys widens to long, and the char cast keeps only
				// the low 16 bits.
				array3[StreamDecoderState.index] = (char) (hash[s2] ^ mask[StreamDecoderState.index] ^ NonNegativeCheck.mask ^ NonNegativeCheck.shiftKey ^ NonNegativeCheck.xorKey);
				StreamDecoderState.index++;
			}
			return new String(array3);
		}
	}

	// invoked on a null reference by the control-flow guards
	private int superHashCode() {
		return super.hashCode();
	}
}

/*
 * A comparison expression that rejects every order value of zero or below; for positive values the
 * answer also passes through the shared counters. getName decodes its label by slicing
 * encodedChars. The slice then goes through an optional bit-pattern chain, a rotation, an optional
 * reversal and a subtraction, with the loop index kept in ShiftDecoderState under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ValidityCheck
extends ComparisonExpression
{

	// control-flow counters
	private static int stepA = 0;
	private static int stepB = 1;

	/**
	 * the pool that decodeShifted slices, using start split[0] and length split[1].
	 */
	private static char[] encodedChars = {'7'};

	public ValidityCheck(ExpressionNode left, ExpressionNode right, ExpressionOptions options)
	{
		super(left, right, options);
	}

	@Override
	final  boolean  matches(int  order)
	{
		int next = stepA + 71;
		int curr = next % 128;
		stepB = curr;
		boolean result = true;
		if (next % 2 == 0) {
			int zero = 93 / 0;
		}
		// zero and negative order values never match.
		if (order <= 0) {
			return false;
		}

		curr += 11;
		int curr3 = curr % 128;
		stepA = curr3;
		if (curr % 2 != 0) {
			result = false;
		}

	    curr3 += 121;
	    stepB = curr3 % 128;

		return result;
	}

	@Override
	public final String getName()
	{
		int next = stepB + 41;
		stepA = next % 128;

		String label = decodeShifted("", true, new int[]{}).intern();
		int next3 = stepA + 29;
		stepB = next3 % 128;
		if (next3 % 2 == 0) {
			int zero = 80 / 0;
		}
		return label;
	}

	// decodes a slice of the encoded chars: bit pattern, rotation, reversal, shift
	private static String decodeShifted(String encoded, boolean left, int[] split) {

		try {

			final byte[] pattern = encoded != null ? encoded.getBytes("ISO-8859-1") : null;

			synchronized (ShiftDecoderState.lock) {
				// split layout is start, length, subtracted amount, rotation, so it needs at least
				// four entries; start + length must fit inside encodedChars.
				final int start=split[0];
				final int sLen=split[1];
				final int left_bit=split[2];
				final int direcR=split[3];

				char[] result = new char[sLen];

				System.arraycopy(encodedChars, start, result, 0, sLen);

				char temp = 0;
				// with a pattern, each char becomes (char << 1) plus its bit, minus the previous
				// output char; for example 'A' (65) and 'B' (66) with bits 1, 0 give 131, then 132
				// - 131 = 1.
				if (pattern != null) {
					char[] processed = new char[sLen];
					ShiftDecoderState.index = 0;
					for (; ShiftDecoderState.index < sLen; ShiftDecoderState.index++)
					{
						if (pattern[ShiftDecoderState.index] == 0x01)
						{
							processed[ShiftDecoderState.index] = (char)(((result[ShiftDecoderState.index] << 1) + 1) - temp);
						}
						else
						{
							processed[ShiftDecoderState.index] = (char)(((result[ShiftDecoderState.index] << 1) ) - temp);
						}
						temp = processed[ShiftDecoderState.index];
					}
					result = processed;
				}

				// rotates left by direcR, moving the first direcR chars to the end: "abcde" with 2
				// becomes "cdeab".
				if (direcR > 0)
				{
					char[] copy = new char[sLen];
					System.arraycopy(result, 0, copy, 0, sLen);

					System.arraycopy(copy, 0, result, sLen - direcR, direcR );
					System.arraycopy(copy, direcR, result, 0, sLen - direcR);
				}

				// true reverses the char order.
				if (left)
				{
					char[] processed = new char[sLen];
					ShiftDecoderState.index = 0;

					for (; ShiftDecoderState.index < sLen; ShiftDecoderState.index++)
					{
						processed[ShiftDecoderState.index] = result[sLen - ShiftDecoderState.index - 1];
					}
					result = processed;
				}

				// subtracts split[2] from every char.
				if (left_bit > 0)
				{
					ShiftDecoderState.index = 0;
					for (; ShiftDecoderState.index < sLen; ShiftDecoderState.index++)
					{
						result[ShiftDecoderState.index] = (char)(result[ShiftDecoderState.index] - split[2]);
					}
				}
				return new String(result);
			}
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * the cast to T is erased, so a checked exception passes through undeclared; the
	 * RuntimeException return type lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}

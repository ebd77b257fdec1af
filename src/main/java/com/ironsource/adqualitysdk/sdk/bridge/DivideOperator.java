/*
 * Division for the arithmetic expression tree, with the result type taken from the operands. Any
 * Double operand gives a double quotient, otherwise a Long operand gives long division, otherwise
 * int division. getName returns a label decoded by a 16-round mixer over two-char blocks, whose
 * loop index lives in shared BlockDecoderState fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class DivideOperator
  extends ArithmeticExpression
{
	// control-flow counters
	private static int stepA = 0;
	private static int stepB = 1;
	/**
	 * keyA to keyD are the four key chars mixed into every round of decodeBlocks.
	 */
	private static char keyA = 30142;
	private static char keyB = 57379;
	private static char keyC = 30800;
	private static char keyD = 22515;

	public DivideOperator(ExpressionNode left, ExpressionNode right, ExpressionOptions options)
  {
    super(left, right, options);
  }
  
  @Override
  public final Number divide(Number numerator, Number denominator)
  {
	  int next = stepA + 13;
	  int curr = next % 128;
	  stepB = curr;
    // traces: Integer 7 / Double 2.0 gives 3.5, Integer 7 / Long 2 gives 3L, Integer 7 / Integer 2
    // gives 3 (truncated toward zero); integral division by zero throws ArithmeticException, while
    // double division gives infinity or NaN.
    if (!(numerator instanceof Double))
    {
	  curr += 75;
	  stepA = curr % 128;
	  if (curr % 2 != 0) {
		  int length = ((Object[]) null).length;
	  }

	  if (denominator instanceof Double) {
		  return Double.valueOf(numerator.doubleValue() / denominator.doubleValue());
	  }
	if (!(numerator instanceof Long))
    {
	    if ((denominator instanceof Long)) {
		    return Long.valueOf(numerator.longValue() / denominator.longValue());
	    }
      return Integer.valueOf(numerator.intValue() / denominator.intValue());
    }
    // a Long numerator with a non-Double denominator always uses long division.
    return Long.valueOf(numerator.longValue() / denominator.longValue());
    }
    return Double.valueOf(numerator.doubleValue() / denominator.doubleValue());
  }

  @Override
  public final String getName()
  {
	  int next = stepA + 77;
	  stepB = next % 128;
	// the length argument only limits how many decoded chars are kept.
	String name = decodeBlocks("", 1+ View.getDefaultSize(0, 0)).intern();
	int next3 = stepA + 15;
	stepB = next3 % 128;
	    return name;
  }


  private static String decodeBlocks(String encoded, int length) {
	  final char[] encryptedChars = encoded != null ? encoded.toCharArray() : null;

	  synchronized (BlockDecoderState.lock) {
		  // the output is as long as the input; the input must be even-length because each step
		  // reads index + 1.
		  final char[] decryptedChars = new char[encryptedChars.length];

		  // decrypt in chunks of 2
		  BlockDecoderState.index = 0;
		  char[] xk = new char[2];
		  while (BlockDecoderState.index < encryptedChars.length)
		  {
			  xk[0] = encryptedChars[BlockDecoderState.index];
			  xk[1] = encryptedChars[BlockDecoderState.index + 1];

			  int sum = 58224;

			  // 16 rounds
			  for (int cycle = 0; cycle < 16; cycle++)
			  {
				  // each round first reduces the second half by a mix of the first half, the
				  // running sum and two keys, then reduces the first half using the updated second
				  // half and the other two keys.
				  xk[1] -= xk[0] + sum ^ (xk[0] << 4) + keyA ^ (xk[0] >>> 5) + keyC;
				  xk[0] -= xk[1] + sum ^ (xk[1] << 4) + keyD ^ (xk[1] >>> 5) + keyB;
				  sum -= 40503;
			  }
			  decryptedChars[BlockDecoderState.index] = xk[0];
			  decryptedChars[BlockDecoderState.index + 1] = xk[1];
			  BlockDecoderState.index += 2;
		  }

		  // only the first length chars are returned; the rest of the decoded buffer is dropped.
		  return new String(decryptedChars, 0, length );

	  }
  }

}

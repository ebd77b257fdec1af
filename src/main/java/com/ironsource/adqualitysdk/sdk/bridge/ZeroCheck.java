/*
 * A filter that matches only an order value of exactly zero. It compares strings by value and
 * other objects by reference. getName decodes its label by XORing each char with one of four
 * leading seed chars and an index-scaled key, with the index in KeyedDecoderState under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class ZeroCheck
  extends BaseFilter
{

	// control-flow counters
	private static int stepA = 0;
	private static int stepB = 1;

	private static long keyLong =  -2786780771949526753L;

	public ZeroCheck(ExpressionNode left, ExpressionNode right, ExpressionOptions options)
  {
    super(left, right, options);
  }
  
  @Override
  final boolean matches(int order)
  {
	  int next = stepA + 73;
	  int curr = next % 128;
	  stepB = curr;
	// only exactly zero matches; every other value returns false.
	if (order == 0)
    {
	    int next3 = curr + 37;
	    stepA = next3 % 128;
		curr += 97;
		stepA = curr % 128;
		return true;
    }
    return false;
  }
  
  @Override
  final boolean compareStrings(String left, String right)
  {
	  int curr = stepB;
	  int next = curr+19;
	  stepA =  next %128;
	  // left must be non-null, because equals is called on it.
	  boolean equal = left.equals(right);

	  int curr1 = stepB;
	  int next1 = curr1+89;
	  stepA =  next1 %128;
    return equal;
  }
  
  @Override
  final boolean compareObjects(Object left, Object right)
  {
	  // reference identity only, so two equal but distinct objects do not match; value equality
	  // goes through compareStrings.
	  if(left == right) {
		  int next543 = stepA + 15;
		  stepB = next543 % 128;
		  return true;
	  }
	  int curr5 = stepB;
	  int next5 = curr5+93;
	  stepA =  next5 %128;
	  if (next5 % 2 != 0) {
		  int zero = 89 / 0;
	  }
	  return false;
}

  @Override
  public final String getName()
  {
	  int next = stepA + 95;
	  stepB = next % 128;
	  int count;
	  if (next % 2 != 0) {
		  count = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
	  } else {
		  // an int shift count uses only its low five bits, so >> 95 shifts by 31.
		  count = 1 >>> (ViewConfiguration.getDoubleTapTimeout() >> 95);
	  }
	  String caption = decodeKeyed("", count).intern();
	  int next3 = stepA + 109;
	  stepB = next3 % 128;
	  if (next3 % 2 == 0) {
		  int zero = 49 / 0;
	  }
	  return caption;
  }


    private static String decodeKeyed(String encoded, int stCount) {
	    final char[] encryptedChars = encoded != null ? encoded.toCharArray() : null;

	    synchronized (KeyedDecoderState.lock) {
		    long key = keyLong;

		    char[] newChars = KeyedDecoderState.prepare(key, encryptedChars, stCount);

		    // the first 4 chars only seed the xor
		    KeyedDecoderState.index = 4;
		    // for example index 5 has offset 1 and XORs with newChars[1] and 1 * key; the long
		    // product is cut to its low 16 bits by the char cast.
		    for (; KeyedDecoderState.index < newChars.length; KeyedDecoderState.index++) {
			    KeyedDecoderState.offset = KeyedDecoderState.index - 4;
			    newChars[KeyedDecoderState.index] = (char) (newChars[KeyedDecoderState.index] ^ newChars[KeyedDecoderState.index % 4] ^ KeyedDecoderState.offset * key);
		    }

		    // the four seed chars are left out, so the result is four chars shorter than the
		    // array.
		    return new String(newChars, 4, newChars.length - 4);
	    }
    }
}

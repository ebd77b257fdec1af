/*
 * An expression node that holds a normalized text and resolves it in three steps. It first looks
 * the text up in the request, then falls back to a listener registered under the same text in the
 * script context, and otherwise logs the failure and yields an empty result. Equality and hashing
 * use only the stored text, so two nodes built from the same input are interchangeable as keys.
 * The static counters are shared by every instance and are rewritten on most calls, while the
 * pairwise decoder builds the log prefix under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class DecodedText extends ExpressionNode
{
	// control-flow counters
	private static int counter = 0;
	private static int cursor = 1;
	/**
	 * decodeChars reads fillChar as the side length of a square grid, splitting each char into row
	 * = char / fillChar and column = char % fillChar.
	 */
	private static char fillChar =  (char) 4;
	/**
	 * decodeChars indexes this grid row by row, at row * fillChar + column.
	 */
	private static char[] charTable = {};

/**
 * set once in the constructor; equals, hashCode and toString all read this field.
 */
private String text;

  public DecodedText(String text, ExpressionOptions options)
  {
	  super(options);
	  // normalizing before storing means getText, equals and hashCode all see the normalized form,
	  // never the raw argument.
	  this.text = TextNormalizer.normalize(text);
  }
  
  public final String getText()
  {
	  int next = cursor + 69;
	  counter = next % 128;
	  // the text is read before the counter checks, so the returned value does not depend on the
	  // counters.
	  String value = text;
	  if (next % 2 != 0) {
		  ((DecodedText) null).superHashCode();
	  }
	  int v17 = cursor + 89;
	  counter = v17 % 128;
	  if (v17 % 2 != 0) {
		  int length = ((Object[]) null).length;
	  }
	  return value;
  }
  
  @Override
  public final Result resolve(Request request, ScriptContext ctx)
  {
    try
    {
      // any Exception from the lookup falls through to the listener search instead of propagating.
      return new Result(request.lookup(getText()));
      
    }
    catch (Exception ex)
    {
      // the listener is searched under the same text key that the lookup used.
      BridgeListener bridgeListener = ctx.findListener(getText());
      if (bridgeListener != null) {
	      
        // the result is built before the counter update and is returned whichever way the parity
        // check goes.
        Result result = new Result(bridgeListener);
	      int cg = counter + 37;
	      cursor = cg % 128;
	      if (cg % 2 == 0) {
		      int length = ((Object[]) null).length;
	      }

        return result;
      }
      
      // the log line is the decoded prefix, then this node's toString (its text), then
      // describeContext(), with the caught exception attached; the first argument sets the decoded
      // length and the second the amount subtracted from each char.
      Logger.log(ctx.getTag(), new StringBuilder().append(decodeChars((ViewConfiguration.getEdgeSlop() >> 16) + 28,
     (byte) (37 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "")
		      .intern()).append(this).append(describeContext())
		      .toString(), ex);
    
    }
    // reached only when the lookup threw and no listener was found; a Result around null means
    // nothing resolved.
    return new Result(null);
  }

  @Override
  public final String toString()
  {
	  int cg1 = counter + 71;
	  cursor = cg1 % 128;
	  // toString delegates to getText, so logs and the failure message show the normalized text.
	  String textString = getText();

	  int cg3 = cursor + 111;
	  counter = cg3 % 128;
	  if (cg3 % 2 != 0) {
		  ((DecodedText) null).superHashCode();
	  }
	  return textString;
  }
  
  @Override
  public final boolean equals(Object obj)
  {
	  int cg = counter + 103;
	  cursor = cg % 128;
	  // identity short-circuits to true; because the class is final, the getClass comparison
	  // matches exactly the instanceof cases.
	  if (this !=obj){
		  if ((obj == null) || (getClass() != obj.getClass())) {
			  int cg1 = counter + 53;
			  cursor = cg1 % 128;
			  return(false);
		  }
		  DecodedText other = (DecodedText)obj;
		  // compares the same field that hashCode hashes, which keeps equal nodes at equal hash
		  // codes.
		  return text.equals(other.text);
	  }

	  return(true);
  }
  
  @Override
  public final int hashCode()
  {
	  int cg1 = counter;
	  int next = cg1 + 97;
	  cursor = next % 128;
	  String value = text;
	  // a null text hashes to 0.
	  if (value == null) {
		  cg1 += 83;
		  cursor = cg1 % 128;
		  return 0;
	  }
	  int hash = value.hashCode();

	  int v17 = counter + 1;
	  cursor = v17 % 128;
	  if (v17 % 2 == 0) {
		  ((DecodedText) null).superHashCode();
	  }
	  return hash;
  }

    // decodes an encoded string pairwise through the char table
    private static String decodeChars(final int lengthOfString, final byte oldNum, final String encryptedBridgeMessages)
    {
        final char[] inputChars = ((encryptedBridgeMessages != null)? encryptedBridgeMessages.toCharArray() : null);
        // the loop index and the row and column scratch values live in static PairDecoderState
        // fields, so the whole decode holds its lock to stop concurrent callers overwriting them.
        synchronized(PairDecoderState.lock)
        {
            final char[] cyper = charTable;
            final char fillers = fillChar;
            int length = lengthOfString;
            // output length comes from the argument, not from the input, so the input must hold at
            // least lengthOfString chars.
            final char []resultChars = new char[length];
            char dechars1 = (char)0;
            char dechars2 = (char)0;

            // odd length: the last char is only shifted
            if (length % 2 != 0)
            {
                // for example, length 5 shift-decodes index 4 here, and the loop then handles
                // pairs 0-1 and 2-3.
                length--;
                resultChars[length] = (char)((int)(inputChars[length]) - oldNum);
            }

            // the remaining chars are decoded in pairs
            if (length > 1)
            {
                for (PairDecoderState.index = 0; PairDecoderState.index < length; PairDecoderState.index += 2)

                {
                    PairDecoderState.first = inputChars[PairDecoderState.index];
                    PairDecoderState.second = inputChars[PairDecoderState.index+1];

                    // a pair of identical chars skips the grid and has both chars shifted down by
                    // oldNum.
                    if (PairDecoderState.first == PairDecoderState.second)
                    {
                        resultChars[PairDecoderState.index] = (char)((int)(PairDecoderState.first) - oldNum);
                        resultChars[PairDecoderState.index+1] =  (char)((int)(PairDecoderState.second) - oldNum);
                    }
                    else
                    {
                        PairDecoderState.firstRow = PairDecoderState.first / fillers;
                        PairDecoderState.firstColumn = PairDecoderState.first % fillers;
                        PairDecoderState.secondRow = PairDecoderState.second / fillers;
                        PairDecoderState.secondColumn = PairDecoderState.second % fillers;

                        // same column: each row moves up one with wraparound; adding fillers - 1
                        // before % keeps it non-negative, so with fillers 4 row 0 becomes (0 + 3)
                        // % 4 = 3.
                        if (PairDecoderState.firstColumn == PairDecoderState.secondColumn)
                        {
                            PairDecoderState.firstRow = (PairDecoderState.firstRow + fillers - 1) % fillers;
                            PairDecoderState.secondRow = (PairDecoderState.secondRow + fillers - 1) % fillers;

                            dechars1 = cyper[(PairDecoderState.firstRow*fillers)+PairDecoderState.firstColumn];
                            dechars2 = cyper[(PairDecoderState.secondRow*fillers)+PairDecoderState.secondColumn];

                            resultChars[PairDecoderState.index] = dechars1;
                            resultChars[PairDecoderState.index+1] = dechars2;
                        }
                        else if (PairDecoderState.firstRow == PairDecoderState.secondRow)
                        {
                            // same row: each column moves left one, with the same wraparound rule
                            // as the rows above.
                            PairDecoderState.firstColumn = (PairDecoderState.firstColumn + fillers - 1) % fillers;
                            PairDecoderState.secondColumn = (PairDecoderState.secondColumn + fillers - 1) % fillers;

                            dechars1 = cyper[(PairDecoderState.firstRow*fillers)+PairDecoderState.firstColumn];
                            dechars2 = cyper[(PairDecoderState.secondRow*fillers)+PairDecoderState.secondColumn];

                            resultChars[PairDecoderState.index] = dechars1;
                            resultChars[PairDecoderState.index+1] = dechars2;
                        }
                        else
                        {
                            // different row and column: each char keeps its own row and takes the
                            // other char's column, the opposite corners of their rectangle.
                            dechars1 = cyper[(PairDecoderState.firstRow*fillers)+PairDecoderState.secondColumn];
                            dechars2 = cyper[(PairDecoderState.secondRow*fillers)+PairDecoderState.firstColumn];

                            resultChars[PairDecoderState.index] = dechars1;
                            resultChars[PairDecoderState.index+1] = dechars2;
                        }
                    }
                }
            }

            return new String(resultChars);
        }
    }

    // invoked on a null reference by the control-flow guards
    private int superHashCode() {
        return super.hashCode();
    }
}

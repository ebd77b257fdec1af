/*
 * A comparison expression that can match only for a negative order value, where the outcome also
 * passes through the shared counters; zero or positive never matches. getName builds its label
 * with a delta decoder that walks byteTable, or shortTable when byteTable is null, backwards. Each
 * decoded char builds on the one before it, and the walk's state sits in DeltaDecoderState fields
 * under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class NegativeCheck
  extends ComparisonExpression
{
	/**
	 * consulted only when byteTable is null.
	 */
	private static short[] shortTable;
	// control-flow counters
	private static int stepA = 0;
	private static int stepB = 1;

	private static int offset = -1553909601;
	private static int delta = 3;
	private static int base = -1821120602;
	private static byte[] byteTable = {
			-2
	};

	public NegativeCheck(ExpressionNode left, ExpressionNode right, ExpressionOptions options)
	{
		super(left, right, options);
	}
	
	@Override
	final  boolean  matches(int  order)
	{
		int curr = stepA;
		int next = curr+3;
		stepB =  next %128;

		// zero and positive order values always return false.
		if (order < 0){
			int curr3 = stepB;
			int next3 = curr3+75;
			stepA=next3  %128;
			if(stepA %2!=0) {
				return false;
			}

			return true;
		}
		return false;
	}

    @Override
    public final String getName() {
	    int curr = stepB;
	    int next = curr+103;
	    stepA =  next %128;
	    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
	    String hint = decodeShorts(
                    (short) ((ViewConfiguration.getScrollBarSize() >> 8) - 1),
                    1553909600 - TextUtils.indexOf("", '0', 0, 0),
                    View.resolveSize(0, 0) + 1821120662,
                    (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 93),
                    -5 - TextUtils.indexOf("", '0', 0)
            ).intern();

	    int curr4 = stepB;
	    int next4 = curr4+45;
	    stepA=next4  %128;

	    return hint;
    }

    private static String decodeShorts(short delta, int size, int base, byte prev, int startOffset) {

	    synchronized (DeltaDecoderState.lock) {
		    final StringBuilder sb = new StringBuilder();

		    // the run length is startOffset plus the class-level delta; a sum of -1 means the
		    // length is read from the table entry at offset + size.
		    int step = NegativeCheck.delta;
		    int chunkSize = startOffset + step;
		    // -1 means the length is stored in the table itself
		    boolean lengthFromTable = chunkSize == -1;

		    if (lengthFromTable) {
			    if (NegativeCheck.byteTable != null) {
				    // the cast truncates the sum to byte or short range before it is used as a
				    // count.
				    chunkSize = (byte) (NegativeCheck.byteTable[NegativeCheck.offset + size] + step);
			    } else {
				    chunkSize = (short) (NegativeCheck.shortTable[NegativeCheck.offset + size] + step);
			    }
		    }

		    // a zero or negative run length yields an empty string.
		    if (chunkSize > 0) {
			    // the walk starts at the last entry of the run and counts down; for example,
			    // chunkSize 3 without a stored length reads entries size + offset + 1, then size +
			    // offset.
			    DeltaDecoderState.position = size + chunkSize - 2 + NegativeCheck.offset + (lengthFromTable ? 1 : 0);

			    DeltaDecoderState.key = prev;
			    // the first char comes from no table entry: it is the base argument plus the
			    // class-level base, truncated to char.
			    DeltaDecoderState.current = (char) (base + NegativeCheck.base);
			    sb.append(DeltaDecoderState.current);
			    DeltaDecoderState.previous = DeltaDecoderState.current;
			    DeltaDecoderState.count = 1;
			    // decode the table in reverse
			    for (; DeltaDecoderState.count < chunkSize; DeltaDecoderState.count++) {
				    if (NegativeCheck.byteTable != null) {
					    byte b = NegativeCheck.byteTable[DeltaDecoderState.position--];
					    // each char is the previous char plus key XOR (entry + delta), so an error
					    // in one entry carries into every later char; this delta is the short
					    // parameter, which shadows the static field used for the run length.
					    DeltaDecoderState.current = (char) (DeltaDecoderState.previous + (DeltaDecoderState.key ^ (byte) (b + delta)));
				    } else {
					    short b = NegativeCheck.shortTable[DeltaDecoderState.position--];
					    DeltaDecoderState.current = (char) (DeltaDecoderState.previous + (DeltaDecoderState.key ^ (short) (b + delta)));
				    }

				    sb.append(DeltaDecoderState.current);
				    DeltaDecoderState.previous = DeltaDecoderState.current;
			    }
		    }
		    return sb.toString();
	    }
    }

}

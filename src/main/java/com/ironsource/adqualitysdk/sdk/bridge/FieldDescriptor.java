/*
 * Builds a small record from a JSON schema object: two boolean flags and a name, each looked up
 * under a key string that decodeString builds at construction time, with the name also passed
 * through Encoder.decode. The getters return the stored fields. Each getter also advances the two
 * static counters, which all instances share and which stay between 0 and 127 because of the % 128
 * steps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class FieldDescriptor {
    // Counters driving the control-flow checks below
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    private String name;
    private boolean enabledFlag;
    private boolean visibleFlag;

    public FieldDescriptor(JSONObject schema) {
        // optBoolean gives false when the key is missing or its value can't be read as a boolean,
        // so a missing flag means false rather than an exception.
        this.enabledFlag = schema.optBoolean(decodeString(9 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)), (byte) (106 + View.MeasureSpec.makeMeasureSpec(0, 0)), "").intern());
        this.visibleFlag = schema.optBoolean(decodeString(10 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()), (byte) (33 + View.MeasureSpec.makeMeasureSpec(0, 0)), "").intern());
        // optString gives an empty string for a missing key, so Encoder.decode receives an empty
        // string rather than null.
        this.name = Encoder.decode(schema.optString(decodeString(6 + (ViewConfiguration.getScrollBarSize() >> 8), (byte) (58 - ExpandableListView.getPackedPositionChild(0L)), "").intern()));
    }

    public final boolean getEnabledFlag() {
        // Each getter adds its own constant to one counter and stores the sum modulo 128 in the
        // other. For example, with flowIndex 0 this sets flowSeed to 85 and then flowIndex to (85
        // + 113) % 128 = 70.
        int i = flowIndex + 85;
        int i2 = i % 128;
        flowSeed = i2;
        boolean enabled = this.enabledFlag;
        int i3 = i2 + 113;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 64 / 0;
            return enabled;
        }
        return enabled;
    }

    public final boolean getVisibleFlag() {
        boolean visible;
        int i = flowSeed + 69;
        int i2 = i % 128;
        flowIndex = i2;
        if (i % 2 != 0) {
            visible = this.visibleFlag;
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        } else {
            visible = this.visibleFlag;
        }
        int i3 = i2 + 45;
        flowSeed = i3 % 128;
        return visible;
    }

    public final String getName() {
        String name;
        // getName reads flowIndex once and derives both updates from that snapshot, so here only
        // flowSeed changes.
        int i = flowIndex;
        int i2 = i + 61;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            name = this.name;
            int i3 = 35 / 0;
        } else {
            name = this.name;
        }
        int i4 = i + 31;
        flowSeed = i4 % 128;
        return name;
    }

	private static char field_marker = 4;
	private static char[] array = {};

	// Decodes character pairs against a square table of side field_marker
	private static String decodeString(int i, byte b, String string) {
		char[] charArr;
		if (string != null) {
			charArr = string.toCharArray();
		} else {
			charArr = null;
		}
		// The loop position and each pair's rows and columns live in static CharTables fields, so
		// the lock keeps concurrent calls from overwriting each other's state partway through.
		synchronized (CharTables.lock) {
			char[] item = array;
			char charAt = field_marker;
			// The output has exactly i characters, and every input position below i is read, so
			// the input must hold at least i characters.
			char[] cArr = new char[i];
			char[] cArr2 = charArr;
			// An odd length is handled by shifting the last character down by b and reducing i,
			// which leaves an even count for the pair loop.
			if (i % 2 != 0) {
				cArr[i - 1] = (char) (cArr2[i - 1] - b);
				i--;
			}
			if (i > 1) {
				CharTables.index = 0;
				while (CharTables.index < i) {
					CharTables.item1 = cArr2[CharTables.index];
					CharTables.item2 = cArr2[CharTables.index + 1];
					// Two identical characters in a pair skip the table lookup; each is shifted
					// down by b instead.
					if (CharTables.item1 != CharTables.item2) {
						// Each character is split into a row and a column of the square table:
						// with side 4, the value 9 sits at row 2, column 1.
						CharTables.row1 = CharTables.item1 / charAt;
						CharTables.col1 = CharTables.item1 % charAt;
						CharTables.row2 = CharTables.item2 / charAt;
						CharTables.col2 = CharTables.item2 % charAt;
						// Same column: both rows move up one with wrap-around, so with side 4,
						// rows 0 and 2 become 3 and 1.
						if (CharTables.col1 == CharTables.col2) {
							CharTables.row1 = ((CharTables.row1 + charAt) - 1) % charAt;
							CharTables.row2 = ((CharTables.row2 + charAt) - 1) % charAt;
							int r = (CharTables.row1 * charAt) + CharTables.col1;
							int r2 = (CharTables.row2 * charAt) + CharTables.col2;
							cArr[CharTables.index] = item[r];
							cArr[CharTables.index + 1] = item[r2];
						} else if (CharTables.row1 == CharTables.row2) {
							// Same row: both columns move left one, using the same wrap-around
							// step (x + side - 1) % side.
							CharTables.col1 = ((CharTables.col1 + charAt) - 1) % charAt;
							CharTables.col2 = ((CharTables.col2 + charAt) - 1) % charAt;
							int r3 = (CharTables.row1 * charAt) + CharTables.col1;
							int r4 = (CharTables.row2 * charAt) + CharTables.col2;
							cArr[CharTables.index] = item[r3];
							cArr[CharTables.index + 1] = item[r4];
						} else {
							// Otherwise the pair forms a rectangle and each character takes the
							// other's column: with side 4, values 1 (row 0, col 1) and 6 (row 1,
							// col 2) give table indexes 2 and 5.
							int r5 = (CharTables.row1 * charAt) + CharTables.col2;
							int r6 = (CharTables.row2 * charAt) + CharTables.col1;
							cArr[CharTables.index] = item[r5];
							cArr[CharTables.index + 1] = item[r6];
						}
					} else {
						cArr[CharTables.index] = (char) (CharTables.item1 - b);
						cArr[CharTables.index + 1] = (char) (CharTables.item2 - b);
					}
					CharTables.index += 2;
				}
			}
			return new String(cArr);
		}
	}
}

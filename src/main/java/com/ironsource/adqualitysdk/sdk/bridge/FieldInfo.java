/*
 * Holds one entry parsed from a JSON object: a name, an ad type, an extras object, a list of
 * strings, a value and a description. The constructor looks each one up under a key built by
 * decodeString. The string fields and the ad type text go through Encoder.decode before they are
 * stored. The getters return the stored references and advance the shared static counters modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class FieldInfo {
    // Counters driving the control-flow checks below
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    private String name;
    /**
     * Starts as UNKNOWN and keeps that value whenever the JSON has no ad type text.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private JSONObject extras;
    private List<String> items;
    private String value;
    private String description;

    public FieldInfo(JSONObject json) {
        this.name = Encoder.decode(json.optString(decodeString((char) (android.os.Process.getGidForName("") + 28052), TextUtils.indexOf("", "", 0) + 4, -1 - android.os.Process.getGidForName("")).intern()));
        // The ad type arrives as decoded text holding an integer, not as a JSON number.
        String adTypeText = Encoder.decode(json.optString(decodeString((char) View.MeasureSpec.getSize(0), 5 - (byte) KeyEvent.getModifierMetaStateMask(), 4 - Color.alpha(0)).intern()));
        if (!TextUtils.isEmpty(adTypeText)) {
            // Integer.parseInt throws NumberFormatException for non-numeric text, so a malformed
            // ad type makes the whole constructor fail. fromInt then maps the integer to a
            // constant.
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeText));
        }
        // optJSONObject gives null when the key is missing or holds something other than an
        // object, so getExtras can return null.
        this.extras = json.optJSONObject(decodeString((char) (32321 + TextUtils.indexOf("", "", 0)), 54 - AndroidCharacter.getMirror('0'), (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)) + 10).intern());
        // A new ArrayList is passed as the default for each instance, so no two instances share
        // that default list.
        this.items = JsonUtils.getStringListOrDefault(json, decodeString((char) Gravity.getAbsoluteGravity(0, 0), 10 + Color.argb(0, 0, 0, 0), (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)) + 16).intern(), new ArrayList<>());
        this.value = Encoder.decode(json.optString(decodeString((char) (31110 + (android.os.Process.myPid() >> 22)), 10 + (ViewConfiguration.getWindowTouchSlop() >> 8), 26 + Gravity.getAbsoluteGravity(0, 0)).intern()));
        this.description = Encoder.decode(json.optString(decodeString((char) (41114 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 14 + (ViewConfiguration.getEdgeSlop() >> 16), 36 - TextUtils.getTrimmedLength("")).intern()));
    }

    public final String getName() {
        // getName derives both updates from one snapshot of flowSeed; only the second, (flowSeed +
        // 53) % 128, remains in flowIndex.
        int i = flowSeed;
        int i2 = i + 1;
        flowIndex = i2 % 128;
        String name = this.name;
        int i3 = i + 53;
        flowIndex = i3 % 128;
        return name;
    }

    public final ISAdQualityAdType getAdType() {
        ISAdQualityAdType adType;
        int i = flowIndex + 27;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            adType = this.adType;
        } else {
            adType = this.adType;
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        }
        return adType;
    }

    public final JSONObject getExtras() {
        // Only the second write survives: with flowIndex 50, flowSeed ends as (50 + 85) % 128 = 7.
        int i = flowIndex;
        int i2 = i + 109;
        flowSeed = i2 % 128;
        JSONObject extras = this.extras;
        int i4 = i + 85;
        flowSeed = i4 % 128;
        return extras;
    }

    public final List<String> getItems() {
        List<String> list;
        int i = flowSeed;
        int i2 = i + 111;
        flowIndex = i2 % 128;
        if (i2 % 2 == 0) {
            list = this.items;
        } else {
            list = this.items;
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        }
        int i3 = i + 57;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            return list;
        }
        ((FieldInfo) null).superHashCode();
        return list;
    }

    public final String getValue() {
        int i = flowIndex;
        int i2 = i + 73;
        flowSeed = i2 % 128;
        String value = this.value;
        int i4 = i + 47;
        flowSeed = i4 % 128;
        return value;
    }

    public final String getDescription() {
        String description;
        int i = flowIndex;
        int i2 = i + 17;
        flowSeed = i2 % 128;
        if (i2 % 2 != 0) {
            description = this.description;
        } else {
            description = this.description;
            int i3 = 25 / 0;
        }
        int i4 = i + 73;
        flowSeed = i4 % 128;
        return description;
    }

	private static char[] arr = {};
	private static long subkey = 1494762370501710629L;

	// Builds a string by XOR-ing table entries with the key and position
	private static String decodeString(char c, int len, int offset) {
		String result;
		// XorDecodeState.index is a shared static loop counter, so the whole loop runs under the
		// lock.
		synchronized (XorDecodeState.lock) {
			// len is the output length and offset is the start position in arr, so arr must hold
			// at least offset + len entries.
			char[] copy = new char[len];
			XorDecodeState.index = 0;
			while (XorDecodeState.index < len) {
				// Each character is the table entry XOR (position times subkey) XOR c, cut to 16
				// bits by the char cast. At position 0 the middle term is zero, so the result is
				// just arr[offset] ^ c.
				copy[XorDecodeState.index] = (char) (int) (arr[XorDecodeState.index + offset] ^ XorDecodeState.index * subkey ^ c);
				XorDecodeState.index++;
			}
			result = new String(copy);
		}
		return result;
	}

	/**
	 * Calls Object.hashCode directly, which gives the identity hash.
	 */
	private int superHashCode() {
		return super.hashCode();
	}
}

/*
 * Connects a JavaScript-facing bridge to the Tapjoy SDK: it turns class-name strings into Tapjoy
 * class objects, reports the SDK version, and registers named handlers that read fields from
 * placements, placement data and split web views, or set a placement's video listener.
 * resolveClass switches on the name's hash code, confirms the name with equals against a decoded
 * string, and turns that into an index; a second switch maps the index to a class or null. Each
 * handler casts its positional arguments and passes through a static call* wrapper to a private
 * getter or setter that calls the Tapjoy object. Most methods also advance the static counters
 * sSeqA and sSeqB modulo 128, and the two string decoders keep their shared static state behind
 * separate locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies BridgeBase with a lookup from class-name strings to Tapjoy class objects, the Tapjoy
 * SDK version, and a name-to-handler table whose handlers work on placement, placement-data and
 * split web view objects.
 */
public final class TapjoyJsFunctions extends BridgeBase
{
	/**
	 * Constructor.
	 */
	public
	TapjoyJsFunctions(String bridgeObjectName)
	{
		// Only forwards the name; the class keeps no per-instance state of its own, since every
		// field declared below is static.
		super(bridgeObjectName);
	}

	// Implements abstract methods.

	@Override
	final Class    resolveClass(String className)
	{
		// Left unassigned until the second switch, which sets it on every path, null included.
		Class    cls;  // result
		// Starting at 11 matters: the 1504750787 case assigns -1 only on a mismatch, so a
		// confirmed name there keeps 11 and resolves to TJWebView.
		int    match = 11;  // index of the matched class, -1 when none
		// Counter step on the shared statics; results are reduced modulo 128, so the counters stay
		// in 0..127, and later parity tests in this method read values that this and other methods
		// keep changing.
		int    seq = sSeqB + 11;

		sSeqA = seq % 128;

		// Two-stage match: the hash code narrows the name to one case, then equals against the
		// decoded string confirms it, so a different name with the same hash still ends at -1. A
		// hash with no case also gives -1 and so a null class.
		switch (className.hashCode()) {
		case -1983375197:
			match = -1;
			// Each length, count or offset argument is built from platform calls on zero or empty
			// inputs, which give fixed values, so the argument is constant at run time; here
			// Color.green(0) is 0, leaving 15.
			if (className.equals(decodeString(new int[] { }, 15 - Color.green(0)).intern())) {
				int step = sSeqB + 125;
				sSeqA = step % 128;
				// The index chosen depends on the parity of step, so one name can map to different
				// indices across calls; step = sSeqB + 125 is odd when sSeqB is even, which gives
				// 68.
				match = step % 2 != 0 ? 68 : 22;
			}
			break;
		case -1687314074: {
			match = -1;
			long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
			// intern() returns the pooled copy of the decoded string; equals still does the
			// comparison, so the outcome does not depend on interning.
			if (className.equals(decodeChars((char) (Color.argb(0, 0, 0, 0) + 65142), TextUtils.getOffsetAfter("", 0) + 29, (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 115).intern())) {
				match = 8;
			}
			break;
		}
		case -1640254126: {
			match = -1;
			long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
			if (className.equals(decodeChars((char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), TextUtils.lastIndexOf("", '0', 0, 0) + 18, 26 - ImageFormat.getBitsPerPixel(0)).intern())) {
				match = 2;
			}
			break;
		}
		case -1628534628: {
			match = -1;
			long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
			if (className.equals(decodeString(new int[] { }, (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 9).intern())) {
				int step = sSeqA + 43;
				sSeqB = step % 128;
				match = step % 2 == 0 ? 46 : 9;
			}
			break;
		}
		case -1429063965: {
			match = -1;
			float scrollFriction = ViewConfiguration.getScrollFriction();
			// Only the sign of the scroll friction (1, 0 or -1) enters the length; the other cases
			// use the same sign idiom on packed positions, lengths, volumes, timeouts and clock
			// readings.
			if (className.equals(decodeString(new int[] { }, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 18).intern())) {
				match = 14;
			}
			break;
		}
		case -1414965228: {
			match = -1;
			long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
			if (className.equals(decodeString(new int[] { }, (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 14).intern())) {
				int step = sSeqB + 117;
				sSeqA = step % 128;
				match = 5;
			}
			break;
		}
		case -1147119309: {
			match = -1;
			long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
			if (className.equals(decodeChars((char) View.getDefaultSize(0, 0), 20 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 174 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)).intern())) {
				match = 12;
			}
			break;
		}
		case -872754855: {
			match = -1;
			float length = PointF.length(0.0F, 0.0F);
			if (className.equals(decodeString(new int[] { }, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15).intern())) {
				match = 4;
			}
			break;
		}
		case -721136035:
			match = -1;
			if (className.equals(decodeChars((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10882), 56 - AndroidCharacter.getMirror('0'), (android.os.Process.myTid() >> 22) + 194).intern())) {
				match = 13;
			}
			break;
		case -668579974: {
			// The global action key timeout is read twice and the elapsed clock once; only their
			// signs feed the key, count and offset passed to decodeChars.
			long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			int keyTimeoutSign = keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1;
			match = -1;
			long elapsed = SystemClock.elapsedRealtime();
			long keyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
			if (className.equals(decodeChars((char) (keyTimeoutSign - 1), (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 30, 144 - (keyTimeoutAgain < 0L ? -1 : keyTimeoutAgain == 0L ? 0 : 1)).intern())) {
				int step = sSeqB + 53;
				sSeqA = step % 128;
				match = step % 2 != 0 ? 5 : 10;
			}
			break;
		}
		case -593336436:
			// Cases without counter work set match in one conditional expression: the case's index
			// on a confirmed name, otherwise -1.
			match = className.equals(decodeString(new int[] { }, 23 - KeyEvent.normalizeMetaState(0)).intern()) ? 23 : -1;
			break;
		case -217417742:
			match = className.equals(decodeChars((char) (TextUtils.lastIndexOf("", '0', 0) + 1), TextUtils.indexOf("", '0') + 36, ExpandableListView.getPackedPositionGroup(0L) + 72).intern()) ? 6 : -1;
			break;
		case 178410181:
			match = className.equals(decodeChars((char) (android.os.Process.getGidForName("") + 1), 24 - ImageFormat.getBitsPerPixel(0), 234 - KeyEvent.keyCodeFromString("")).intern()) ? 25 : -1;
			break;
		case 206635148: {
			float minVolume = AudioTrack.getMinVolume();
			if (className.equals(decodeString(new int[] { }, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16).intern())) {
				int step = sSeqB + 53;
				sSeqA = step % 128;
				// Both branches of this case assign match, so the initial value of 11 cannot carry
				// through.
				match = 0;
			}
			else {
				match = -1;
			}
			break;
		}
		case 268330895:
			if (className.equals(decodeString(new int[] { }, 16 - TextUtils.getOffsetAfter("", 0)).intern())) {
				int step = sSeqA + 85;
				sSeqB = step % 128;
				match = 19;
			}
			else {
				match = -1;
			}
			break;
		case 327820672:
			match = className.equals(decodeString(new int[] { }, 24 - KeyEvent.normalizeMetaState(0)).intern()) ? 18 : -1;
			break;
		case 705136807: {
			long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
			if (className.equals(decodeString(new int[] { }, (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 11).intern())) {
				int step = sSeqB + 93;
				sSeqA = step % 128;
				match = step % 2 == 0 ? 20 : 99;
			}
			else {
				match = -1;
			}
			break;
		}
		case 741045788:
			if (className.equals(decodeChars((char) (Color.blue(0) + 11361), (android.os.Process.myPid() >> 22) + 27, TextUtils.getOffsetAfter("", 0)).intern())) {
				int step = sSeqA + 23;
				sSeqB = step % 128;
				match = 1;
			}
			else {
				match = -1;
			}
			break;
		case 832039888:
			match = className.equals(decodeString(new int[] { }, TextUtils.getCapsMode("", 0, 0) + 23).intern()) ? 16 : -1;
			break;
		case 906946425:
			match = className.equals(decodeString(new int[] { }, 15 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern()) ? 15 : -1;
			break;
		case 1317517621:
			if (className.equals(decodeString(new int[] { }, TextUtils.getOffsetAfter("", 0) + 14).intern())) {
				int step = sSeqB + 85;
				sSeqA = step % 128;
				match = step % 2 != 0 ? 106 : 24;
			}
			else {
				match = -1;
			}
			break;
		case 1504750787:
			// Unlike the other cases, a confirmed name here writes nothing, so match keeps its
			// initial 11.
			if (!className.equals(decodeString(new int[] { }, 8 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
				match = -1;
			}
			break;
		case 1519750415: {
			char key = (char) View.getDefaultSize(0, 0);
			int count = TextUtils.indexOf("", "", 0, 0) + 11;
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			match = className.equals(decodeChars(key, count, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 223).intern()) ? 21 : -1;
			break;
		}
		case 1815593736:
			match = className.equals(decodeChars((char) (ViewConfiguration.getScrollBarSize() >> 8), 7 - TextUtils.indexOf("", "", 0, 0), KeyEvent.normalizeMetaState(0) + 107).intern()) ? 7 : -1;
			break;
		case 1891461874: {
			float minVolume = AudioTrack.getMinVolume();
			match = className.equals(decodeChars((char) (47548 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), 20 - (byte) KeyEvent.getModifierMetaStateMask(), 202 - Drawable.resolveOpacity(0, 0)).intern()) ? 17 : -1;
			break;
		}
		case 2041573826: {
			char key = (char) (android.os.Process.myPid() >> 22);
			long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
			match = className.equals(decodeChars(key, 28 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), TextUtils.getOffsetBefore("", 0) + 44).intern()) ? 3 : -1;
			break;
		}
		default:
			match = -1;
			break;
		}

		// Maps the index to a class; several pairs share one class (0 and 1 both give
		// TJAdUnitActivity), and any index without a case, such as 68, 99 or 106 from the parity
		// branches or -1 from a failed match, gives null.
		switch (match) {
		case 0:
		case 1:
			cls = TJAdUnitActivity.class;
			break;
		case 2:
		case 3:
			cls = TJContentActivity.class;
			break;
		case 4:
			cls = TJPlacementData.class;
			break;
		case 5:
		case 6:
			cls = ActionHandler.class;
			break;
		case 7:
		case 8:
			cls = Browser.class;
			break;
		case 9:
		case 10:
			cls = MraidView.class;
			break;
		case 11:
		case 12:
			cls = TJWebView.class;
			break;
		case 13:
			cls = TJAdUnit.class;
			break;
		case 14:
			cls = TJPlacementListener.class;
			break;
		case 15:
			cls = TJVideoListener.class;
			break;
		case 16:
			cls = TJAdUnit.TJAdUnitWebViewListener.class;
			break;
		case 17:
			cls = TJAdUnit.TJAdUnitVideoListener.class;
			break;
		case 18:
			cls = TJPlacementVideoListener.class;
			break;
		case 19:
			cls = TJAdUnitJSBridge.class;
			break;
		case 20:
			cls = TJCurrency.class;
			break;
		case 21:
			cls = TJPlacement.class;
			break;
		case 22:
			cls = TJActionRequest.class;
			break;
		case 23:
			cls = TJAwardCurrencyListener.class;
			break;
		case 24:
		case 25:
			cls = TJSplitWebView.class;
			break;
		default:
			cls = null;
			break;
		}

		// Return.
		return (cls);
	}

	@Override
	public final String getSdkVersion()
	{
		// Counter updates bracket the call; the returned value is exactly what Tapjoy.getVersion()
		// returns.
		int    seq = sSeqB + 109;

		sSeqA = seq % 128;
		String    version = Tapjoy.getVersion();
		seq = sSeqB + 91;
		sSeqA = seq % 128;

		// Returns SDK version.
		return (version);
	}

	@Override
	final Map<String, BridgeBase.Handler>    createHandlers()
	{
		// Built anew on every call; eight handlers are registered, each under a decoded key
		// string, and a repeated key would replace the earlier handler.
		Map<String, BridgeBase.Handler>    map;

		// Create the map.
		map = new HashMap<String, BridgeBase.Handler>();
		// Handlers read arguments by position and cast them: args.get(0) must be a TJPlacementData
		// here or the cast throws ClassCastException, and an empty list throws
		// IndexOutOfBoundsException. No handler uses the CallContext.
		map.put(decodeString(new int[] { }, KeyEvent.getDeadChar(0, 0) + 16).intern(), new BridgeBase.Handler()
		{
			@Override
			public final Object    handle(List<Object> args, CallContext ctx)
			{
				return (callGetDataPlacementName(
					(TJPlacementData) args.get(0)));
			}
		});
		// Same shape as the first handler: cast the first argument, delegate to a static call*
		// wrapper, hand its result back to the bridge.
		map.put(decodeString(new int[] { }, 6 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new BridgeBase.Handler()
		{
			@Override
			public final Object    handle(List<Object> args, CallContext ctx)
			{
				return (callGetDataUrl(
					(TJPlacementData) args.get(0)));
			}
		});
		map.put(decodeChars((char) Color.alpha(0), 15 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 259).intern(), new BridgeBase.Handler()
		{
			@Override
			public final Object    handle(List<Object> args, CallContext ctx)
			{
				return (callGetDataHttpResponse(
					(TJPlacementData) args.get(0)));
			}
		});
		// From here on, the first argument must be a TJPlacement rather than placement data.
		map.put(decodeChars((char) (ViewConfiguration.getTapTimeout() >> 16), 7 - (ViewConfiguration.getScrollDefaultDelay() >> 16), View.MeasureSpec.getMode(0) + 274).intern(), new BridgeBase.Handler()
		{
			@Override
			public final Object    handle(List<Object> args, CallContext ctx)
			{
				return (callGetPlacementName(
					(TJPlacement) args.get(0)));
			}
		});
		map.put(decodeChars((char) (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 11, (ViewConfiguration.getEdgeSlop() >> 16) + 281).intern(), new BridgeBase.Handler()
		{
			@Override
			public final Object    handle(List<Object> args, CallContext ctx)
			{
				return (callGetPlacementListener(
					(TJPlacement) args.get(0)));
			}
		});
		map.put(decodeChars((char) (ViewConfiguration.getTapTimeout() >> 16), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 16, (ViewConfiguration.getLongPressTimeout() >> 16) + 292).intern(), new BridgeBase.Handler()
		{
			@Override
			public final Object    handle(List<Object> args, CallContext ctx)
			{
				return (callGetPlacementVideoListener(
					(TJPlacement) args.get(0)));
			}
		});
		// The only setter: it needs a second argument, the new video listener, and returns null
		// because the setter has no result; a null listener passes the cast and is forwarded as
		// is.
		map.put(decodeString(new int[] { }, 16 - View.MeasureSpec.getSize(0)).intern(), new BridgeBase.Handler()
		{
			@Override
			public final Object    handle(List<Object> args, CallContext ctx)
			{
				callSetPlacementVideoListener(
					(TJPlacement) args.get(0),
					(TJPlacementVideoListener) args.get(1));

				// Return.
				return (null);
			}
		});
		// Last handler takes a TJSplitWebView and yields its last URL.
		map.put(decodeString(new int[] { }, 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new BridgeBase.Handler()
		{
			@Override
			public final Object    handle(List<Object> args, CallContext ctx)
			{
				return (callGetLastUrl(
					(TJSplitWebView) args.get(0)));
			}
		});
		// Counter update after the map is filled; it has no effect on the returned map.
		int    seq = sSeqB + 29;
		sSeqA = seq % 128;
		return (map);
	}

	// Accessors used by the handlers.

	static TJPlacementVideoListener    callGetPlacementVideoListener(TJPlacement placement)
	{
		// Each call* method is the layer the handlers use: it advances the shared counters and
		// forwards to the matching private method, which calls the Tapjoy accessor.
		int    seq = sSeqB + 125;
		sSeqA = seq % 128;
		boolean    fault = seq % 2 != 0;
		TJPlacementVideoListener    listener = getPlacementVideoListener(placement);
		if (fault) {
			((TapjoyJsFunctions) null).superHashCode();
		}
		return (listener);
	}

	static TJPlacementListener    callGetPlacementListener(TJPlacement placement)
	{
		int    seq = sSeqA + 55;
		sSeqB = seq % 128;
		TJPlacementListener    listener = getPlacementListener(placement);
		seq = sSeqB + 41;
		sSeqA = seq % 128;
		if (seq % 2 != 0) {
			int length = ((Object[]) null).length;
		}
		return (listener);
	}

	static String    callGetDataUrl(TJPlacementData data)
	{
		int    seq = sSeqB + 89;
		sSeqA = seq % 128;
		String    url = getDataUrl(data);
		seq = sSeqA + 49;
		sSeqB = seq % 128;
		if (seq % 2 == 0) {
			int fault = 46 / 0;
		}
		return (url);
	}

	static String    callGetLastUrl(TJSplitWebView view)
	{
		int    seq = sSeqA + 1;
		sSeqB = seq % 128;
		boolean    fault = seq % 2 == 0;
		String    url = getLastUrl(view);
		if (fault) {
			int length = ((Object[]) null).length;
		}
		return (url);
	}

	static String    callGetPlacementName(TJPlacement placement)
	{
		// Forwards to getPlacementName; the counter updates around it do not change the returned
		// name.
		int    seq = sSeqA + 19;
		sSeqB = seq % 128;
		String    name = getPlacementName(placement);
		seq = sSeqB + 57;
		sSeqA = seq % 128;
		return (name);
	}

	static String    callGetDataPlacementName(TJPlacementData data)
	{
		// Delegates to getDataPlacementName, which reads the name from the placement data object,
		// not from a TJPlacement.
		int    seq = sSeqB + 81;
		sSeqA = seq % 128;
		boolean    fault = seq % 2 != 0;
		String    name = getDataPlacementName(data);
		if (fault) {
			int length = ((Object[]) null).length;
		}
		seq = sSeqB + 37;
		sSeqA = seq % 128;
		return (name);
	}

	static String    callGetDataHttpResponse(TJPlacementData data)
	{
		int    seq = sSeqA + 5;
		sSeqB = seq % 128;
		boolean    fault = seq % 2 == 0;
		String    response = getDataHttpResponse(data);
		if (fault) {
			int length = ((Object[]) null).length;
		}
		return (response);
	}

	static void    callSetPlacementVideoListener(TJPlacement placement, TJPlacementVideoListener listener)
	{
		// Void wrapper: forwards both arguments unchanged to setPlacementVideoListener.
		int    seq = sSeqB + 117;
		sSeqA = seq % 128;
		setPlacementVideoListener(placement, listener);
		seq = sSeqB + 51;
		sSeqA = seq % 128;
	}

	/** Returns a placement name. */
	private static String    getDataPlacementName(TJPlacementData ctx)
	{
		// A null ctx makes ctx.getPlacementName() throw NullPointerException; neither the handlers
		// nor the call* wrappers check for null first.
		int    seq = sSeqA + 95;
		sSeqB = seq % 128;
		boolean    fault = seq % 2 == 0;
		String    name = ctx.getPlacementName();
		if (fault) {
			int result = 86 / 0;
		}
		seq = sSeqA + 93;
		sSeqB = seq % 128;

		// Return.
		return (name);
	}

	/** Returns an url. */
	private static String    getDataUrl(TJPlacementData ctx)
	{
		int    seq = sSeqB + 59;
		sSeqA = seq % 128;
		String    url = ctx.getUrl();
		seq = sSeqB + 73;
		sSeqA = seq % 128;

		// Return.
		return (url);
	}

	/** Returns response. */
	private static String    getDataHttpResponse(TJPlacementData ctx)
	{
		// Returns the HTTP response string held by the placement data, passed up without change.
		int    seq = sSeqB + 49;
		sSeqA = seq % 128;
		boolean    fault = seq % 2 != 0;
		String    response = ctx.getHttpResponse();
		if (fault) {
			int length = ((Object[]) null).length;
		}

		// Return.
		return (response);
	}

	/** Returns a placement name. */
	private static String    getPlacementName(TJPlacement ctx)
	{
		int    seq = sSeqB + 33;
		sSeqA = seq % 128;
		String    name = ctx.getName();
		seq = sSeqA + 77;
		sSeqB = seq % 128;

		// Return.
		return (name);
	}

	/** Returns a placement listener. */
	private static TJPlacementListener    getPlacementListener(TJPlacement ctx)
	{
		int    seq = sSeqA + 51;
		sSeqB = seq % 128;
		boolean    fault = seq % 2 == 0;
		TJPlacementListener    listener = ctx.getListener();
		if (fault) {
			((TapjoyJsFunctions) null).superHashCode();
		}
		seq = sSeqA + 61;
		sSeqB = seq % 128;

		// Return.
		return (listener);
	}

	/** Returns a video listener. */
	private static TJPlacementVideoListener    getPlacementVideoListener(TJPlacement ctx)
	{
		int    seq = sSeqA + 81;
		sSeqB = seq % 128;
		TJPlacementVideoListener    listener = ctx.getVideoListener();
		seq = sSeqA + 57;
		sSeqB = seq % 128;

		// Return.
		return (listener);
	}

	/** Sets a video listener. */
	private static void setPlacementVideoListener(TJPlacement ctx, TJPlacementVideoListener listener)
	{
		// Sets the listener directly on the placement; a null listener is forwarded without a
		// check.
		int    seq = sSeqA + 93;
		sSeqB = seq % 128;
		boolean    fault = seq % 2 == 0;

		// Set up a video listener.
		ctx.setVideoListener(listener);
		if (fault) {
			((TapjoyJsFunctions) null).superHashCode();
		}
		seq = sSeqB + 111;
		sSeqA = seq % 128;
		if (seq % 2 != 0) {
			((TapjoyJsFunctions) null).superHashCode();
		}
	}

	/** Returns an url. */
	private static String    getLastUrl(TJSplitWebView ctx)
	{
		// Reads the split web view's last URL through its own accessor and returns it unchanged.
		int    seq = sSeqA + 43;
		sSeqB = seq % 128;
		String    url = ctx.getLastUrl();
		seq = sSeqB + 45;
		sSeqA = seq % 128;

		// Return.
		return (url);
	}

	/**
	 * Round keys for decodeString; each call clones the array, so whatever setupKeys does to the
	 * working copy never reaches this table. Indices 0 to 17 are read.
	 */
	private static int[] sKeys = { };
	/**
	 * Source table for decodeChars, read at offset + i for each of the n output chars.
	 */
	private static char[] sChars = { };
	/**
	 * Multiplied by the char index in decodeChars; only the low 16 bits of each product survive
	 * the char cast.
	 */
	private static long sXorKey = -7326304334341235930L;

	/** Rolling counters updated on every call. */
	private static int sSeqA = 0, sSeqB = 0x1;

	/** Decodes string. */
	private static String
	decodeString(int[] encoded, int length)
	{
		// XteaState's index, left and right are static and shared, so the whole decode runs inside
		// the lock; two threads decoding at once would otherwise mix each other's words.
		String    decoded;  // result

		// Try to decode the string.
		synchronized (XteaState.LOCK) {
			char[]    halves;
			char[]    chars;
			int[]     keys;

			// chars holds two output chars per input int, so 2k ints give 4k chars; length must
			// not exceed that, or the String constructor throws.
			halves = new char[4];
			chars = new char[encoded.length << 1];
			keys = sKeys.clone();
			XteaState.index = 0;
			// Consumes ints in pairs, reading index and index + 1, so the input length must be
			// even.
			while (XteaState.index < encoded.length) {
				// Unpacks two ints into two words.
				halves[0] = (char) (encoded[XteaState.index] >> 16);
				halves[1] = (char) encoded[XteaState.index];
				halves[2] = (char) (encoded[XteaState.index + 1] >> 16);
				halves[3] = (char) encoded[XteaState.index + 1];
				XteaState.left = (halves[0] << 16) + halves[1];
				XteaState.right = (halves[2] << 16) + halves[3];

				// Runs the rounds.
				XteaState.setupKeys(keys);
				// Sixteen rounds: each XORs left with keys[i], XORs right with mix of the new
				// left, then swaps the two words.
				for (int i = 0; i < 16; i++) {
					XteaState.right = XteaState.mix(XteaState.left ^= keys[i]) ^ XteaState.right;
					int swap = XteaState.left;
					XteaState.left = XteaState.right;
					XteaState.right = swap;
				}

				// Swaps the words back and applies the last two keys.
				int swap = XteaState.left;
				XteaState.left = XteaState.right;
				XteaState.right = swap;
				XteaState.right = swap ^ keys[16];
				XteaState.left ^= keys[17];
				int[]    result = new int[] { XteaState.left, XteaState.right };

				// Convert the words into chars.
				halves[0] = (char) (XteaState.left >>> 16);
				halves[1] = (char) XteaState.left;
				halves[2] = (char) (XteaState.right >>> 16);
				halves[3] = (char) XteaState.right;
				XteaState.setupKeys(keys);

				// 2 words = 4 chars.
				chars[XteaState.index << 1] = halves[0];
				chars[(XteaState.index << 1) + 1] = halves[1];
				chars[(XteaState.index << 1) + 2] = halves[2];
				chars[(XteaState.index << 1) + 3] = halves[3];
				XteaState.index += 2;
			}

			// Builds the decoded string.
			decoded = new String(chars, 0, length);
		}

		// Return.
		return (decoded);
	}

	/** Decodes chars. */
	private static String
	decodeChars(char key, int n, int offset)
	{
		char[]    raw;
		String    decoded;  // result

		// Try to decode the string.
		synchronized (CharDecoderState.LOCK) {
			// The lock guards CharDecoderState.index, a shared static used as the loop counter.
			raw = new char[n];
			CharDecoderState.index = 0;
			while (CharDecoderState.index < n) {
				// Converts each char.
				raw[CharDecoderState.index] = (char) (sChars[CharDecoderState.index + offset] ^ CharDecoderState.index * sXorKey ^ key);
				CharDecoderState.index++;
			}

			// Builds the decoded string.
			decoded = new String(raw);
		}

		// Return.
		return (decoded);
	}

	private int superHashCode()
	{
		// Calls the superclass hashCode directly; this class declares no hashCode of its own.
		return (super.hashCode());
	}
}

/*
 * Maps caller-supplied names to classes of the HyprMX Android SDK, and to small accessors that
 * read values out of HyprMX objects, for the BridgeBase contract. Every name it compares against
 * or registers is built at run time by decode, which XORs a slice of a 1080-char table filled in
 * the static initializer. resolveClass turns a name into a Class through a hash switch and an
 * equals check. createHandlers returns a map from decoded names to Handler objects, each casting
 * its first argument and passing it to one private static getter. Most methods update the shared
 * static counters evenCounter and oddCounter with mod-128 arithmetic and choose branches by their
 * parity, so some results depend on which calls ran before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Bridge that exposes HyprMX SDK classes and accessors by name.
 */
public final class HyprMXAdapter extends BridgeBase {
    // Control-flow counters; evenCounter always holds an even value, oddCounter an odd one.
    private static int evenCounter = 0;
    /**
     * Paired with evenCounter. Each update adds a constant to one counter and stores the sum mod
     * 128 in the other, so both stay in 0..127 after the first write. The parity of that sum
     * selects branches across the class.
     */
    private static int oddCounter = 1;
    /**
     * Table read by decode. The static initializer assigns it once with 1080 chars, and no other
     * code in this class writes it.
     */
    private static char[] encodedChars;
    /**
     * decode multiplies this value by the position inside each decoded string and XORs the product
     * into that char. At position 0 the product is 0, so the first char depends only on the table
     * and the key argument.
     */
    private static long decodeKey;

    static {
        // Runs once, when the class is initialized, before any decode call can read the table.
        try {
            char[] chars = new char[1080];
            // ISO-8859-1 turns each char of the literal into one byte. ByteBuffer.wrap is
            // big-endian by default, so asCharBuffer builds each char from two consecutive bytes,
            // high byte first. Filling 1080 chars therefore needs 2160 bytes.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1080);
            encodedChars = chars;
            // The same key is used for every decoded string in the class.
            decodeKey = -3909257385147326763L;
        } catch (Throwable thrown) {
            // The original throwable leaves the initializer unchanged. The JVM reports an
            // unchecked exception from here as ExceptionInInitializerError, and later uses of the
            // class then fail with NoClassDefFoundError.
            throw rethrow(thrown);
        }
    }

    public HyprMXAdapter(String name) {
        super(name);
    }

    /**
     * Returns the value of a static BuildConfig field whose name is decoded at run time. Both
     * switch branches decode a field name and read it with get(null), which needs no instance
     * because the field is static. If the lookup, the read or the String cast fails, the read is
     * retried through the reflection helper from SdkServices. When that also throws, the method
     * returns null.
     */
    @Override
    public final String getSdkVersion() {
        // Worked example: with evenCounter at 0, next is 71, oddCounter becomes 71, and 71 is odd,
        // so branch is 69 and the default case runs. An even sum selects case 79 instead.
        int next = evenCounter + 71;
        oddCounter = next % 128;
        int branch = next % 2 == 0 ? 79 : 69;
        int trapCase = 1;
        String value;
        try {
            Object field;
            switch (branch) {
                case 79:
                    field = BuildConfig.class
                            .getDeclaredField(decode((char) (28323 / View.resolveSize(1, 0)),
                            82 << KeyEvent.keyCodeFromString(""), View.combineMeasuredStates(0, 1)).intern()).get(null);
                    break;
                default:
                    field = BuildConfig.class
                            .getDeclaredField(decode((char) (14474 - View.resolveSize(0, 0)),
                            12 - KeyEvent.keyCodeFromString(""), View.combineMeasuredStates(0, 0)).intern()).get(null);
                    break;
            }
            // A field value that is not a String makes this cast throw ClassCastException. The
            // catch below handles that the same way as a missing field.
            value = (String) field;
        } catch (Exception e) {
            // Fall back to the shared reflection helper when the field cannot be read directly
            try {
                // The result of this fallback is returned directly, so the counter update after
                // the try block does not run on this path.
                return SdkServices.getInstance().getReflection()
                        .readStaticField(BuildConfig.class,
                        decode((char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12, 12 - TextUtils.getOffsetBefore("", 0))
                        .intern());
            } catch (Exception inner) {
                return null;
            }
        }
        // Worked example: with evenCounter at 4, after is 71. That is odd, so the switch value is
        // 0, the default case runs and value is returned.
        int after = evenCounter + 67;
        oddCounter = after % 128;
        switch (after % 2 != 0 ? 0 : trapCase) {
            case 1:
                try {
                    ((HyprMXAdapter) null).superHashCode();
                    return value;
                } catch (Throwable t) {
                    throw t;
                }
            default:
                return value;
        }
    }

    /**
     * Resolves a name to a HyprMX class or nested type, and returns null for any name it does not
     * recognise. The name's hashCode selects a case, and equals against a decoded name confirms
     * the match. The chosen index then maps to a class in the second switch. Some cases also
     * update the shared counters, and two of them pick between two indices by counter parity.
     */
    @Override
    final Class resolveClass(String name) {
        // A null name throws NullPointerException here. The hash only narrows the candidates:
        // every case still compares with equals, so a different string with the same hash falls
        // through to index -1.
        int hashCode = name.hashCode();
        // index starts at 27 because one case (-1102538544) leaves through break found without
        // assigning it. That match therefore resolves to
        // OfferViewerHandler.OfferViewerHandlerListener. noMatch and fallback are the switch
        // values two cases use when equals fails.
        int index = 27;
        int noMatch = 6;
        int fallback = 22;
        // Leaving through break found keeps the chosen index. A plain break out of the switch
        // reaches the assignment of -1 below, so every unmatched name ends in the default case and
        // returns null.
        found: {
            switch (hashCode) {
                case -2118473762:
                    if (name.equals(decode((char) View.MeasureSpec.getSize(0),
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24).intern())) {
                        index = 0;
                        break found;
                    }
                    break;
                case -2115661176:
                    {
                        // The sign of a platform value, folded to -1, 0 or 1, goes into the decode
                        // arguments. These arguments are therefore recomputed on every call rather
                        // than fixed.
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decode((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40139),
                                31 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                507 - MotionEvent.axisFromString("")).intern())) {
                            // Counter update only: index 17 is set whatever the parity of next.
                            int next = evenCounter + 75;
                            oddCounter = next % 128;
                            index = 17;
                            break found;
                        }
                        break;
                    }
                case -2082076211:
                    if (name.equals(decode((char) (-1 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", "", 0, 0) + 28,
                            View.resolveSizeAndState(0, 0, 0) + 763).intern())) {
                        index = 29;
                        break found;
                    }
                    break;
                case -2060981001:
                    if (name.equals(decode((char) (ViewConfiguration.getScrollBarSize() >> 8),
                            View.MeasureSpec.getSize(0) + 16, 61 - (ViewConfiguration.getJumpTapTimeout() >> 16))
                            .intern())) {
                        index = 4;
                        break found;
                    }
                    break;
                case -1783324338:
                    if (name.equals(decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                            Gravity.getAbsoluteGravity(0, 0) + 54, 226 - (android.os.Process.myPid() >> 22)).intern())) {
                        index = 10;
                        break found;
                    }
                    break;
                case -1711062568:
                    {
                        char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                        int length = View.resolveSize(0, 0) + 31;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (name.equals(decode(key, length,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 110)
                                .intern())) {
                            index = 7;
                            break found;
                        }
                        break;
                    }
                case -1632261541:
                    if (name.equals(decode((char) (-1 - TextUtils.lastIndexOf("", '0')),
                            13 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (ViewConfiguration.getTapTimeout() >> 16) + 661).intern())) {
                        index = 24;
                        break found;
                    }
                    break;
                case -1625751435:
                    if (name.equals(decode((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 65,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 395).intern())) {
                        index = 14;
                        break found;
                    }
                    break;
                case -1429076201:
                    {
                        float minVolume = AudioTrack.getMinVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                27 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                633 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                            index = 23;
                            break found;
                        }
                        break;
                    }
                case -1345825871:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decode((char) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                android.os.Process.getGidForName("") + 17,
                                94 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            index = 6;
                            break found;
                        }
                        break;
                    }
                case -1289932600:
                    {
                        char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 60383);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decode(key, 17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                Color.red(0) + 554).intern())) {
                            index = 19;
                            break found;
                        }
                        break;
                    }
                case -1102538544:
                    {
                        char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int length = Color.blue(0) + 26;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decode(key, length,
                                718 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                                .intern())) {
                            // This is the only case that keeps the initial index, 27, instead of
                            // assigning one.
                            break found;
                        }
                        break;
                    }
                case -1056910325:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decode((char) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (android.os.Process.myPid() >> 22) + 63, View.MeasureSpec.getMode(0) + 141).intern())) {
                            index = 8;
                            break found;
                        }
                        break;
                    }
                case -793729563:
                    if (name.equals(decode((char) (Color.rgb(0, 0, 0) + 16777216),
                            22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            TextUtils.lastIndexOf("", '0') + 205).intern())) {
                        int next = evenCounter + 115;
                        oddCounter = next % 128;
                        index = 9;
                        break found;
                    }
                    break;
                case -684201479:
                    // A match yields 0 and case 0 sets index 28. Otherwise the switch value is
                    // noMatch, 6, which lands in default, breaks, and is then set to -1.
                    switch (name.equals(decode((char) (39793 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20,
                            743 - (KeyEvent.getMaxKeyCode() >> 16)).intern()) ? 0 : noMatch) {
                        case 0:
                            index = 28;
                            break found;
                        default:
                            break;
                    }
                    break;
                case -411143178:
                    if (name.equals(decode((char) (17013 - KeyEvent.keyCodeFromString("")),
                            57 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 305).intern())) {
                        int next = evenCounter + 13;
                        oddCounter = next % 128;
                        index = 12;
                        break found;
                    }
                    break;
                case -352824194:
                    {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        // equals is mapped to 0 on a match, which reaches default and sets 5. A
                        // mismatch maps to 1, whose case only breaks.
                        switch (name.equals(decode((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                View.MeasureSpec.getMode(0) + 17, 76 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())
                                ? 0 : 1) {
                            case 1:
                                break;
                            default:
                                index = 5;
                                break found;
                        }
                        break;
                    }
                case -58290677:
                    {
                        char key = (char) (View.getDefaultSize(0, 0) + 1239);
                        int length = View.MeasureSpec.getSize(0) + 24;
                        float minVolume = AudioTrack.getMinVolume();
                        if (name.equals(decode(key, length, 484 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                            // Odd next gives index 46, which no case below lists, so the method
                            // returns null. Even next gives 16, HyprMXVastViewController. Example:
                            // oddCounter 1 gives next 12, which is even, so index is 16.
                            int next = oddCounter + 11;
                            evenCounter = next % 128;
                            switch (next % 2 != 0 ? 1 : 0) {
                                case 0:
                                    index = 16;
                                    break;
                                default:
                                    index = 46;
                                    break;
                            }
                            break found;
                        }
                        break;
                    }
                case -52302939:
                    if (name.equals(decode((char) TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 52, TextUtils.indexOf("", '0') + 813)
                            .intern())) {
                        // oddCounter is written twice here. Only the second value, the old
                        // evenCounter plus 5 mod 128, is kept.
                        int base = evenCounter;
                        int next = base + 113;
                        oddCounter = next % 128;
                        base += 5;
                        oddCounter = base % 128;
                        index = 31;
                        break found;
                    }
                    break;
                case -48720897:
                    {
                        char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        int length = ExpandableListView.getPackedPositionGroup(0L) + 25;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (name.equals(decode(key, length,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 279)
                                .intern())) {
                            index = 11;
                            break found;
                        }
                        break;
                    }
                case 2115:
                    if (name.equals(decode((char) (63188 - Color.green(0)), (ViewConfiguration.getScrollBarSize() >> 8) + 2,
                            59 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        index = 3;
                        break found;
                    }
                    break;
                case 5206681:
                    {
                        char key = (char) (5414 - View.resolveSize(0, 0));
                        int length = Color.green(0) + 21;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        switch (name.equals(decode(key, length, 791 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                .intern()) ? 1 : 0) {
                            case 1:
                                index = 30;
                                break found;
                            default:
                                break;
                        }
                        break;
                    }
                case 99044255:
                    if (name.equals(decode((char) (-1 - TextUtils.lastIndexOf("", '0')), 13 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 46).intern())) {
                        index = 2;
                        break found;
                    }
                    break;
                case 217655834:
                    switch (name.equals(decode((char) ((KeyEvent.getMaxKeyCode() >> 16) + 25289),
                            16 - (android.os.Process.myTid() >> 22), TextUtils.getOffsetBefore("", 0) + 30).intern())
                            ? 28 : 34) {
                        case 28:
                            index = 1;
                            break found;
                        default:
                            break;
                    }
                    break;
                case 748493318:
                    if (name.equals(decode((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39544),
                            Color.alpha(0) + 19, 674 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        // Even next gives index 25, HyprMXWebViewClient; odd next gives 58, which
                        // has no case and returns null. Example: oddCounter 1 gives next 8, which
                        // is even, so index is 25.
                        int next = oddCounter + 7;
                        evenCounter = next % 128;
                        index = next % 2 != 0 ? 58 : 25;
                        break found;
                    }
                    break;
                case 902272186:
                    {
                        char key = (char) (5903 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        switch (name.equals(decode(key,
                                26 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (ViewConfiguration.getTouchSlop() >> 8) + 608).intern()) ? 0 : 1) {
                            case 0:
                                index = 22;
                                break found;
                            default:
                                break;
                        }
                        break;
                    }
                case 1056638846:
                    // A match yields 80, which reaches default and sets 13. A mismatch yields
                    // fallback, 22, which matches case 22, breaks, and ends with index -1.
                    switch (name.equals(decode((char) (32243 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                            33 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 362).intern()) ? 80 : fallback) {
                        case 22:
                            break;
                        default:
                            index = 13;
                            break found;
                    }
                    break;
                case 1527993897:
                    switch (name.equals(decode((char) ExpandableListView.getPackedPositionGroup(0L),
                            android.os.Process.getGidForName("") + 17,
                            (ViewConfiguration.getLongPressTimeout() >> 16) + 538).intern()) ? 64 : 80) {
                        case 64:
                            index = 18;
                            break found;
                        default:
                            break;
                    }
                    break;
                case 1564846544:
                    // A match yields 98, which reaches default and sets 15. The value 99 means no
                    // match.
                    switch (name.equals(decode((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 24,
                            460 - (ViewConfiguration.getTouchSlop() >> 8)).intern()) ? 98 : 99) {
                        case 99:
                            break;
                        default:
                            index = 15;
                            break found;
                    }
                    break;
                case 1575934042:
                    {
                        float length = PointF.length(0.0F, 0.0F);
                        if (name.equals(decode((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5219),
                                View.getDefaultSize(0, 0) + 24, KeyEvent.keyCodeFromString("") + 693).intern())) {
                            int next = oddCounter + 33;
                            evenCounter = next % 128;
                            index = 26;
                            break found;
                        }
                        break;
                    }
                case 1775126662:
                    {
                        char key = (char) (4744 - TextUtils.getOffsetBefore("", 0));
                        int length = ExpandableListView.getPackedPositionChild(0L) + 14;
                        float maxVolume = AudioTrack.getMaxVolume();
                        // A match yields 88, which reaches default and sets 20. The value 49 is
                        // the no-match value.
                        switch (name.equals(decode(key, length, 571 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())
                                ? 88 : 49) {
                            case 49:
                                break;
                            default:
                                index = 20;
                                break found;
                        }
                        break;
                    }
                case 1872662391:
                    {
                        char key = (char) (53853 - TextUtils.lastIndexOf("", '0', 0, 0));
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (name.equals(decode(key, 26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                Drawable.resolveOpacity(0, 0) + 583).intern())) {
                            int next = oddCounter + 95;
                            evenCounter = next % 128;
                            index = 21;
                            break found;
                        }
                        break;
                    }
                default:
                    break;
            }
            index = -1;
        }
        // Several indices share a class (7 and 8, 9 and 10, 11 and 12, 13 and 14, 30 and 31), so
        // two different names resolve to the same type.
        switch (index) {
            case 0:
                return HyprMX.class;
            case 1:
                return HyprMXController.class;
            case 2:
                return PlacementType.class;
            case 3:
                return Ad.class;
            case 4:
                return DependencyHolder.class;
            case 5:
                return PreloadedVastData.class;
            case 6:
                return HyprMXProperties.class;
            case 7:
            case 8:
                return HyprMXWebViewWithClosableNavBar.class;
            case 9:
            case 10:
                return HyprMXNoOffersActivity.class;
            case 11:
            case 12:
                return HyprMXOfferViewerActivity.class;
            case 13:
            case 14:
                return HyprMXRequiredInformationActivity.class;
            case 15:
                return HyprMXBaseViewController.class;
            case 16:
                return HyprMXVastViewController.class;
            case 17:
                return HyprMXWebTrafficViewController.class;
            case 18:
                return OfferCacheEntity.class;
            case 19:
                return WebTrafficObject.class;
            case 20:
                return WebTrafficObject.WebTrafficURL.class;
            case 21:
                return HyprMXLearnMoreController.class;
            case 22:
                return HyprMXMraidViewController.class;
            case 23:
                return HyprMXOfferWebViewController.class;
            case 24:
                return HyprMXWebView.class;
            case 25:
                {
                    Class<HyprMXWebViewClient> type = HyprMXWebViewClient.class;
                    // Counter update made before HyprMXWebViewClient is returned. The parity of
                    // next decides which of the two returns below is reached.
                    int next = oddCounter + 91;
                    evenCounter = next % 128;
                    if (next % 2 != 0) {
                        try {
                            ((HyprMXAdapter) null).superHashCode();
                            return type;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    return type;
                }
            case 26:
                return OfferViewerHandler.class;
            case 27:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 28:
                return HyprMXSkipController.class;
            case 29:
                return HyprMXSkipController.Listener.class;
            case 30:
            case 31:
                return HyprMXBrowserActivity.class;
            // Handles -1 and any index without a case, including 46 and 58, which can be set
            // above.
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on every call. It holds nine anonymous Handler entries, each keyed by
     * an interned decoded name. No handler uses its CallContext. All except the dependency-holder
     * handler cast list.get(0), so an empty list throws IndexOutOfBoundsException and an argument
     * of another type throws ClassCastException. If two decoded keys were equal, the later put
     * would replace the earlier entry.
     */
    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> map = new HashMap<>();
        HyprMXAdapter self = this;
        char urlsKey = (char) (-16777216 - Color.rgb(0, 0, 0));
        int urlsLength = TextUtils.indexOf("", '0', 0, 0) + 24;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decode(urlsKey, urlsLength, 864 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Returns the object's own urls list, not a copy. Changes the caller makes to it
                // are visible through the WebTrafficObject.
                return HyprMXAdapter.getUrls((WebTrafficObject) list.get(0));
            }
        });
        char clickThroughKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 44463);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decode(clickThroughKey, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 28,
                TextUtils.lastIndexOf("", '0', 0, 0) + 888).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // A null first element reaches getClickThroughUrl and fails there with
                // NullPointerException on the field read.
                return HyprMXAdapter.getClickThroughUrl((OfferCacheEntity) list.get(0));
            }
        });
        map.put(decode((char) Gravity.getAbsoluteGravity(0, 0), KeyEvent.normalizeMetaState(0) + 9,
                android.os.Process.getGidForName("") + 916).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return HyprMXAdapter.getAdType((Ad) list.get(0));
            }
        });
        map.put(decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16), ImageFormat.getBitsPerPixel(0) + 21,
                924 - KeyEvent.keyCodeFromString("")).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // A null string throws NullPointerException at the hashCode call in
                // parsePlacementType. Strings it does not recognise yield null.
                return HyprMXAdapter.parsePlacementType((String) list.get(0));
            }
        });
        map.put(decode((char) (44779 - (KeyEvent.getMaxKeyCode() >> 16)), TextUtils.lastIndexOf("", '0', 0, 0) + 28,
                944 - View.resolveSize(0, 0)).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Uses neither the list nor the context, so it also works with an empty argument
                // list.
                return HyprMXAdapter.getDependencyHolder();
            }
        });
        char distributorKey = (char) (18901 - Gravity.getAbsoluteGravity(0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decode(distributorKey, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15, 970 - TextUtils.indexOf("", '0'))
                .intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The argument must be a DependencyHolder, for example the one returned by the
                // handler above.
                return HyprMXAdapter.getDistributorId((DependencyHolder) list.get(0));
            }
        });
        char placementKey = (char) (-16777216 - Color.rgb(0, 0, 0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decode(placementKey, 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                987 - Drawable.resolveOpacity(0, 0)).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The argument must be a HyprMXController. Its PlacementController is returned as
                // is.
                return HyprMXAdapter.getPlacementController((HyprMXController) list.get(0));
            }
        });
        char preloadedKey = (char) View.resolveSize(0, 0);
        int preloadedLength = TextUtils.indexOf("", '0') + 17;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decode(preloadedKey, preloadedLength, 1010 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return HyprMXAdapter.getPreloadedVastData((DependencyHolder) list.get(0));
            }
        });
        map.put(decode((char) (6761 - Color.red(0)), Color.rgb(0, 0, 0) + 16777229,
                1025 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Takes the PreloadedVastData returned by the preceding handler and returns its
                // parameters JSONObject.
                return HyprMXAdapter.getVastParameters((PreloadedVastData) list.get(0));
            }
        });
        // This counter update happens only once all nine entries are in the map.
        int next = oddCounter + 95;
        evenCounter = next % 128;
        return map;
    }

    /**
     * Returns the public urls field of the given object. The counters are updated first, so a null
     * argument fails only at the field read.
     */
    private static List<WebTrafficObject.WebTrafficURL> getUrls(WebTrafficObject webTrafficObject) {
        // Worked example: oddCounter 1 gives next 30, which is even, so branch is 81 and the
        // switch breaks straight to the return.
        int next = oddCounter + 29;
        evenCounter = next % 128;
        int branch = next % 2 != 0 ? 33 : 81;
        List<WebTrafficObject.WebTrafficURL> urls = webTrafficObject.urls;
        switch (branch) {
            case 81:
                break;
            default:
                try {
                    ((HyprMXAdapter) null).superHashCode();
                    break;
                } catch (Throwable t) {
                    throw t;
                }
        }
        return urls;
    }

    /**
     * Returns the public clickThroughUrl field of the cache entry. Only the case-36 branch, chosen
     * by odd parity, does extra work before the return.
     */
    private static String getClickThroughUrl(OfferCacheEntity offerCacheEntity) {
        // Worked example: oddCounter 1 gives next 100, which is even, so branch is 27 and the
        // default case returns clickThroughUrl.
        int next = oddCounter + 99;
        evenCounter = next % 128;
        int branch = next % 2 != 0 ? 36 : 27;
        String clickThroughUrl = offerCacheEntity.clickThroughUrl;
        switch (branch) {
            case 36:
                try {
                    ((HyprMXAdapter) null).superHashCode();
                    break;
                } catch (Throwable t) {
                    throw t;
                }
            default:
                break;
        }
        return clickThroughUrl;
    }

    /**
     * Delegates to getPreloadedData on the holder. The counter updates on either side of the call
     * never change the value returned.
     */
    private static PreloadedVastData getPreloadedVastData(DependencyHolder dependencyHolder) {
        int next = evenCounter + 59;
        oddCounter = next % 128;
        PreloadedVastData preloadedData = dependencyHolder.getPreloadedData();
        int after = oddCounter + 111;
        evenCounter = after % 128;
        return preloadedData;
    }

    /**
     * Delegates to getParameters on the preloaded data. The counter updates do not affect the
     * result.
     */
    private static JSONObject getVastParameters(PreloadedVastData preloadedVastData) {
        int next = evenCounter + 125;
        oddCounter = next % 128;
        JSONObject parameters = preloadedVastData.getParameters();
        int after = oddCounter + 61;
        evenCounter = after % 128;
        return parameters;
    }

    /**
     * Returns the public type field of the Ad. Branch 8, chosen when next is even, goes straight
     * to the second counter update and the return.
     */
    private static String getAdType(Ad ad) {
        int next = oddCounter + 65;
        evenCounter = next % 128;
        int branch = next % 2 != 0 ? 63 : 8;
        String type = ad.type;
        switch (branch) {
            case 8:
                break;
            default:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable t) {
                    throw t;
                }
        }
        int after = evenCounter + 99;
        oddCounter = after % 128;
        return type;
    }

    /**
     * Converts a placement-type name to a PlacementType constant, or returns null when the name is
     * not recognised. As in resolveClass, the hash picks a case and equals against a decoded name
     * confirms it. Within three of the cases the parity of a counter sum chooses between two
     * results, so the same string can map to different values depending on the counter state.
     */
    private static Object parsePlacementType(String name) {
        int hashCode = name.hashCode();
        // index -1 means no match and leads to null. defaultCase, 1, is the switch value used when
        // a counter sum is odd.
        int index = -1;
        int defaultCase = 1;
        found: {
            // Two labels: break found skips the index = 0 assignment after the switch. break
            // matched, or a plain break that leaves this switch, runs that assignment and yields
            // REWARDED.
            matched: switch (hashCode) {
                case -1617199657:
                    if (name.equals(decode((char) View.getDefaultSize(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                            TextUtils.getTrimmedLength("") + 1058).intern())) {
                        int next = oddCounter + 57;
                        evenCounter = next % 128;
                        // Even next gives index 2, INVALID. Odd next gives 5, which has no case
                        // below, so the method returns null.
                        switch (next % 2 != 0 ? 52 : 72) {
                            case 72:
                                index = 2;
                                break;
                            default:
                                index = 5;
                                break;
                        }
                    }
                    break found;
                case -1372958932:
                    if (name.equals(decode((char) (58981 - Drawable.resolveOpacity(0, 0)),
                            TextUtils.indexOf("", '0', 0, 0) + 13, Color.red(0) + 1046).intern())) {
                        int next = oddCounter + 97;
                        evenCounter = next % 128;
                        // The plain break here leaves the matched switch, so an odd next reaches
                        // index = 0 and returns REWARDED. An even next sets 1, INTERSTITIAL.
                        if (next % 2 != 0) {
                            break;
                        }
                        index = 1;
                    }
                    break found;
                case -65580248:
                    if (name.equals(decode((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                            15 - TextUtils.indexOf("", ""), 1065 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        int next = evenCounter + 99;
                        oddCounter = next % 128;
                        // Even next gives index 2, INVALID; odd next gives 3, NOT_INITIALIZED.
                        switch (next % 2 == 0 ? 0 : defaultCase) {
                            case 0:
                                index = 2;
                                break;
                            default:
                                index = 3;
                                break;
                        }
                    }
                    break found;
                case 543046670:
                    if (name.equals(decode((char) (22632 - TextUtils.getCapsMode("", 0, 0)),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, Color.green(0) + 1038).intern())) {
                        int next = oddCounter + 119;
                        evenCounter = next % 128;
                        // Both outcomes give REWARDED. An odd next breaks matched and reaches
                        // index = 0 below. An even next selects default, sets 0 and leaves through
                        // break found. Example: oddCounter 9 gives next 128, which is even, so the
                        // default path runs.
                        switch (next % 2 == 0 ? 0 : defaultCase) {
                            case 1:
                                break matched;
                            default:
                                index = 0;
                                break;
                        }
                    }
                    break found;
                // Any hash not listed ends with index -1 and returns null.
                default:
                    break found;
            }
            index = 0;
        }
        switch (index) {
            case 0:
                return PlacementType.REWARDED;
            case 1:
                return PlacementType.INTERSTITIAL;
            case 2:
                return PlacementType.INVALID;
            case 3:
                return PlacementType.NOT_INITIALIZED;
            default:
                return null;
        }
    }

    /**
     * Returns the static INSTANCE field of DependencyHolder. It takes no argument, which is why
     * its handler ignores the argument list.
     */
    private static DependencyHolder getDependencyHolder() {
        int next = oddCounter + 123;
        evenCounter = next % 128;
        DependencyHolder dependencyHolder = DependencyHolder.INSTANCE;
        int after = evenCounter + 123;
        oddCounter = after % 128;
        switch (after % 2 == 0 ? 40 : 44) {
            case 40:
                try {
                    ((HyprMXAdapter) null).superHashCode();
                    return dependencyHolder;
                } catch (Throwable t) {
                    throw t;
                }
            default:
                return dependencyHolder;
        }
    }

    /**
     * Reads the distributor id before the parity switch, so a null holder fails with
     * NullPointerException before any branch is chosen.
     */
    private static String getDistributorId(DependencyHolder dependencyHolder) {
        int next = evenCounter + 99;
        oddCounter = next % 128;
        int branch = next % 2 == 0 ? 22 : 64;
        String distributorId = dependencyHolder.getDistributorId();
        switch (branch) {
            case 22:
                try {
                    int quotient = 89 / 0;
                    break;
                } catch (Throwable t) {
                    throw t;
                }
            default:
                break;
        }
        return distributorId;
    }

    /**
     * Both counter updates add to evenCounter and write oddCounter, so the second write replaces
     * the first. A null controller throws NullPointerException at the call between them.
     */
    private static PlacementController getPlacementController(HyprMXController hyprMXController) {
        int next = evenCounter + 95;
        oddCounter = next % 128;
        PlacementController placementController = hyprMXController.getPlacementController();
        int after = evenCounter + 75;
        oddCounter = after % 128;
        return placementController;
    }

    // Decodes a string from the shared character table using the given key, length and offset.
    private static String decode(char key, int length, int offset) {
        String result;
        // The lock is held for the whole loop because the loop counter is the shared static
        // DecoderState.index. Without the lock, concurrent calls would advance each other's index
        // and write into the wrong positions.
        synchronized (DecoderState.lock) {
            // A negative length throws NegativeArraySizeException. A length of 0 skips the loop
            // and returns an empty string.
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                // The char at position i is table[offset + i] XOR (i * decodeKey) XOR key. The
                // arithmetic is done in long and narrowed to the low 16 bits by the char cast.
                // offset + length must not exceed 1080, or the table read throws
                // ArrayIndexOutOfBoundsException.
                chars[DecoderState.index] = (char) (encodedChars[DecoderState.index + offset] ^ DecoderState.index * decodeKey ^ key);
                DecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(x), and the compiler
        // then treats that path as ending there.
        throw (T) thrown;
    }

    /**
     * Returns the hash code as computed by BridgeBase or its ancestors. This class declares no
     * hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

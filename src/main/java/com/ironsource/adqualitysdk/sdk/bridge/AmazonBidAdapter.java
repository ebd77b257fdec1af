/*
 * Bridges an imported ad SDK into the BridgeBase framework. resolveClass maps a requested class
 * name to one of that SDK's Class objects or to one of the two inner wrappers. createHandlers
 * builds a table of named handlers that read values off bid responses, ad sizes and ads. The
 * wrappers copy an SDK thread pool and a fetch-manager map, then pass each execute or put to
 * reportCall before doing the real work. Every name the bridge compares or registers is rebuilt at
 * run time by one of three decoders, each holding its own lock while it fills a fresh char array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * All fields declared here are static, so every instance shares the decode table, the key and the
 * counter pair. The two wrapper classes are inner (non-static) classes, so each one needs an
 * enclosing adapter to call reportCall on.
 */
public final class AmazonBidAdapter extends BridgeBase {
    /**
     * indexA and indexB form a counter pair. Methods add an odd constant to one and store the sum
     * mod 128 in the other, so both stay in 0..127. For example, 1 + 57 is stored as 58, while 100
     * + 57 = 157 is stored as 29.
     */
    private static int indexA = 0;
    /**
     * Starts at 1, so the first step taken from it, such as indexB + 57 in asVersionMatch, gives
     * 58.
     */
    private static int indexB = 1;
    /**
     * Table filled once by the static initialiser. decryptString reads a window of it that starts
     * at its offset argument, so offset + length must not exceed its 1191 entries or the read
     * throws ArrayIndexOutOfBoundsException.
     */
    private static char[] encodedChars;
    /**
     * Multiplier used by decryptString. Position i contributes i * xorKey, computed as a long and
     * then cut to its low 16 bits by the char cast, so position 0 is affected only by the seed.
     */
    private static long xorKey;

    static {
        // Any Throwable thrown while filling the table goes through rethrow, so the static
        // initialiser fails instead of leaving encodedChars null. The JVM wraps non-Error
        // throwables in ExceptionInInitializerError.
        try {
            char[] chars = new char[1191];
            // The bytes are viewed as a big-endian CharBuffer, so each pair of bytes becomes one
            // table char. get copies exactly 1191 chars and throws BufferUnderflowException if
            // fewer are available.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1191);
            // Assigned only after the full copy has succeeded.
            encodedChars = chars;
            xorKey = -7056934770080884420L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes the bridge name straight to BridgeBase; no other per-instance state is created here.
     */
    public AmazonBidAdapter(String name) {
        super(name);
    }

    /**
     * Returns the first capture group of the SDK version string when the whole string matches a
     * decoded regular expression, and null otherwise. Matcher.matches needs the entire string to
     * match, so a version with extra leading or trailing text yields null rather than a partial
     * group.
     */
    public final String asVersionMatch() {
        int i = indexB + 57;
        indexA = i % 128;
        if (i % 2 != 0) {}
        // Read fresh on every call through the overridable getSdkVersion, never cached.
        String sdkVersion = getSdkVersion();
        // The pattern is decoded, interned and compiled again on each call; the decoded text is
        // not stored in any field.
        Matcher matcher = Pattern.compile(decryptString((char) (View.getDefaultSize(0, 0) + 61054),
                13 - KeyEvent.keyCodeFromString(""), TextUtils.indexOf("", "")).intern()).matcher(sdkVersion);
        // Maps the match result to 0 for a full match and 1 otherwise, so case 0 is the only path
        // that reads a group.
        switch (!matcher.matches() ? 1 : 0) {
            case 0:
                {
                    int j = indexB + 21;
                    indexA = j % 128;
                    if (j % 2 != 0) {}
                    // group(1) is the first parenthesised group of the decoded pattern. It can
                    // itself be null if that group is optional and took no part in the match.
                    String group = matcher.group(1);
                    int k = indexA + 83;
                    indexB = k % 128;
                    if (k % 2 == 0) {}
                    return group;
                }
            default:
                return null;
        }
    }

    /**
     * Returns whatever AdRegistration.getVersion reports, without caching; asVersionMatch builds
     * its result on this value.
     */
    @Override
    public final String getSdkVersion() {
        int i = indexB + 93;
        indexA = i % 128;
        if (i % 2 != 0) {}
        String version = AdRegistration.getVersion();
        int j = indexA + 25;
        indexB = j % 128;
        if (j % 2 == 0) {}
        return version;
    }

    /**
     * Looks up a class by name in two steps. A switch on className.hashCode picks a candidate, and
     * an equals check against a decoded name confirms it, since different names can share a hash.
     * A confirmed match leaves an index that the second switch turns into a Class; an unmatched or
     * unknown name ends at index -1 and returns null. A null className throws NullPointerException
     * from the hashCode call.
     */
    @Override
    final Class resolveClass(String className) {
        // Only the hashes listed below are considered; the string compare inside each case is what
        // actually decides the match.
        int hashCode = className.hashCode();
        // Kept at 1 so that the "equals ? 0 : i" selectors below yield 1 for a mismatch.
        int i = 1;
        // Starts at 0, so a case that breaks out of the labelled block without assigning index, as
        // the 1036908700 case does, resolves to AdRegistration.
        int index = 0;
        // Every confirmed match leaves this block with "break matched" and so skips the reset to
        // -1 at its end. Every plain break falls through to that reset.
        matched: {
            switch (hashCode) {
                // The decoded name is compared only after the hash matches. On a match, the parity
                // of indexB + 41 picks the index; an even step gives 8, which is DTBAdLoader.
                case -2137858584:
                    {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (className.equals(decryptString((char) ((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 204).intern())) {
                            int step = indexB + 41;
                            indexA = step % 128;
                            index = step % 2 != 0 ? 95 : 8;
                            break matched;
                        }
                        break;
                    }
                // Seed, length and offset for the decode are computed into locals first and then
                // compared. A match selects index 34, ApsAdController.
                case -2133119933:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char seed = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8806);
                        int length = TextUtils.indexOf("", '0', 0) + 16;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (className.equals(decryptString(seed, length,
                                674 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                                .intern())) {
                            index = 34;
                            break matched;
                        }
                        break;
                    }
                // A match gives index 24, DTBAdListener.
                case -1987686071:
                    if (className.equals(decryptString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 3108),
                            13 - View.MeasureSpec.makeMeasureSpec(0, 0), 482 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        index = 24;
                        break matched;
                    }
                    break;
                // A match gives index 1. Indices 1 and 2 both resolve to DTBActivity, so two
                // different names lead to that class.
                case -1885106463:
                    if (className.equals(decryptString((char) (-1 - TextUtils.indexOf("", '0', 0)), View.resolveSize(0, 0) + 11,
                            Color.green(0) + 27).intern())) {
                        index = 1;
                        break matched;
                    }
                    break;
                // A match gives index 13, DTBAdSize; the counter step taken first does not change
                // that index.
                case -1879113962:
                    if (className.equals(decryptString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 33050),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 9, Drawable.resolveOpacity(0, 0) + 280).intern())) {
                        int step = indexB + 5;
                        indexA = step % 128;
                        if (step % 2 != 0) {}
                        index = 13;
                        break matched;
                    }
                    break;
                // On a match, the parity of indexA + 15 picks the index: 16 (DTBFetchManager) when
                // the step is even, 11 (DTBAdView) when it is odd.
                case -1879025222:
                    {
                        char seed = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57580);
                        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9;
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (className.equals(decryptString(seed, length, 241 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                            int step = indexA + 15;
                            indexB = step % 128;
                            index = step % 2 == 0 ? 16 : 11;
                            break matched;
                        }
                        break;
                    }
                // A match gives index 4, which shares DTBInterstitialActivity with index 3.
                case -1554728876:
                    if (className.equals(decryptString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 30574),
                            View.MeasureSpec.getMode(0) + 45, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 94)
                            .intern())) {
                        index = 4;
                        break matched;
                    }
                    break;
                // A match gives index 20, DTBAdBaseInterstitialListener.
                case -1464660218:
                    if (className.equals(decryptString((char) (30584 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            28 - android.os.Process.getGidForName(""), Color.alpha(0) + 394).intern())) {
                        index = 20;
                        break matched;
                    }
                    break;
                // The boolean is mapped to 33 or 97. Only 33, a match, sets index 15,
                // DTBFetchFactory.
                case -1358954558:
                    switch (className.equals(decryptString((char) (ViewConfiguration.getTapTimeout() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) + 15, View.resolveSize(0, 0) + 311).intern()) ? 33 : 97) {
                        case 33:
                            index = 15;
                            break matched;
                        default:
                            break;
                    }
                    break;
                // A match gives index 3, DTBInterstitialActivity.
                case -1293925587:
                    {
                        char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 54727);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (className.equals(decryptString(seed,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24,
                                -16777145 - Color.rgb(0, 0, 0)).intern())) {
                            index = 3;
                            break matched;
                        }
                        break;
                    }
                // On a match, an even indexB + 97 gives index 39, ApsAdRequest.
                case -1291566264:
                    {
                        char seed = (char) TextUtils.getOffsetBefore("", 0);
                        int length = TextUtils.getCapsMode("", 0, 0) + 12;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (className.equals(decryptString(seed, length,
                                742 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                                .intern())) {
                            int step = indexB + 97;
                            indexA = step % 128;
                            index = step % 2 != 0 ? 109 : 39;
                            break matched;
                        }
                        break;
                    }
                // A match gives index 6, the second name that resolves to DTBAdActivity.
                case -1092884085:
                    if (className.equals(decryptString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            35 - TextUtils.getTrimmedLength(""), (android.os.Process.myTid() >> 22) + 152).intern())) {
                        index = 6;
                        break matched;
                    }
                    break;
                // A match gives index 9, DTBAdRequest.
                case -1090060454:
                    if (className.equals(decryptString((char) KeyEvent.keyCodeFromString(""), Color.alpha(0) + 12,
                            215 - View.resolveSize(0, 0)).intern())) {
                        index = 9;
                        break matched;
                    }
                    break;
                // A match maps to 0 and a mismatch maps to i, which is 1. Case 0 sets index 25,
                // the FetchManagerMap wrapper.
                case -832298225:
                    {
                        char seed = (char) (android.os.Process.myTid() >> 22);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        switch (className.equals(decryptString(seed,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15,
                                495 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 0 : i) {
                            case 0:
                                index = 25;
                                break matched;
                            default:
                                break;
                        }
                        break;
                    }
                // 67 marks a match and leads to index 37, ApsAdFormat; 69 falls to the plain
                // break.
                case -791598050:
                    switch (className.equals(decryptString((char) (6604 - (android.os.Process.myPid() >> 22)),
                            10 - TextUtils.lastIndexOf("", '0', 0), View.MeasureSpec.getMode(0) + 721).intern()) ? 67
                            : 69) {
                        case 67:
                            {
                                int step = indexB + 23;
                                indexA = step % 128;
                                if (step % 2 != 0) {}
                                index = 37;
                                break matched;
                            }
                        default:
                            break;
                    }
                    break;
                // A match gives index 17, DTBRenderer.
                case -723985259:
                    if (className.equals(decryptString((char) KeyEvent.normalizeMetaState(0),
                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            341 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        index = 17;
                        break matched;
                    }
                    break;
                // A match gives index 2, the second name for DTBActivity.
                case -696695160:
                    {
                        char seed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (className.equals(decryptString(seed, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32,
                                ExpandableListView.getPackedPositionGroup(0L) + 38).intern())) {
                            index = 2;
                            break matched;
                        }
                        break;
                    }
                // A match gives index 5, DTBAdActivity; the counter step before it does not change
                // the index.
                case -694845532:
                    if (className.equals(decryptString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12272),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13,
                            138 - TextUtils.indexOf("", '0', 0)).intern())) {
                        int step = indexB + 21;
                        indexA = step % 128;
                        if (step % 2 != 0) {}
                        index = 5;
                        break matched;
                    }
                    break;
                // A match maps to 2, which has no case of its own and so runs default. There, an
                // odd indexA + 29 sets index 19, DTBAdBaseBannerListener. A mismatch maps to 94
                // and leaves through the plain break.
                case -466918522:
                    switch (className.equals(decryptString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            23 - ExpandableListView.getPackedPositionType(0L),
                            (byte) KeyEvent.getModifierMetaStateMask() + 372).intern()) ? 2 : 94) {
                        case 94:
                            break;
                        default:
                            {
                                int step = indexA + 29;
                                indexB = step % 128;
                                switch (step % 2 == 0 ? 26 : 62) {
                                    case 62:
                                        index = 19;
                                        break;
                                    default:
                                        index = 105;
                                        break;
                                }
                                break matched;
                            }
                    }
                    break;
                // The labels are laid out the other way round: case 1 is the mismatch. Default,
                // reached by 0 on a match, sets index 18, DTBAdBannerListener.
                case -341719851:
                    switch (className.equals(decryptString((char) View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19,
                            352 - ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 0 : i) {
                        case 1:
                            break;
                        default:
                            index = 18;
                            break matched;
                    }
                    break;
                // A match gives index 26, the TrackingExecutor wrapper.
                case -300800492:
                    {
                        char seed = (char) (457 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (className.equals(decryptString(seed, 18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionType(0L) + 511).intern())) {
                            index = 26;
                            break matched;
                        }
                        break;
                    }
                // 67 marks a match and sets index 27, ApsInterstitialActivity; 85 is a mismatch.
                case -197992833:
                    switch (className.equals(decryptString((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 23, View.MeasureSpec.getSize(0) + 528).intern())
                            ? 67 : 85) {
                        case 67:
                            index = 27;
                            break matched;
                        default:
                            break;
                    }
                    break;
                // A match gives index 22, DTBAdExpandedListener.
                case -27446238:
                    if (className.equals(decryptString((char) ((android.os.Process.myPid() >> 22) + 22235),
                            20 - TextUtils.indexOf("", '0', 0), 436 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        index = 22;
                        break matched;
                    }
                    break;
                // Case 1 is the mismatch. Default, reached on a match, sets index 32 for Aps
                // before a counter step that does not alter it.
                case 66052:
                    switch (className.equals(decryptString((char) (45181 - TextUtils.indexOf("", '0')), KeyEvent.getDeadChar(0, 0) + 3,
                            TextUtils.indexOf("", '0', 0, 0) + 666).intern()) ? 0 : i) {
                        case 1:
                            break;
                        default:
                            {
                                index = 32;
                                int step = indexB + 119;
                                indexA = step % 128;
                                if (step % 2 != 0) {}
                                break matched;
                            }
                    }
                    break;
                // A match gives index 33, ApsAd.
                case 63478087:
                    {
                        char seed = (char) (-1 - TextUtils.indexOf("", '0'));
                        float minVolume = AudioTrack.getMinVolume();
                        if (className.equals(decryptString(seed, 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                AndroidCharacter.getMirror('0') + 620).intern())) {
                            index = 33;
                            break matched;
                        }
                        break;
                    }
                // A match gives index 35, ApsAdListener.
                case 355568411:
                    {
                        char seed = (char) TextUtils.getCapsMode("", 0, 0);
                        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 13;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        if (className.equals(decryptString(seed, length, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 688).intern())) {
                            index = 35;
                            break matched;
                        }
                        break;
                    }
                // A match gives index 16, the same DTBFetchManager index that the -1879025222 case
                // can produce.
                case 568188517:
                    if (className.equals(decryptString((char) (33711 - Color.alpha(0)), View.resolveSizeAndState(0, 0, 0) + 15,
                            (ViewConfiguration.getTouchSlop() >> 8) + 326).intern())) {
                        index = 16;
                        break matched;
                    }
                    break;
                // A match gives index 10, DTBAdResponse.
                case 620798166:
                    if (className.equals(decryptString((char) Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13, View.MeasureSpec.getSize(0) + 227)
                            .intern())) {
                        int step = indexB + 119;
                        indexA = step % 128;
                        if (step % 2 != 0) {}
                        index = 10;
                        break matched;
                    }
                    break;
                // A match gives index 21, DTBAdCallback.
                case 788901082:
                    {
                        char seed = (char) Color.alpha(0);
                        int length = View.MeasureSpec.getMode(0) + 13;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (className.equals(decryptString(seed, length, 424 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                            index = 21;
                            break matched;
                        }
                        break;
                    }
                // The only case that breaks out without setting index, so a match keeps the
                // initial 0 and returns AdRegistration.
                case 1036908700:
                    {
                        char seed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (className.equals(decryptString(seed, length,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12)
                                .intern())) {
                            break matched;
                        }
                        break;
                    }
                // The test is negated here. A mismatch maps to 0 and breaks, while a match maps to
                // i (1), runs default and sets index 30, ApsAdActivity.
                case 1251356764:
                    {
                        char seed = (char) (64550 - (android.os.Process.myTid() >> 22));
                        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        switch (!className.equals(decryptString(seed, length,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 615).intern()) ? 0 : i) {
                            case 0:
                                break;
                            default:
                                index = 30;
                                break matched;
                        }
                        break;
                    }
                // Also negated: a match maps to 1 and sets index 7, DTBAdInterstitial. The counter
                // step after it does not change the index.
                case 1306698049:
                    {
                        char seed = (char) (46191 - TextUtils.getTrimmedLength(""));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float pointLength = PointF.length(0.0F, 0.0F);
                        switch (!className.equals(decryptString(seed, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16,
                                187 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern()) ? 0 : i) {
                            case 1:
                                {
                                    index = 7;
                                    int step = indexA + 73;
                                    indexB = step % 128;
                                    int parity = step % 2;
                                    break matched;
                                }
                            default:
                                break;
                        }
                        break;
                    }
                // A match gives index 23, DTBAdInterstitialListener.
                case 1328085269:
                    {
                        char seed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                        int length = 24 - MotionEvent.axisFromString("");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (className.equals(decryptString(seed, length, 458 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                            index = 23;
                            break matched;
                        }
                        break;
                    }
                // A match gives index 38, ApsAdType.
                case 1340383521:
                    if (className.equals(decryptString((char) (View.combineMeasuredStates(0, 0) + 3446),
                            9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 732).intern())) {
                        index = 38;
                        break matched;
                    }
                    break;
                // A match gives index 31, ApsAdView.
                case 1340427404:
                    if (className.equals(decryptString((char) Color.argb(0, 0, 0, 0), 9 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.lastIndexOf("", '0', 0) + 657).intern())) {
                        index = 31;
                        break matched;
                    }
                    break;
                // A match gives index 36, ApsAdRequestListener.
                case 1600627740:
                    if (className.equals(decryptString((char) (61422 - ExpandableListView.getPackedPositionGroup(0L)), 20 - Color.red(0),
                            701 - KeyEvent.normalizeMetaState(0)).intern())) {
                        index = 36;
                        break matched;
                    }
                    break;
                // A match gives index 29, ApsAdActivity.
                case 1648408950:
                    if (className.equals(decryptString((char) (55935 - TextUtils.indexOf("", '0', 0, 0)),
                            View.combineMeasuredStates(0, 0) + 13, 601 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        index = 29;
                        break matched;
                    }
                    break;
                // A match gives index 28, the second index for ApsInterstitialActivity.
                case 1713728997:
                    if (className.equals(decryptString((char) (36751 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                            KeyEvent.keyCodeFromString("") + 51,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 551).intern())) {
                        index = 28;
                        break matched;
                    }
                    break;
                // A match gives index 12, the second index for DTBAdView.
                case 2019413793:
                    if (className.equals(decryptString((char) (5204 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31,
                            (android.os.Process.myPid() >> 22) + 249).intern())) {
                        index = 12;
                        break matched;
                    }
                    break;
                // A match gives index 14, DTBAdViewSupportClient.
                case 2144664800:
                    if (className.equals(decryptString((char) (26727 - TextUtils.lastIndexOf("", '0')),
                            (KeyEvent.getMaxKeyCode() >> 16) + 22, 288 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        index = 14;
                        break matched;
                    }
                    break;
                // A hash with no case goes straight to the reset below, so an unknown name never
                // reaches a string compare.
                default:
                    break;
            }
            // Reached by every path that did not break out of the labelled block, so a hash
            // collision with a different name still returns null.
            index = -1;
        }
        // Several index pairs map to one class: 1 and 2, 3 and 4, 5 and 6, 11 and 12, 27 and 28,
        // and 29 and 30. This lets two different names resolve to the same Class.
        switch (index) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                // Returns the inner wrapper class rather than an SDK class, so callers can look up
                // the map proxy by name as well.
                return FetchManagerMap.class;
            case 26:
                // Likewise exposes the thread-pool wrapper by name.
                return TrackingExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            // Covers -1 and every other value not listed above; the caller receives null.
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on every call, mapping decoded names to Handler objects. Each handler
     * casts its arguments by position and forwards to one static accessor. The two wrapper
     * factories instead forward to an instance method that also receives the CallContext. Wrong
     * argument types or too few arguments surface inside handle as ClassCastException or
     * IndexOutOfBoundsException. Names are interned, but lookups in the map still go by equals.
     */
    @Override
    final Map<String, BridgeBase.Handler> createHandlers() {
        // A plain HashMap, so two entries registered under the same decoded name would keep only
        // the later handler.
        Map<String, BridgeBase.Handler> map = new HashMap<>();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // Each key is built from three computed values passed to decryptString. This handler
        // ignores both args and context and returns the current app key.
        map.put(decryptString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30260),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9,
                ExpandableListView.getPackedPositionGroup(0L) + 753).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getAppKey();
            }
        });
        // Returns the SDK's shared DTBFetchFactory instance on each call, again ignoring args.
        map.put(decryptString((char) KeyEvent.getDeadChar(0, 0), View.resolveSizeAndState(0, 0, 0) + 23, Color.alpha(0) + 762)
                .intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getFetchFactory();
            }
        });
        // Seed and length go into locals only to build the key; the handler does not use them.
        char bidIdSeed = (char) (TextUtils.getTrimmedLength("") + 63176);
        int bidIdLength = Color.rgb(0, 0, 0) + 16777234;
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decryptString(bidIdSeed, bidIdLength, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 785).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // args.get(0) must be a DTBAdResponse; a null element reaches getBidId and fails
                // there with NullPointerException.
                return getBidId((DTBAdResponse) args.get(0));
            }
        });
        map.put(decryptString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.rgb(0, 0, 0) + 16777239,
                803 - TextUtils.getOffsetBefore("", 0)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Same argument rule as the bid-id handler: element 0 must be a DTBAdResponse.
                return getCrid((DTBAdResponse) args.get(0));
            }
        });
        char impressionSeed = (char) TextUtils.indexOf("", "");
        int impressionLength = 26 - KeyEvent.keyCodeFromString("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decryptString(impressionSeed, impressionLength, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 825).intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getImpressionUrl((DTBAdResponse) args.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decryptString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3591),
                (ViewConfiguration.getEdgeSlop() >> 16) + 25, 852 - View.MeasureSpec.getMode(0)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // This handler and those up to the dtb-ads entry each take a DTBAdResponse at
                // position 0 and return one of its fields unchanged.
                return getRenderingMap((DTBAdResponse) args.get(0));
            }
        });
        char bundleSeed = (char) (64667 - Color.argb(0, 0, 0, 0));
        float bundleScrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decryptString(bundleSeed, (bundleScrollFriction > 0.0F ? 1 : bundleScrollFriction == 0.0F ? 0 : -1) + 27,
                TextUtils.getCapsMode("", 0, 0) + 877).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getRenderingBundle((DTBAdResponse) args.get(0));
            }
        });
        char paramsSeed = (char) TextUtils.indexOf("", "");
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decryptString(paramsSeed, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36,
                (ViewConfiguration.getTapTimeout() >> 16) + 905).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getDefaultVideoAdsCustomParams((DTBAdResponse) args.get(0));
            }
        });
        map.put(decryptString((char) (34914 - View.resolveSize(0, 0)), 64 - AndroidCharacter.getMirror('0'),
                View.MeasureSpec.getSize(0) + 942).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getDtbAds((DTBAdResponse) args.get(0));
            }
        });
        map.put(decryptString((char) (5303 - View.getDefaultSize(0, 0)), 22 - MotionEvent.axisFromString(""),
                TextUtils.getOffsetBefore("", 0) + 958).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // The only two-argument response handler: element 1 must be the DTBAdSize whose
                // price points are requested.
                return getPricePoints((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
            }
        });
        map.put(decryptString((char) (-1 - TextUtils.indexOf("", '0')), 17 - Drawable.resolveOpacity(0, 0),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 981).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // The DTBAdSize handlers from here on each read one field from element 0. The cast
                // selects the DTBAdSize overload of getSlotUuid.
                return getSlotUuid((DTBAdSize) args.get(0));
            }
        });
        map.put(decryptString((char) KeyEvent.getDeadChar(0, 0), View.resolveSize(0, 0) + 15,
                TextUtils.lastIndexOf("", '0', 0, 0) + 999).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getDtbAdType((DTBAdSize) args.get(0));
            }
        });
        map.put(decryptString((char) (38288 - View.resolveSize(0, 0)), (ViewConfiguration.getLongPressTimeout() >> 16) + 20,
                (ViewConfiguration.getScrollBarSize() >> 8) + 1013).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getPubSettings((DTBAdSize) args.get(0));
            }
        });
        map.put(decryptString((char) (-1 - android.os.Process.getGidForName("")),
                22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1033 - Color.green(0)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return isInterstitialAd((DTBAdSize) args.get(0));
            }
        });
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char fetchMapSeed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        int fetchMapLength = 29 - TextUtils.lastIndexOf("", '0', 0, 0);
        long fetchMapTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decryptString(fetchMapSeed, fetchMapLength, (fetchMapTimeout < 0L ? -1 : fetchMapTimeout == 0L ? 0 : 1) + 1054).intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Wraps the caller's manager map in a FetchManagerMap tied to this call's context,
                // so later puts on the returned object are reported. Element 0 must be a HashMap.
                return createFetchManagerMap((HashMap) args.get(0), context);
            }
        });
        long executorRealtime = SystemClock.elapsedRealtime();
        map.put(decryptString((char) (1 - (executorRealtime < 0L ? -1 : executorRealtime == 0L ? 0 : 1)),
                23 - View.MeasureSpec.getMode(0), android.os.Process.getGidForName("") + 1086).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Builds a TrackingExecutor that copies the settings of element 0, which must be a
                // ThreadPoolExecutor, and reports each execute with this context.
                return createExecutor((ThreadPoolExecutor) args.get(0), context);
            }
        });
        char requestSeed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int requestLength = View.resolveSize(0, 0) + 15;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decryptString(requestSeed, requestLength, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1109).intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // The ApsAd handlers from here on each read one value from element 0.
                return getApsAdRequest((ApsAd) args.get(0));
            }
        });
        long bidInfoGroupPosition = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decryptString((char) ((bidInfoGroupPosition < 0L ? -1 : bidInfoGroupPosition == 0L ? 0 : 1) + 4571),
                9 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 1124).intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getBidInfo((ApsAd) args.get(0));
            }
        });
        float pointLength = PointF.length(0.0F, 0.0F);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long pricePointChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decryptString((char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12,
                (pricePointChildPosition < 0L ? -1 : pricePointChildPosition == 0L ? 0 : 1) + 1134).intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getPricePoint((ApsAd) args.get(0));
            }
        });
        char slotSeed = (char) TextUtils.indexOf("", "", 0);
        int slotLength = 11 - View.MeasureSpec.getMode(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decryptString(slotSeed, slotLength, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1146).intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // The cast to ApsAd selects the ApsAd overload of getSlotUuid rather than the
                // DTBAdSize one.
                return getSlotUuid((ApsAd) args.get(0));
            }
        });
        map.put(decryptString((char) (-1 - TextUtils.lastIndexOf("", '0')), View.getDefaultSize(0, 0) + 14,
                1157 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getApsAdFormat((ApsAd) args.get(0));
            }
        });
        map.put(decryptString((char) Color.blue(0), Color.argb(0, 0, 0, 0) + 11,
                1171 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // getAdLoader on ApsAd is declared here as returning an ApsAdRequest, so this
                // handler hands back that object.
                return getAdLoader((ApsAd) args.get(0));
            }
        });
        long adViewZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decryptString((char) (1 - (adViewZoomTimeout < 0L ? -1 : adViewZoomTimeout == 0L ? 0 : 1)),
                57 - AndroidCharacter.getMirror('0'), 1182 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                return getAdView((ApsAd) args.get(0));
            }
        });
        int step = indexB + 123;
        indexA = step % 128;
        switch (step % 2 != 0 ? 35 : 85) {
            case 35:
                try {
                    int k = 12 / 0;
                    return map;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return map;
        }
    }

    /**
     * Reads the app key from AdRegistration on every call, without caching, so each handler call
     * sees the SDK's current value.
     */
    private static String getAppKey() {
        int i = indexA + 99;
        indexB = i % 128;
        if (i % 2 == 0) {}
        String appKey = AdRegistration.getAppKey();
        int j = indexB + 123;
        indexA = j % 128;
        switch (j % 2 != 0 ? 52 : 85) {
            case 52:
                try {
                    int k = 93 / 0;
                    return appKey;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return appKey;
        }
    }

    /**
     * Returns the SDK's singleton fetch factory from getInstance; this class keeps no reference to
     * it.
     */
    private static DTBFetchFactory getFetchFactory() {
        int i = indexA + 19;
        indexB = i % 128;
        if (i % 2 == 0) {}
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        int j = indexA + 125;
        indexB = j % 128;
        switch (j % 2 == 0 ? 42 : 22) {
            case 22:
                return instance;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return instance;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Reads the bid id from a response. The response must be non-null, since getBidId is called on
     * it unconditionally.
     */
    private static String getBidId(DTBAdResponse response) {
        int i = indexA + 39;
        indexB = i % 128;
        int branch = i % 2 == 0 ? 0 : 1;
        String bidId = response.getBidId();
        switch (branch) {
            case 1:
                break;
            default:
                try {
                    ((AmazonBidAdapter) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return bidId;
    }

    /**
     * Returns response.getCrid() as the SDK reports it; a null response throws
     * NullPointerException.
     */
    private static String getCrid(DTBAdResponse response) {
        int i = indexB + 7;
        indexA = i % 128;
        if (i % 2 != 0) {}
        String crid = response.getCrid();
        int j = indexA + 57;
        indexB = j % 128;
        switch (j % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    int length = ((Object[]) null).length;
                    return crid;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return crid;
        }
    }

    /**
     * Returns the response's impression URL as reported by the SDK; nothing here checks or
     * rewrites it.
     */
    private static String getImpressionUrl(DTBAdResponse response) {
        int i = indexB + 115;
        indexA = i % 128;
        int branch = i % 2 != 0 ? 52 : 46;
        String impressionUrl = response.getImpressionUrl();
        switch (branch) {
            case 52:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        int j = indexB + 65;
        indexA = j % 128;
        if (j % 2 != 0) {}
        return impressionUrl;
    }

    /**
     * Returns the SDK's rendering map for the response. The raw HashMap is passed out as
     * HashMap<String, Object> through an unchecked conversion, so its element types are not
     * verified here.
     */
    private static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
        int i = indexA + 27;
        indexB = i % 128;
        if (i % 2 == 0) {}
        HashMap renderingMap = response.getRenderingMap();
        int j = indexB + 111;
        indexA = j % 128;
        if (j % 2 != 0) {}
        return renderingMap;
    }

    /**
     * Returns the response's rendering Bundle as the SDK provides it.
     */
    private static Bundle getRenderingBundle(DTBAdResponse response) {
        int i = indexA + 89;
        indexB = i % 128;
        int branch = i % 2 == 0 ? 0 : 1;
        Bundle renderingBundle = response.getRenderingBundle();
        switch (branch) {
            case 0:
                try {
                    ((AmazonBidAdapter) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        int j = indexB + 109;
        indexA = j % 128;
        switch (j % 2 == 0 ? 0 : 1) {
            case 1:
                try {
                    int k = 75 / 0;
                    return renderingBundle;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return renderingBundle;
        }
    }

    /**
     * Returns the SDK's default custom parameters for video ad requests. The raw Map is passed out
     * as Map<String, String> without checking its entries.
     */
    private static Map<String, String> getDefaultVideoAdsCustomParams(DTBAdResponse response) {
        int i = indexB + 29;
        indexA = i % 128;
        int branch = i % 2 != 0 ? 0 : 1;
        Map defaultVideoAdsRequestCustomParams = response.getDefaultVideoAdsRequestCustomParams();
        switch (branch) {
            case 0:
                try {
                    ((AmazonBidAdapter) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        return defaultVideoAdsRequestCustomParams;
    }

    /**
     * Returns the response's list of ad sizes. The raw List is exposed as List<DTBAdSize> without
     * checking each element.
     */
    private static List<DTBAdSize> getDtbAds(DTBAdResponse response) {
        int i = indexA + 67;
        indexB = i % 128;
        if (i % 2 == 0) {}
        List dtbAds = response.getDTBAds();
        int j = indexB + 81;
        indexA = j % 128;
        switch (j % 2 != 0 ? 72 : 52) {
            case 72:
                try {
                    ((AmazonBidAdapter) null).superHashCode();
                    return dtbAds;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return dtbAds;
        }
    }

    /**
     * Asks the response for the price points of one specific size; both arguments come straight
     * from the handler's args list.
     */
    private static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
        int i = indexA + 69;
        indexB = i % 128;
        if (i % 2 == 0) {}
        String pricePoints = response.getPricePoints(size);
        int j = indexB + 99;
        indexA = j % 128;
        switch (j % 2 != 0 ? 89 : 48) {
            case 89:
                try {
                    int k = 26 / 0;
                    return pricePoints;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return pricePoints;
        }
    }

    /**
     * Reads the slot UUID from a DTBAdSize; the ApsAd overload further down serves the same
     * purpose for ads.
     */
    private static String getSlotUuid(DTBAdSize size) {
        int i = indexA + 73;
        indexB = i % 128;
        int branch = i % 2 == 0 ? 52 : 66;
        String slotUUID = size.getSlotUUID();
        switch (branch) {
            case 52:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        return slotUUID;
    }

    /**
     * Returns the AdType that the SDK assigns to this size.
     */
    private static AdType getDtbAdType(DTBAdSize size) {
        int i = indexB + 65;
        indexA = i % 128;
        int branch = i % 2 != 0 ? 30 : 63;
        AdType dtbAdType = size.getDTBAdType();
        switch (branch) {
            case 63:
                break;
            default:
                try {
                    int k = 90 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return dtbAdType;
    }

    /**
     * Returns the JSONObject that the size returns from getPubSettings.
     */
    private static JSONObject getPubSettings(DTBAdSize size) {
        int i = indexA + 21;
        indexB = i % 128;
        if (i % 2 == 0) {}
        JSONObject pubSettings = size.getPubSettings();
        int j = indexA + 33;
        indexB = j % 128;
        if (j % 2 == 0) {}
        return pubSettings;
    }

    /**
     * Returns the size's interstitial flag as reported by the SDK.
     */
    private static boolean isInterstitialAd(DTBAdSize size) {
        int i = indexB + 89;
        indexA = i % 128;
        if (i % 2 != 0) {}
        boolean interstitialAd = size.isInterstitialAd();
        int j = indexB + 27;
        indexA = j % 128;
        switch (j % 2 != 0 ? 31 : 4) {
            case 4:
                return interstitialAd;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return interstitialAd;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the ApsAdRequest attached to the ad.
     */
    private static ApsAdRequest getApsAdRequest(ApsAd ad) {
        int i = indexB + 73;
        indexA = i % 128;
        int branch = i % 2 != 0 ? 11 : 83;
        ApsAdRequest apsAdRequest = ad.getApsAdRequest();
        switch (branch) {
            case 11:
                try {
                    ((AmazonBidAdapter) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        return apsAdRequest;
    }

    /**
     * Returns the ad's bid info string.
     */
    private static String getBidInfo(ApsAd ad) {
        int i = indexA + 69;
        indexB = i % 128;
        int branch = i % 2 == 0 ? 88 : 41;
        String bidInfo = ad.getBidInfo();
        switch (branch) {
            case 41:
                break;
            default:
                try {
                    ((AmazonBidAdapter) null).superHashCode();
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return bidInfo;
    }

    /**
     * Returns the ad's price point string.
     */
    private static String getPricePoint(ApsAd ad) {
        int i = indexA + 51;
        indexB = i % 128;
        if (i % 2 == 0) {}
        String pricePoint = ad.getPricePoint();
        int j = indexB + 113;
        indexA = j % 128;
        if (j % 2 != 0) {}
        return pricePoint;
    }

    /**
     * ApsAd overload, chosen over the DTBAdSize version by the static type of the argument.
     */
    private static String getSlotUuid(ApsAd ad) {
        int i = indexA + 119;
        indexB = i % 128;
        if (i % 2 == 0) {}
        String slotUuid = ad.getSlotUuid();
        int j = indexB + 75;
        indexA = j % 128;
        switch (j % 2 != 0 ? 42 : 25) {
            case 25:
                return slotUuid;
            default:
                try {
                    int k = 29 / 0;
                    return slotUuid;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    /**
     * Returns the ad's ApsAdFormat.
     */
    private static ApsAdFormat getApsAdFormat(ApsAd ad) {
        int i = indexA + 75;
        indexB = i % 128;
        if (i % 2 == 0) {}
        ApsAdFormat apsAdFormat = ad.getApsAdFormat();
        int j = indexA + 47;
        indexB = j % 128;
        if (j % 2 == 0) {}
        return apsAdFormat;
    }

    /**
     * ad.getAdLoader() is typed as ApsAdRequest here, and that object is what the handler returns.
     */
    private static ApsAdRequest getAdLoader(ApsAd ad) {
        int i = indexA + 65;
        indexB = i % 128;
        int branch = i % 2 == 0 ? 77 : 95;
        ApsAdRequest adLoader = ad.getAdLoader();
        switch (branch) {
            case 77:
                try {
                    int k = 92 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        return adLoader;
    }

    /**
     * Returns the DTBAdView bound to the ad.
     */
    private static DTBAdView getAdView(ApsAd ad) {
        int i = indexB + 43;
        indexA = i % 128;
        if (i % 2 != 0) {}
        DTBAdView adView = ad.getAdView();
        int j = indexA + 65;
        indexB = j % 128;
        if (j % 2 == 0) {}
        return adView;
    }

    /**
     * An instance method because FetchManagerMap is an inner class that needs this adapter as its
     * enclosing instance for reportCall. The new map starts with a copy of the entries in
     * managers.
     */
    private FetchManagerMap createFetchManagerMap(HashMap<String, DTBFetchManager> managers, CallContext callContext) {
        FetchManagerMap fetchManagerMap = new FetchManagerMap(managers, callContext);
        int i = indexA + 39;
        indexB = i % 128;
        switch (i % 2 != 0 ? 0 : 39) {
            case 39:
                try {
                    int k = 51 / 0;
                    return fetchManagerMap;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return fetchManagerMap;
        }
    }

    /**
     * An instance method for the same reason as createFetchManagerMap: the TrackingExecutor
     * reports through this adapter. The source executor is only read, for its settings and its
     * queue.
     */
    private TrackingExecutor createExecutor(ThreadPoolExecutor threadPoolExecutor, CallContext callContext) {
        TrackingExecutor executor = new TrackingExecutor(threadPoolExecutor, callContext);
        int i = indexB + 5;
        indexA = i % 128;
        if (i % 2 != 0) {}
        return executor;
    }

    // Decodes a string from the packed character table by XOR with the key and seed.
    private static String decryptString(char seed, int length, int offset) {
        // Each call builds a fresh array of length chars. Output i is encodedChars[offset + i] XOR
        // (i * xorKey) XOR seed, cut to 16 bits. For i = 0 the key term is 0, so the first char
        // depends only on the table and the seed; from i = 1 on, xorKey takes part.
        String result;
        // The loop index lives in the shared XorDecodeState, so the lock stops two threads from
        // advancing the same counter.
        synchronized (XorDecodeState.lock) {
            char[] chars = new char[length];
            // Reset before each decode, because the shared index is left at length by the previous
            // call.
            XorDecodeState.index = 0;
            while (XorDecodeState.index < length) {
                // A length of 0 skips the loop and gives an empty string. A window that runs past
                // the table throws ArrayIndexOutOfBoundsException.
                chars[XorDecodeState.index] = (char) (encodedChars[XorDecodeState.index + offset]
                        ^ XorDecodeState.index * xorKey ^ seed);
                XorDecodeState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked and the original throwable is thrown as is. The
        // declared RuntimeException return type only lets callers write "throw rethrow(e)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * Executor that takes over another ThreadPoolExecutor's pool sizes, keep-alive time and work
     * queue, and reports each submitted task before running it. As a ProxyMarker, its unwrap
     * returns this executor rather than the one it copied from.
     */
    class TrackingExecutor extends ThreadPoolExecutor implements ProxyMarker {
        /**
         * executeCounterA and executeCounterB form the counter pair stepped by unwrap, execute and
         * asExecutor, kept in 0..127 by mod 128. In execute, the parity of the step picks the
         * shift used to decode the reported name.
         */
        private static int executeCounterA = 0;
        private static int executeCounterB = 1;
        /**
         * Flags read by decodeReversed. With useBytes left true, only the byte path runs.
         */
        private static boolean useChars = true;
        private static boolean useBytes = true;
        /**
         * Subtracted from every table value that decodeReversed reads.
         */
        private static int tableOffset = 223;
        /**
         * Lookup table for decodeReversed; each byte code plus shift must be a valid index into
         * it.
         */
        private static char[] table = {};
        /**
         * Call context passed to reportCall with each execute; set once at construction.
         */
        private CallContext config;

        /**
         * Returns this wrapper through asExecutor, not the executor whose settings were copied.
         */
        @Override
        public final Object unwrap() {
            int i = executeCounterB + 47;
            executeCounterA = i % 128;
            if (i % 2 != 0) {}
            ThreadPoolExecutor executor = asExecutor();
            int j = executeCounterA + 113;
            executeCounterB = j % 128;
            if (j % 2 == 0) {}
            return executor;
        }

        public TrackingExecutor(ThreadPoolExecutor threadPoolExecutor, CallContext callContext) {
            // Reads the source's core and maximum pool sizes and its keep-alive time in
            // milliseconds, and reuses the very queue object that getQueue returns. This
            // constructor takes no ThreadFactory or RejectedExecutionHandler, so
            // ThreadPoolExecutor's defaults apply.
            super(threadPoolExecutor.getCorePoolSize(), threadPoolExecutor.getMaximumPoolSize(),
                    threadPoolExecutor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS,
                    threadPoolExecutor.getQueue());
            this.config = callContext;
        }

        /**
         * Reports the task to the enclosing adapter first, then hands it to
         * ThreadPoolExecutor.execute. The report therefore happens even if the pool later rejects
         * the task.
         */
        @Override
        public void execute(Runnable runnable) {
            int i = executeCounterA + 85;
            executeCounterB = i % 128;
            switch (i % 2 == 0 ? 0 : 1) {
                case 1:
                    // On an odd step the decode shift comes from one arithmetic form, and the even
                    // branch below uses another. Both branches pass the runnable itself as the
                    // reported argument.
                    AmazonBidAdapter.this.reportCall(this, config,
                            decodeReversed(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, null,
                            "")
                            .intern(), runnable);
                    break;
                default:
                    AmazonBidAdapter.this.reportCall(this, config,
                            decodeReversed((byte) KeyEvent.getModifierMetaStateMask() * 101, null, null,
                            "")
                            .intern(), runnable);
                    break;
            }
            // Runs after either branch; a RejectedExecutionException from the pool reaches the
            // caller after the report has been made.
            super.execute(runnable);
        }

        /**
         * Returns this, typed as ThreadPoolExecutor.
         */
        private ThreadPoolExecutor asExecutor() {
            int i = executeCounterB + 57;
            executeCounterA = i % 128;
            switch (i % 2 != 0 ? 87 : 52) {
                case 87:
                    try {
                        ((TrackingExecutor) null).superHashCode();
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    break;
            }
            return this;
        }

        // Decodes a string by looking up its codes, read back to front, in the character table.
        private static String decodeReversed(int shift, String chars, int[] codes, String bytes) {
            // Handles three input forms: a byte string, a char string or an int array. Each is
            // read back to front, used as an index into table after shifting, and then has offset
            // subtracted. For example, codes [a, b, c] produce output char 0 from c, char 1 from b
            // and char 2 from a.
            byte[] byteCodes;
            try {
                // Encoding failures are rethrown unchecked through rethrow.
                byteCodes = bytes != null ? bytes.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw rethrow(e);
            }
            // A null chars argument leaves charCodes null; the char path runs only when useBytes
            // is false.
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // The index and length live in the shared TableDecodeState, so one lock covers the
            // whole decode.
            synchronized (TableDecodeState.lock) {
                char[] source = table;
                int offset = tableOffset;
                // Byte path: each output char is table[byte + shift] - offset. Java bytes are
                // signed, so a code of 200 is read as -56 and needs a shift of at least 56 to stay
                // inside the table.
                if (useBytes) {
                    char[] decoded = new char[TableDecodeState.length = byteCodes.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        decoded[TableDecodeState.index] = (char) (source[byteCodes[TableDecodeState.length - 1
                                - TableDecodeState.index] + shift] - offset);
                        TableDecodeState.index++;
                    }
                    return new String(decoded);
                }
                // Char path, used only when useBytes is false; here shift is subtracted from each
                // code instead of added.
                if (useChars) {
                    char[] decoded = new char[TableDecodeState.length = charCodes.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        decoded[TableDecodeState.index] = (char) (source[charCodes[TableDecodeState.length - 1
                                - TableDecodeState.index] - shift] - offset);
                        TableDecodeState.index++;
                    }
                    return new String(decoded);
                }
                // Int-array path, reached only when both flags are false; it uses the same
                // subtract-shift rule as the char path.
                char[] decoded = new char[TableDecodeState.length = codes.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    decoded[TableDecodeState.index] = (char) (source[codes[TableDecodeState.length - 1
                            - TableDecodeState.index] - shift] - offset);
                    TableDecodeState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }

        /**
         * Returns the inherited hashCode of the executor.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * HashMap of DTBFetchManager entries that reports each put through the enclosing adapter
     * before storing it. Its unwrap returns the map itself.
     */
    class FetchManagerMap extends HashMap implements ProxyMarker {
        /**
         * mapCounter and mapStep form this wrapper's counter pair, kept in 0..127 by mod 128.
         */
        private static int mapCounter = 0;
        private static int mapStep = 1;
        /**
         * Subtracted from every char in decodeShifted after offset has been added.
         */
        private static int mapLimit = 126;
        /**
         * Context passed along with each reported put.
         */
        private CallContext config;

        /**
         * Casts key to String and value to DTBFetchManager before delegating, so a put of any
         * other type throws ClassCastException. Null keys and values pass both casts.
         */
        @Override
        public Object put(Object key, Object value) {
            int i = mapStep + 121;
            mapCounter = i % 128;
            if (i % 2 != 0) {}
            DTBFetchManager manager = putManager((String) key, (DTBFetchManager) value);
            int j = mapStep + 121;
            mapCounter = j % 128;
            if (j % 2 != 0) {}
            return manager;
        }

        /**
         * Returns this map through asHashMap, typed as HashMap<String, DTBFetchManager>.
         */
        @Override
        public final Object unwrap() {
            int i = mapCounter + 5;
            mapStep = i % 128;
            HashMap<String, DTBFetchManager> map;
            switch (i % 2 == 0 ? 52 : 41) {
                case 41:
                    map = asHashMap();
                    break;
                default:
                    map = asHashMap();
                    try {
                        ((FetchManagerMap) null).superHashCode();
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
            int j = mapStep + 45;
            mapCounter = j % 128;
            switch (j % 2 != 0 ? 4 : 88) {
                case 88:
                    return map;
                default:
                    try {
                        int length = ((Object[]) null).length;
                        return map;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        /**
         * Starts with the entries of map through the HashMap copy constructor; later changes to
         * map are not reflected here.
         */
        public FetchManagerMap(HashMap<String, DTBFetchManager> map, CallContext callContext) {
            super(map);
            this.config = callContext;
        }

        /**
         * Reports first, then stores, so every put is reported even when the same manager is
         * already present. Returns the manager previously held under key, or null.
         */
        private DTBFetchManager putManager(String key, DTBFetchManager manager) {
            int i = mapCounter + 69;
            mapStep = i % 128;
            if (i % 2 == 0) {}
            // The reported name is decoded with reversal enabled and a rotation; key and manager
            // are passed as the call's arguments.
            AmazonBidAdapter.this.reportCall(this, config,
                    decodeShifted(27 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    "",
                    true, View.MeasureSpec.getSize(0) + 6, 220 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    key, manager);
            // super.put stores the entry directly rather than going through the overridden put, so
            // the call is not reported a second time.
            DTBFetchManager previous = (DTBFetchManager) super.put(key, manager);
            int j = mapStep + 37;
            mapCounter = j % 128;
            if (j % 2 != 0) {}
            return previous;
        }

        /**
         * Returns this wrapper as a HashMap<String, DTBFetchManager>. mapStep is set from i % 128,
         * and mapCounter from that value plus 45.
         */
        private HashMap<String, DTBFetchManager> asHashMap() {
            int i = mapCounter + 19;
            int j = i % 128;
            mapStep = j;
            if (i % 2 == 0) {}
            j += 45;
            mapCounter = j % 128;
            switch (j % 2 != 0 ? 0 : 1) {
                case 1:
                    return this;
                default:
                    try {
                        int length = ((Object[]) null).length;
                        return this;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
        }

        // Decodes a string by shifting each char, rotating the result and optionally reversing it.
        private static String decodeShifted(int length, String encoded, boolean reverse, int rotation, int offset) {
            // A null encoded leaves source null; length must not exceed the length of the encoded
            // string.
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String result;
            // Index, current char and shift are kept in the shared ShiftDecodeState, so the whole
            // decode runs under its lock.
            synchronized (ShiftDecodeState.lock) {
                // Three passes over a new array of length chars: shift, then rotate, then
                // optionally reverse.
                char[] decoded = new char[length];
                ShiftDecodeState.index = 0;
                while (ShiftDecodeState.index < length) {
                    ShiftDecodeState.current = source[ShiftDecodeState.index];
                    // Each char becomes c + offset - mapLimit, cut to 16 bits. With offset 126 a
                    // char is unchanged; with offset 127, 'a' (97) becomes 'b' (98).
                    decoded[ShiftDecodeState.index] = (char) (ShiftDecodeState.current + offset);
                    decoded[ShiftDecodeState.index] -= mapLimit;
                    ShiftDecodeState.index++;
                }
                // Rotation moves the first rotation chars to the end. For example, with length 4,
                // "ABCD" and rotation 1, chars 1..3 move to 0..2 and char 0 moves to position 3,
                // giving "BCDA". A rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    ShiftDecodeState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    // Copies the leading rotation chars of the snapshot to the tail of decoded.
                    System.arraycopy(copy, 0, decoded, length - ShiftDecodeState.shift,
                            ShiftDecodeState.shift);
                    // Then moves the remaining chars to the front. Both copies read from the
                    // snapshot, so neither overwrites the other's source.
                    System.arraycopy(copy, ShiftDecodeState.shift, decoded, 0,
                            length - ShiftDecodeState.shift);
                }
                // Reversal runs after rotation, so "BCDA" from the example above becomes "ADCB".
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < length) {
                        reversed[ShiftDecodeState.index] = decoded[length - ShiftDecodeState.index - 1];
                        ShiftDecodeState.index++;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            return result;
        }

        /**
         * Returns the inherited HashMap hashCode, which changes as entries are added or replaced.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns the inherited hashCode of the adapter.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

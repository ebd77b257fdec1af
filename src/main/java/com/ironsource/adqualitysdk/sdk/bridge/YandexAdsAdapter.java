/*
 * Connects the bridge to the Yandex Mobile Ads SDK. resolveClass maps a string key to one of the
 * SDK's classes, or to RewardData. createHandlers returns a map from string keys to handlers; each
 * handler unpacks a positional argument list, casts each entry to an SDK type and calls one getter
 * or listener setter through a private static helper. Every key is produced at run time by one of
 * two local decoders, decodeString and decodePairString, and each decoder locks its own holder of
 * static scratch state. Each helper also advances the shared static counters, whose parities
 * decide which branch it takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge adapter for Yandex Mobile Ads: resolves its classes and exposes handlers that call into
 * banner, interstitial, rewarded and video ad objects.
 */
public final class YandexAdsAdapter extends BridgeBase {

    // Counters that drive opaque branch predicates; the first stays even, the second odd.
    private static int evenCounter = 0;
    /**
     * Every write to either counter adds an odd constant to the other counter and takes the sum
     * mod 128. That keeps both values in 0..127 and never changes their parity. For example,
     * evenCounter 0 plus 53 gives oddCounter 53, and 53 plus 81 gives 134 mod 128, so evenCounter
     * becomes 6.
     */
    private static int oddCounter = 1;
    /**
     * Subtracted from every char in decodeString after the caller's key has been added, so the net
     * shift per char is key minus 115; a key of 120 moves each char up by 5.
     */
    private static int decodeKey = 115;
    /**
     * Width of the square grid that decodePairString reads. A char code c sits at row c / 7 and
     * column c % 7, so the table needs at least 7 * 7 = 49 entries for its lookups to stay in
     * range.
     */
    private static char tableWidth = 7;
    /**
     * Grid read row by row in decodePairString: cell (row, column) is entry row * tableWidth +
     * column.
     */
    private static char[] pairTable = {};

    public YandexAdsAdapter(String name) {
        super(name);
    }

    /**
     * Returns the specific version of the currently used ad network SDK.
     */
    @Override
    public final String getSdkVersion() {
        // evenCounter plus 53 is always odd, and it becomes the new oddCounter; the parity test
        // below has no effect on the returned value.
        int i = evenCounter + 53;
        oddCounter = i % 128;
        if (i % 2 == 0) {
        }
        // The result comes only from MobileAds.getLibraryVersion(). The counter steps around this
        // call change shared state but never the returned string.
        String libraryVersion = MobileAds.getLibraryVersion();
        int next = oddCounter + 81;
        evenCounter = next % 128;
        if (next % 2 != 0) {
        }
        return libraryVersion;
    }

    /**
     * Resolves a class name key to the matching Yandex Mobile Ads class.
     */
    @Override
    final Class resolveClass(String name) {
        // Switching on hashCode first narrows the search to at most one candidate key, and the
        // equals check in each case then rejects other names that share the hash. A name matches
        // only when it equals the decoded key exactly, and a null name throws NullPointerException
        // at this call.
        int hashCode = name.hashCode();
        int matchCode = 15;
        int one = 1;
        int classIndex;
        // Each matching case assigns classIndex and leaves this labelled block with break
        // resolved, which skips the -1 assignment at its end. A case whose equals fails breaks
        // only the switch and falls through to that -1.
        resolved: {
            switch (hashCode) {
                case -1850459313:
                    // The decoder arguments here and in every other case are computed from
                    // platform calls on each invocation. The decoded key is interned before the
                    // comparison, which does not change what equals returns.
                    if (name.equals(decodePairString(TextUtils.indexOf("", '0') + 7, (byte) (View.resolveSize(0, 0) + 68),
                            "").intern())) {
                        // evenCounter plus 19 is odd, so the new oddCounter keeps its parity; the
                        // test below leaves classIndex at 14 (Reward).
                        int step = evenCounter + 19;
                        oddCounter = step % 128;
                        if (step % 2 == 0) {
                        }
                        classIndex = 14;
                        break resolved;
                    }
                    break;
                case -1836618638:
                    if (name.equals(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 10,
                            "", false,
                            5 - (android.os.Process.myPid() >> 22), TextUtils.lastIndexOf("", '0', 0) + 217).intern())) {
                        // Indices 0 and 1 both resolve to AdActivity in the second switch, so two
                        // distinct keys name the same class.
                        classIndex = 0;
                        break resolved;
                    }
                    break;
                case -1666698098:
                    {
                        int length = 9 - TextUtils.indexOf("", "", 0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decodeString(length, "", false,
                                8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                android.os.Process.getGidForName("") + 213).intern())) {
                            classIndex = 6;
                            break resolved;
                        }
                        break;
                    }
                case -1401317165:
                    {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decodePairString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17,
                                (byte) (122 - Color.green(0)),
                                "").intern())) {
                            classIndex = 10;
                            break resolved;
                        }
                        break;
                    }
                case -1338246468:
                    {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decodePairString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40,
                                (byte) (View.getDefaultSize(0, 0) + 63),
                                "").intern())) {
                            int step = oddCounter + 107;
                            evenCounter = step % 128;
                            // oddCounter plus 107 is even, so step % 2 != 0 is false and
                            // classIndex is 8 (BannerAdView). The 62 arm would reach the default
                            // of the second switch and return null.
                            classIndex = step % 2 != 0 ? 62 : 8;
                            break resolved;
                        }
                        break;
                    }
                case -1139615429:
                    {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (name.equals(decodePairString(39 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19),
                                "").intern())) {
                            // oddCounter plus 63 is even and becomes evenCounter; index 1 maps to
                            // AdActivity, like index 0.
                            int step = oddCounter + 63;
                            evenCounter = step % 128;
                            if (step % 2 != 0) {
                            }
                            classIndex = 1;
                            break resolved;
                        }
                        break;
                    }
                case -1115843213:
                    {
                        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 14;
                        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The ternary turns the match into a switch selector. A match yields 72,
                        // which reaches default and sets index 5 (ImpressionData); a mismatch
                        // yields 12 and only breaks, ending at the -1 fallback.
                        switch (name.equals(decodeString(length, "",
                                true, offset, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 217).intern())
                                ? 72 : 12) {
                            case 12:
                                break;
                            default:
                                classIndex = 5;
                                break resolved;
                        }
                        break;
                    }
                case -650052115:
                    if (name.equals(decodePairString(23 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (byte) (TextUtils.lastIndexOf("", '0') + 60),
                            "").intern())) {
                        // evenCounter plus 9 is odd, so oddCounter stays odd; index 17 maps to
                        // VideoAdPlaybackListener.
                        int step = evenCounter + 9;
                        oddCounter = step % 128;
                        if (step % 2 == 0) {
                        }
                        classIndex = 17;
                        break resolved;
                    }
                    break;
                case -610771047:
                    if (name.equals(decodeString(ImageFormat.getBitsPerPixel(0) + 11,
                            "", false, 1 - Color.alpha(0),
                            android.os.Process.getGidForName("") + 215).intern())) {
                        int step = evenCounter + 21;
                        oddCounter = step % 128;
                        // evenCounter plus 21 is odd, so step % 2 == 0 is false and the result is
                        // 20, which maps to RewardData; the 29 arm has no class and would return
                        // null.
                        classIndex = step % 2 == 0 ? 29 : 20;
                        break resolved;
                    }
                    break;
                case -609786639:
                    if (name.equals(decodeString(10 - TextUtils.indexOf("", ""),
                            "", true,
                            3 - TextUtils.indexOf("", '0', 0), (KeyEvent.getMaxKeyCode() >> 16) + 212).intern())) {
                        classIndex = 15;
                        break resolved;
                    }
                    break;
                case -572702516:
                    if (name.equals(decodePairString(8 - TextUtils.indexOf("", '0', 0, 0),
                            (byte) (Gravity.getAbsoluteGravity(0, 0) + 112),
                            "").intern())) {
                        classIndex = 3;
                        break resolved;
                    }
                    break;
                case -564429827:
                    {
                        int length = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        // On a match the selector is 0, which reaches default and sets index 16; a
                        // mismatch yields one, that is 1, and only breaks the switch.
                        switch (name.equals(decodePairString(length, (byte) (113 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                "").intern()) ? 0 : one) {
                            case 1:
                                break;
                            default:
                                classIndex = 16;
                                break resolved;
                        }
                        break;
                    }
                case -150968480:
                    {
                        int length = TextUtils.getOffsetBefore("", 0) + 9;
                        int offset = 1 - TextUtils.indexOf("", "");
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // This test is negated: a mismatch gives 0 and breaks, while a match gives
                        // one (1) and reaches default with index 18 (MediaFile).
                        switch (!name.equals(decodeString(length, "", true, offset,
                                211 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                .intern()) ? 0 : one) {
                            case 0:
                                break;
                            default:
                                classIndex = 18;
                                break resolved;
                        }
                        break;
                    }
                case 308060116:
                    if (name.equals(decodePairString(11 - ImageFormat.getBitsPerPixel(0),
                            (byte) (123 - View.combineMeasuredStates(0, 0)),
                            "").intern())) {
                        // oddCounter plus 89 is even; index 7 shares BannerAdView with index 8.
                        int step = oddCounter + 89;
                        evenCounter = step % 128;
                        if (step % 2 != 0) {
                        }
                        classIndex = 7;
                        break resolved;
                    }
                    break;
                case 320151695:
                    {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        if (name.equals(decodeString(14 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                "", false,
                                TextUtils.getOffsetBefore("", 0) + 11, Gravity.getAbsoluteGravity(0, 0) + 217).intern())) {
                            classIndex = 12;
                            break resolved;
                        }
                        break;
                    }
                case 871099991:
                    if (name.equals(decodePairString(KeyEvent.keyCodeFromString("") + 15,
                            (byte) (48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            "").intern())) {
                        classIndex = 9;
                        break resolved;
                    }
                    break;
                case 957243679:
                    {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // A mismatch selects 61 and breaks, and a match selects matchCode, 15,
                        // which lands on default. There oddCounter plus 47 is even, so classIndex
                        // is 11 (BannerAdEventListener) and never 117.
                        switch (!name.equals(decodeString(22
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                "",
                                false, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14,
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 215).intern()) ? 61 : matchCode) {
                            case 61:
                                break;
                            default:
                                {
                                    int step = oddCounter + 47;
                                    evenCounter = step % 128;
                                    classIndex = step % 2 != 0 ? 117 : 11;
                                    break resolved;
                                }
                        }
                        break;
                    }
                case 1228411167:
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Negated like the cases above: 0 on a mismatch breaks, and 1 on a match
                        // sets index 13 (InterstitialAdEventListener).
                        switch (!name.equals(decodePairString(28 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (byte) (TextUtils.indexOf("", '0') + 112),
                                "").intern()) ? 0 : one) {
                            case 0:
                                break;
                            default:
                                classIndex = 13;
                                break resolved;
                        }
                        break;
                    }
                case 1955530641:
                    if (name.equals(decodePairString(6 - KeyEvent.keyCodeFromString(""),
                            (byte) (44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            "").intern())) {
                        classIndex = 2;
                        break resolved;
                    }
                    break;
                case 1955869213:
                    if (name.equals(decodePairString(6 - View.combineMeasuredStates(0, 0), (byte) (Color.rgb(0, 0, 0) + 16777223),
                            "").intern())) {
                        classIndex = 4;
                        break resolved;
                    }
                    break;
                case 2117435870:
                    {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (name.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6,
                                "", false,
                                5 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                209 - TextUtils.indexOf("", '0')).intern())) {
                            int step = evenCounter + 31;
                            oddCounter = step % 128;
                            // evenCounter plus 31 is odd, so step % 2 == 0 is false and classIndex
                            // is 19, giving VideoAd instead of the 87 arm.
                            classIndex = step % 2 == 0 ? 87 : 19;
                            break resolved;
                        }
                        break;
                    }
                default:
                    break;
            }
            // Reached when no case matched, including a hash hit whose equals failed; -1 falls to
            // the default below and yields null.
            classIndex = -1;
        }
        // Maps the index to a class literal. Indices 7 and 8 both give BannerAdView, and any index
        // outside 0..20 returns null, so callers must handle null for an unknown key.
        switch (classIndex) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            default:
                return null;
        }
    }

    /**
     * Builds the named handlers that call into the Yandex Mobile Ads SDK.
     */
    @Override
    final Map<String, BridgeBase.Handler> createHandlers() {
        // Keys are decoded on each call, so every call builds a new map. If two keys decode to the
        // same text, the later put replaces the earlier handler and the map holds fewer than its
        // thirteen puts.
        Map<String, BridgeBase.Handler> handlers = new HashMap<>();
        // Each handler reads its arguments by position and casts them. A list that is too short
        // throws IndexOutOfBoundsException, and an entry of the wrong type throws
        // ClassCastException, before any SDK method runs.
        handlers.put(decodePairString(11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 50),
                "").intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // One argument, the AdInfo whose ad unit id is returned as the handler's result.
                return getAdUnitId((AdInfo) list.get(0));
            }
        });
        int length = View.getDefaultSize(0, 0) + 10;
        int offset = TextUtils.lastIndexOf("", '0', 0) + 7;
        float pointLength = PointF.length(0.0F, 0.0F);
        handlers.put(decodeString(length, "", false, offset,
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 214).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // One argument, the ImpressionData whose raw data string is returned.
                return getRawData((ImpressionData) list.get(0));
            }
        });
        handlers.put(decodeString(21 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                "",
                false, (ViewConfiguration.getPressedStateDuration() >> 16) + 7,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 219).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Two arguments: the controller at index 0 and the listener at index 1. The
                // handler returns null because the setter produces no value.
                setVideoListener((VideoController) list.get(0), (VideoEventListener) list.get(1));
                return null;
            }
        });
        handlers.put(decodeString(ExpandableListView.getPackedPositionChild(0L) + 21,
                "",
                true, ExpandableListView.getPackedPositionChild(0L) + 21, Color.red(0) + 220).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Returns the interstitial's AdInfo, which can be passed on to the ad unit id
                // handler above.
                return getInterstitialAdInfo((InterstitialAd) list.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        handlers.put(decodePairString(16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 12),
                "").intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The int amount is boxed to an Integer as the handler's Object result.
                return getRewardAmount((Reward) list.get(0));
            }
        });
        handlers.put(decodeString(Color.green(0) + 13, "", false,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4, 218 - View.combineMeasuredStates(0, 0)).intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return getRewardType((Reward) list.get(0));
            }
        });
        handlers.put(decodePairString(17 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8),
                "").intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Returns the rewarded ad's AdInfo, the same type the interstitial handler yields.
                return getRewardedAdInfo((RewardedAd) list.get(0));
            }
        });
        handlers.put(decodePairString(26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (byte) (Gravity.getAbsoluteGravity(0, 0) + 50),
                "").intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Same argument order as the other setter handlers: the ad at index 0 and the
                // listener at index 1.
                setRewardedListener((RewardedAd) list.get(0), (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        handlers.put(decodeString(ExpandableListView.getPackedPositionChild(0L) + 31,
                "",
                true, 10 - (android.os.Process.myTid() >> 22), 219 - View.combineMeasuredStates(0, 0)).intern(),
                new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                setInterstitialListener((InterstitialAd) list.get(0), (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        int urlKeyLength = (android.os.Process.myTid() >> 22) + 15;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        handlers.put(decodeString(urlKeyLength, "", true,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13,
                TextUtils.indexOf("", "") + 214).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Returns the file's URL string. The getMediaFile handler below supplies a
                // MediaFile from a VideoAd, so a caller can chain the two.
                return getMediaUrl((MediaFile) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handlers.put(decodePairString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18,
                (byte) (Color.rgb(0, 0, 0) + 16777252),
                "").intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // Returns the VideoAd's MediaFile, the input the URL handler above expects.
                return getMediaFile((VideoAd) list.get(0));
            }
        });
        handlers.put(decodeString(TextUtils.lastIndexOf("", '0', 0) + 15,
                "", false,
                (android.os.Process.myPid() >> 22) + 13, View.MeasureSpec.getMode(0) + 213).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                return getVideoInfo((VideoAd) list.get(0));
            }
        });
        handlers.put(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24,
                "",
                false, View.getDefaultSize(0, 0) + 7, View.MeasureSpec.getSize(0) + 216).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext callContext) {
                // The banner view comes first and its listener second; like the other setters,
                // this handler returns null.
                setBannerListener((BannerAdView) list.get(0), (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        // This counter step runs after all puts, so it does not affect the returned map.
        int i = evenCounter + 89;
        oddCounter = i % 128;
        if (i % 2 == 0) {
        }
        return handlers;
    }

    private static String getAdUnitId(AdInfo adInfo) {
        int i = evenCounter + 81;
        oddCounter = i % 128;
        if (i % 2 == 0) {
        }
        // The only value returned. A null adInfo throws NullPointerException here, before the
        // counter step that follows.
        String adUnitId = adInfo.getAdUnitId();
        // oddCounter plus 101 is even, so the selector is 1 and the plain return runs. The
        // divide-by-zero arm is reached only if the counter parities stop holding, for example if
        // an increment were made even.
        int next = oddCounter + 101;
        evenCounter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 1:
                return adUnitId;
            default:
                try {
                    int unused = 26 / 0;
                    return adUnitId;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private static String getRawData(ImpressionData impressionData) {
        int i = oddCounter + 79;
        evenCounter = i % 128;
        if (i % 2 != 0) {
        }
        String rawData = impressionData.getRawData();
        // This reads oddCounter again rather than the evenCounter just written. oddCounter is odd,
        // so next is even, the selector is 0 and rawData is returned directly.
        int next = oddCounter + 111;
        evenCounter = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                return rawData;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return rawData;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private static void setVideoListener(VideoController videoController, VideoEventListener videoEventListener) {
        int i = oddCounter + 79;
        evenCounter = i % 128;
        if (i % 2 != 0) {
        }
        // The listener is set before the counter step. oddCounter plus 39 is even, which selects
        // the default branch and a plain return.
        videoController.setVideoEventListener(videoEventListener);
        int next = oddCounter + 39;
        evenCounter = next % 128;
        switch (next % 2 != 0 ? 0 : 1) {
            case 0:
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    private static AdInfo getInterstitialAdInfo(InterstitialAd interstitialAd) {
        int i = evenCounter + 109;
        oddCounter = i % 128;
        if (i % 2 == 0) {
        }
        // A null interstitialAd throws NullPointerException here; otherwise the AdInfo is returned
        // as is.
        AdInfo info = interstitialAd.getInfo();
        int next = oddCounter + 17;
        evenCounter = next % 128;
        if (next % 2 != 0) {
        }
        return info;
    }

    private static int getRewardAmount(Reward reward) {
        int i = oddCounter + 3;
        evenCounter = i % 128;
        if (i % 2 != 0) {
        }
        int amount = reward.getAmount();
        // This reads evenCounter as written just above; even plus 121 is odd, which keeps
        // oddCounter odd.
        int next = evenCounter + 121;
        oddCounter = next % 128;
        if (next % 2 == 0) {
        }
        return amount;
    }

    private static String getRewardType(Reward reward) {
        int i = oddCounter + 93;
        evenCounter = i % 128;
        // The marker is computed before getType runs. oddCounter plus 93 is even, so the marker is
        // 76 and the switch only breaks; the type is returned unchanged.
        int marker = i % 2 != 0 ? 46 : 76;
        String type = reward.getType();
        switch (marker) {
            case 76:
                break;
            default:
                try {
                    int unused = 79 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int next = evenCounter + 51;
        oddCounter = next % 128;
        if (next % 2 == 0) {
        }
        return type;
    }

    private static AdInfo getRewardedAdInfo(RewardedAd rewardedAd) {
        int i = evenCounter + 45;
        oddCounter = i % 128;
        if (i % 2 == 0) {
        }
        AdInfo info = rewardedAd.getInfo();
        // Both steps add to evenCounter, which this method never writes, so i and next are both
        // odd.
        int next = evenCounter + 83;
        oddCounter = next % 128;
        if (next % 2 == 0) {
        }
        return info;
    }

    private static void setRewardedListener(RewardedAd rewardedAd, RewardedAdEventListener rewardedAdEventListener) {
        int i = oddCounter + 25;
        evenCounter = i % 128;
        // oddCounter plus 25 is even, so the marker is 61 and the switch takes default after the
        // listener has been set.
        int marker = i % 2 != 0 ? 34 : 61;
        rewardedAd.setAdEventListener(rewardedAdEventListener);
        switch (marker) {
            case 34:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        int next = oddCounter + 89;
        evenCounter = next % 128;
        if (next % 2 != 0) {
        }
    }

    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdEventListener interstitialAdEventListener) {
        int i = evenCounter + 71;
        oddCounter = i % 128;
        // evenCounter plus 71 is odd, so the marker is 1 and the default branch runs. This helper
        // writes only oddCounter.
        int marker = i % 2 == 0 ? 0 : 1;
        interstitialAd.setAdEventListener(interstitialAdEventListener);
        switch (marker) {
            case 0:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
    }

    private static String getMediaUrl(MediaFile mediaFile) {
        int i = oddCounter + 19;
        evenCounter = i % 128;
        if (i % 2 != 0) {
        }
        String url = mediaFile.getUrl();
        int next = oddCounter + 27;
        evenCounter = next % 128;
        // oddCounter plus 27 is even, so the selector is 16 and the default branch returns the
        // URL.
        switch (next % 2 != 0 ? 63 : 16) {
            case 63:
                try {
                    int length = ((Object[]) null).length;
                    return url;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return url;
        }
    }

    private static MediaFile getMediaFile(VideoAd videoAd) {
        int i = evenCounter + 67;
        oddCounter = i % 128;
        // evenCounter plus 67 is odd, so the marker is 1 and the switch breaks before the
        // MediaFile is returned.
        int marker = i % 2 == 0 ? 0 : 1;
        MediaFile mediaFile = videoAd.getMediaFile();
        switch (marker) {
            case 1:
                break;
            default:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        return mediaFile;
    }

    private static String getVideoInfo(VideoAd videoAd) {
        int i = oddCounter + 71;
        evenCounter = i % 128;
        // oddCounter plus 71 is even, giving marker 0. The second step, oddCounter plus 95, is
        // also even, so the first arm of the later switch returns info.
        int marker = i % 2 != 0 ? 1 : 0;
        String info = videoAd.getInfo();
        switch (marker) {
            case 0:
                break;
            default:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        int next = oddCounter + 95;
        evenCounter = next % 128;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                return info;
            default:
                try {
                    int unused = 94 / 0;
                    return info;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private static void setBannerListener(BannerAdView banner, BannerAdEventListener bannerAdEventListener) {
        int i = evenCounter + 75;
        oddCounter = i % 128;
        // evenCounter plus 75 is odd, giving marker 1 and the default branch. oddCounter plus 67
        // is even, so the later switch also returns without calling superHashCode.
        int marker = i % 2 == 0 ? 0 : 1;
        banner.setBannerAdEventListener(bannerAdEventListener);
        switch (marker) {
            case 0:
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                break;
        }
        int next = oddCounter + 67;
        evenCounter = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 1:
                try {
                    ((YandexAdsAdapter) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return;
        }
    }

    // Decodes a string by shifting each char, rotating by the offset and optionally reversing.
    private static String decodeString(int size, String encodedStr, boolean reverse, int offset, int key) {
        // encodedStr must be non-null and hold at least size chars, because the loop reads
        // encodedChars[0..size); chars past size are ignored. A negative size throws at the array
        // allocation.
        char[] encodedChars = encodedStr != null ? encodedStr.toCharArray() : null;
        // index, current and shift are static fields on a shared holder. Holding its lock for the
        // whole decode stops two threads from overwriting each other's position mid-string.
        synchronized (CharDecodeState.lock) {
            char[] decoded = new char[size];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < size) {
                CharDecodeState.current = encodedChars[CharDecodeState.index];
                // Adding key and then subtracting decodeKey each wrap in 16 bits through the char
                // casts, so the net effect is a shift by key minus decodeKey modulo 65536.
                decoded[CharDecodeState.index] = (char) (CharDecodeState.current + key);
                decoded[CharDecodeState.index] = (char) (decoded[CharDecodeState.index] - decodeKey);
                CharDecodeState.index++;
            }
            // A positive offset rotates the decoded chars left by that many places. For size 5,
            // "abcde" with offset 2 becomes "cdeab". An offset of zero or less skips the rotation.
            if (offset > 0) {
                CharDecodeState.shift = offset;
                char[] temp = new char[size];
                System.arraycopy(decoded, 0, temp, 0, size);
                // The first offset chars of the copy go to the tail and the rest move to the
                // front. An offset larger than size makes these copies throw.
                System.arraycopy(temp, 0, decoded, size - CharDecodeState.shift, CharDecodeState.shift);
                System.arraycopy(temp, CharDecodeState.shift, decoded, 0, size - CharDecodeState.shift);
            }
            // Reversal runs after the rotation, so in the example above "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[size];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < size) {
                    reversed[CharDecodeState.index] = decoded[(size - CharDecodeState.index) - 1];
                    CharDecodeState.index++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    // Decodes a string pair by pair through lookups in a square char table.
    private static String decodePairString(int size, byte padding, String encodedStr) {
        // Like decodeString, this needs a non-null encodedStr with at least size chars. padding is
        // a byte, so the caller's value is narrowed to -128..127 before it is subtracted.
        char[] encodedChars = encodedStr != null ? encodedStr.toCharArray() : null;
        // index, the char pair and the row and column fields are static on a shared holder, so the
        // lock covers the whole decode.
        synchronized (CharTables.lock) {
            char[] table = pairTable;
            char tableShift = tableWidth;
            char[] decoded = new char[size];
            int effectiveSize = size;

            // For an odd size, the last char is decoded alone by subtracting padding and is left
            // out of the pairs. For size 5, chars 0-1 and 2-3 form pairs and char 4 becomes
            // encodedChars[4] - padding.
            if (size % 2 != 0) {
                effectiveSize--;
                decoded[effectiveSize] = (char) (encodedChars[effectiveSize] - padding);
            }
            // With size 0 or 1 there is no pair to process; size 1 yields only the padded single
            // char.
            if (effectiveSize > 1) {
                CharTables.index = 0;
                while (CharTables.index < effectiveSize) {
                    CharTables.charA = encodedChars[CharTables.index];
                    CharTables.charB = encodedChars[CharTables.index + 1];
                    // Two equal chars have no distinct cells to combine, so both are simply
                    // shifted down by padding.
                    if (CharTables.charA == CharTables.charB) {
                        decoded[CharTables.index] = (char) (CharTables.charA - padding);
                        decoded[CharTables.index + 1] = (char) (CharTables.charB - padding);
                    } else {
                        // Each char code is treated as a grid cell: with width 7, char 10 is row
                        // 1, column 3.
                        CharTables.rowA = CharTables.charA / tableShift;
                        CharTables.colA = CharTables.charA % tableShift;
                        CharTables.rowB = CharTables.charB / tableShift;
                        CharTables.colB = CharTables.charB % tableShift;
                        // In the same column, both rows move up one place and wrap from 0 to 6.
                        // Char 10 (row 1, column 3) and char 17 (row 2, column 3) become rows 0
                        // and 1, reading entries 3 and 10.
                        if (CharTables.colA == CharTables.colB) {
                            CharTables.rowA = ((CharTables.rowA + tableShift) - 1) % tableShift;
                            CharTables.rowB = ((CharTables.rowB + tableShift) - 1) % tableShift;
                            int first = (CharTables.rowA * tableShift) + CharTables.colA;
                            int second = (CharTables.rowB * tableShift) + CharTables.colB;
                            decoded[CharTables.index] = table[first];
                            decoded[CharTables.index + 1] = table[second];
                        } else if (CharTables.rowA == CharTables.rowB) {
                            CharTables.colA = ((CharTables.colA + tableShift) - 1) % tableShift;
                            CharTables.colB = ((CharTables.colB + tableShift) - 1) % tableShift;
                            int first = (CharTables.rowA * tableShift) + CharTables.colA;
                            int second = (CharTables.rowB * tableShift) + CharTables.colB;
                            decoded[CharTables.index] = table[first];
                            decoded[CharTables.index + 1] = table[second];
                        } else {
                            int first = (CharTables.rowA * tableShift) + CharTables.colB;
                            int second = (CharTables.rowB * tableShift) + CharTables.colA;
                            decoded[CharTables.index] = table[first];
                            decoded[CharTables.index + 1] = table[second];
                        }
                    }
                    // Advances past the pair just written, so an odd tail char set earlier is
                    // never overwritten.
                    CharTables.index += 2;
                }
            }
            return new String(decoded);
        }
    }

    /**
     * Returns the hash code from the BridgeBase chain, bypassing this class; its only call site is
     * setBannerListener's branch that the counter parities never select.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

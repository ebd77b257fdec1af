/*
 * Maps string names to classes of the com.qq.e ad library, and to handlers that read values from
 * that library's objects. resolveClass picks a switch branch by the name's hash code. It then
 * confirms the exact text against a name decoded at run time, and returns the class or null.
 * createHandlers builds a map from decoded names to handlers; each handler casts its first
 * argument and forwards to one static getter. Every name comes from decryptString or decryptChars.
 * Each of these holds its own lock while it advances a shared static position counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdBridgeHandler extends BridgeBase {

    public AdBridgeHandler(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        // Reads the version from the linked library's SDKStatus, so the value follows the library
        // build on the classpath rather than anything in this bridge.
        return SDKStatus.getIntegrationSDKVersion();
    }

    /**
     * Returns null when the hash matches no case, and also when it matches but the text differs,
     * since every branch breaks out to the final return. Six classes are reachable under two
     * different keys each: LandscapeADActivity, ADActivity, PortraitADActivity, DialogActivity,
     * and both Rewardvideo activities.
     */
    @Override
    final Class resolveClass(String name) {
        // Dispatch on the hash first so only the matching key gets decoded
        switch (name.hashCode()) {
            case -1950656211:
                // The equals test is what rejects a different name that happens to share this
                // hash. The three arguments are the adjust char, the number of chars and the
                // key-table offset passed to decryptChars.
                if (name.equals(decryptChars((char) KeyEvent.normalizeMetaState(0), 19 - (android.os.Process.myTid() >> 22),
                        46 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    return LandscapeADActivity.class;
                }
                break;
            case -1537668511: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The nested ternary reduces each clock reading to its sign, -1, 0 or 1. The
                // length here is therefore 22 minus that sign, for example 21 when the CPU time is
                // positive.
                if (name.equals(decryptChars((char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        22 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        190 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    return UnifiedInterstitialAD.class;
                }
                break;
            }
            case -1192770783: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The count passed to decryptString is 31 minus the sign of the CPU time, so a
                // positive reading asks for 30 chars.
                if (name.equals(decryptString("", 31 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    return RewardvideoLandscapeADActivity.class;
                }
                break;
            }
            case -1125491209: {
                char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                int len = Gravity.getAbsoluteGravity(0, 0) + 10;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The char, length and offset come from three separate platform readings. Only the
                // offset depends on the CPU time, as 321 minus its sign.
                if (name.equals(decryptChars(c, len, 321 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    return ADListener.class;
                }
                break;
            }
            case -1040623465:
                if (name.equals(decryptChars((char) (TextUtils.indexOf("", '0', 0) + 49883), TextUtils.indexOf("", "") + 14,
                        33 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    return DialogActivity.class;
                }
                break;
            case -839956733: {
                char c = (char) (24156 - View.getDefaultSize(0, 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The length is 16 plus the sign of the realtime clock, for example 17 once the
                // clock reads above zero.
                if (name.equals(decryptChars(c, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16,
                        android.os.Process.getGidForName("") + 253).intern())) {
                    return UnifiedBannerView.class;
                }
                break;
            }
            case -570955421:
                if (name.equals(decryptString("", (ViewConfiguration.getTouchSlop() >> 8) + 21).intern())) {
                    return RewardVideoADListener.class;
                }
                break;
            case -427681737:
                if (name.equals(decryptChars((char) (49936 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        7 - (android.os.Process.myPid() >> 22), Drawable.resolveOpacity(0, 0) + 292).intern())) {
                    return ADEvent.class;
                }
                break;
            case -358530385:
                if (name.equals(decryptChars((char) KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 12,
                        240 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    return LoadAdParams.class;
                }
                break;
            case -311779863:
                if (name.equals(decryptChars((char) (41678 - Color.red(0)), 43 - TextUtils.indexOf("", "", 0, 0),
                        (android.os.Process.myTid() >> 22) + 147).intern())) {
                    return RewardvideoLandscapeADActivity.class;
                }
                break;
            case -301299368: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // This sign test is taken against -1 rather than 0, so a thread time of 0 still
                // yields 1. The adjust char then becomes 9047 + 1 = 9048.
                if (name.equals(decryptChars((char) ((currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) + 9047), 65 - AndroidCharacter.getMirror('0'),
                        (ViewConfiguration.getTouchSlop() >> 8) + 299).intern())) {
                    return RewardVideoAD.ADListenerAdapter.class;
                }
                break;
            }
            case -287046183:
                if (name.equals(decryptString("", 29 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    return RewardvideoPortraitADActivity.class;
                }
                break;
            case -207731435: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decryptChars((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 56538),
                        31 - View.MeasureSpec.makeMeasureSpec(0, 0), MotionEvent.axisFromString("") + 117).intern())) {
                    return PortraitADActivity.class;
                }
                break;
            }
            case 2003474: {
                char c = (char) (TextUtils.getCapsMode("", 0, 0) + 48262);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Same -1 threshold as above: any thread time of 0 or more makes the length 1 + 3
                // = 4.
                if (name.equals(decryptChars(c,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 316).intern())) {
                    return ACTD.class;
                }
                break;
            }
            case 167349330: {
                char c = (char) (27010 - ExpandableListView.getPackedPositionType(0L));
                int len = TextUtils.indexOf("", "", 0) + 10;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The offset is 1 minus the sign of the scroll friction. With positive friction it
                // is 1 - 1 = 0, so decoding starts at the head of the key table.
                if (name.equals(decryptChars(c, len, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    return ADActivity.class;
                }
                break;
            }
            case 555831221:
                if (name.equals(decryptChars((char) ExpandableListView.getPackedPositionGroup(0L),
                        TextUtils.getCapsMode("", 0, 0) + 23, (android.os.Process.myTid() >> 22) + 269).intern())) {
                    return UnifiedBannerADListener.class;
                }
                break;
            case 796884557: {
                char c = (char) (MotionEvent.axisFromString("") + 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The length subtracts the friction sign, so positive friction gives 19 - 1 = 18
                // chars.
                if (name.equals(decryptChars(c, 19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (KeyEvent.getMaxKeyCode() >> 16) + 98).intern())) {
                    return PortraitADActivity.class;
                }
                break;
            }
            case 814717722: {
                char c = (char) (AndroidCharacter.getMirror('0') + 40020);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decryptChars(c,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23,
                        10 - Color.blue(0)).intern())) {
                    return ADActivity.class;
                }
                break;
            }
            case 937653587:
                if (name.equals(decryptString("", AndroidCharacter.getMirror('0') - 39).intern())) {
                    return APPStatus.class;
                }
                break;
            case 1265986405: {
                char c = (char) View.MeasureSpec.getSize(0);
                int len = 32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decryptChars(c, len, 66 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    return LandscapeADActivity.class;
                }
                break;
            }
            case 1305853839:
                if (name.equals(decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 13).intern())) {
                    return RewardVideoAD.class;
                }
                break;
            case 1336889139: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The count is 15 minus the realtime sign, for example 14 when the clock is
                // positive.
                if (name.equals(decryptString("", 15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    return LiteAbstractAD.class;
                }
                break;
            }
            case 1773421109: {
                char c = (char) (32212 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                int len = 29 - TextUtils.indexOf("", "", 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decryptChars(c, len, 212 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    return UnifiedInterstitialADListener.class;
                }
                break;
            }
            case 1874129984:
                if (name.equals(decryptString("", 8 - Drawable.resolveOpacity(0, 0)).intern())) {
                    return GDTAdSdk.class;
                }
                break;
            case 1958130193:
                if (name.equals(decryptString("", View.getDefaultSize(0, 0) + 42).intern())) {
                    return RewardvideoPortraitADActivity.class;
                }
                break;
            case 2111488863:
                if (name.equals(decryptString("", AndroidCharacter.getMirror('0') - 21).intern())) {
                    return DialogActivity.class;
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    final Map<String, BridgeBase.Handler> createHandlers() {
        // A new map is built on every call. A later put with a key equal to an earlier one would
        // silently replace that handler.
        Map<String, BridgeBase.Handler> handlers = new HashMap<>();
        handlers.put(decryptChars((char) (46450 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), View.getDefaultSize(0, 0) + 14,
                MotionEvent.axisFromString("") + 331).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // This handler ignores both its argument list and its context, so it also works
                // with an empty list.
                return getAdManager();
            }
        });
        handlers.put(decryptString("", Color.argb(0, 0, 0, 0) + 8).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                // list.get(0) must be an APPStatus. An empty list throws IndexOutOfBoundsException
                // and any other type throws ClassCastException, before the library is touched. The
                // handlers below follow the same rule for their own types.
                return getAppId((APPStatus) list.get(0));
            }
        });
        char c = (char) (TextUtils.lastIndexOf("", '0') + 673);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float minVolume = AudioTrack.getMinVolume();
        // The three readings above feed only this key's decoding: the length is 11 plus the
        // realtime sign, and the offset is 344 minus the sign of the minimum volume.
        handlers.put(decryptChars(c, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11,
                344 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return getExtraInfo((LiteAbstractAD) list.get(0));
            }
        });
        // Color.rgb packs an alpha of 0xFF, so rgb(0,0,0) is -16777216 and the adjust char is 0.
        // The decoded chars then depend only on the table and the position term.
        handlers.put(decryptChars((char) (-16777216 - Color.rgb(0, 0, 0)), (byte) KeyEvent.getModifierMetaStateMask() + 16,
                356 - TextUtils.getTrimmedLength("")).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return getRewardType((RewardVideoAD) list.get(0));
            }
        });
        handlers.put(decryptChars((char) (TextUtils.lastIndexOf("", '0') + 54574), 14 - MotionEvent.axisFromString(""),
                371 - TextUtils.indexOf("", "")).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return getExts((RewardVideoAD) list.get(0));
            }
        });
        handlers.put(decryptChars((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), 18 - TextUtils.indexOf("", "", 0),
                (KeyEvent.getMaxKeyCode() >> 16) + 386).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> list, CallContext context) {
                return getExt((UnifiedInterstitialAD) list.get(0));
            }
        });
        return handlers;
    }

    private static IGDTAdManager getAdManager() {
        // Needs no input, which is why its handler never reads the argument list.
        return GDTAdSdk.getGDTAdManger();
    }

    private static String getAppId(APPStatus status) {
        return status.getAPPID();
    }

    /**
     * Returns whatever map the library supplies, without wrapping it.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD ad) {
        return ad.getExtraInfo();
    }

    /**
     * The int comes straight from the reward ad; the handler's Object return type boxes it to an
     * Integer.
     */
    private static int getRewardType(RewardVideoAD ad) {
        return ad.getRewardAdType();
    }

    private static Map<String, String> getExts(RewardVideoAD ad) {
        return ad.getExts();
    }

    private static Map getExt(UnifiedInterstitialAD ad) {
        return ad.getExt();
    }

    /**
     * Multiplied by the char position in decryptChars, and only the low 16 bits of the product
     * reach the output. Position 0 contributes nothing.
     */
    private static long keyMultiplier = 418498093998953681L;
    /**
     * keyA to keyD are the round keys of decryptString: keyA and keyC mix into the second char of
     * each pair, and keyD and keyB into the first.
     */
    private static char keyA = (char) 19538;
    private static char keyB = (char) 22729;
    private static char keyC = (char) 6538;
    private static char keyD = (char) 41362;

    /**
     * Source chars for decryptChars. Each call reads indices skip through skip + len - 1, which
     * must all lie inside this array.
     */
    private static char[] keyTable = {};

    // Decodes char pairs with a 16-round Feistel cipher and keeps the first len chars
    private static String decryptString(String input, int len) {
        // The input is consumed two chars at a time, so its length must be even or the second read
        // runs past the end.
        char[] encoded = input == null ? null : input.toCharArray();
        int idx = 0;
        // The loop index lives in the shared PairCipherState.position, so the lock keeps
        // concurrent callers from moving each other's counter. It is reset to 0 only after the
        // lock is taken.
        synchronized (PairCipherState.lock) {
            char[] data = new char[encoded.length];
            PairCipherState.position = 0;
            char[] block = new char[2];
            while (PairCipherState.position < encoded.length) {
                block[0] = encoded[PairCipherState.position];
                block[1] = encoded[PairCipherState.position + 1];
                // The round constant restarts for every pair. After the first round it is 58224 -
                // 40503 = 17721, then it keeps falling by 40503 per round as an int, going
                // negative from the second round on.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // The second char is updated from the first, and then the first from the
                    // freshly updated second. Each compound subtraction narrows the int result
                    // back to 16 bits.
                    block[1] -= ((block[0] << 4) + keyA) ^ (block[0] + sum) ^ ((block[0] >>> 5) + keyC);
                    block[0] -= ((block[1] << 4) + keyD) ^ (block[1] + sum) ^ ((block[1] >>> 5) + keyB);
                    sum -= 40503;
                }
                data[PairCipherState.position] = block[0];
                data[PairCipherState.position + 1] = block[1];
                PairCipherState.position += 2;
            }
            // The third argument of this String constructor is a count, not an end index. With idx
            // at 0 it keeps the first len decoded chars, and len must not exceed the decoded
            // length.
            return new String(data, idx, idx + len);
        }
    }

    // Decodes len chars of the key table starting at skip with an XOR stream
    private static String decryptChars(char adjust, int len, int skip) {
        // Like decryptString, this method steps a shared static position,
        // CharDecoderState.position, so the whole loop runs under CharDecoderState.lock.
        synchronized (CharDecoderState.lock) {
            char[] decoded = new char[len];
            CharDecoderState.position = 0;
            while (CharDecoderState.position < len) {
                // char ^ char gives an int, and ^ long widens it to a long; the cast then keeps
                // the low 16 bits. At position 0 the product is 0, so the first char is just
                // adjust ^ keyTable[skip].
                decoded[CharDecoderState.position] = (char) (adjust ^ keyTable[(skip + CharDecoderState.position)] ^ keyMultiplier * CharDecoderState.position);
                CharDecoderState.position = CharDecoderState.position + 1;
            }
            // A new string is built on every call. Callers intern it, so repeated decodes of the
            // same name resolve to one canonical instance.
            return new String(decoded);
        }
    }
}

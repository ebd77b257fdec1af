/*
 * Lets the BridgeBase machinery reach classes and accessors of the com.five_corp.ad SDK through
 * string keys. resolveClass maps a class-name string to an SDK class by checking the string's hash
 * first and then comparing it with a string from one of two decoders. createHandlers builds a map
 * from decoded keys to Handler objects; each handler casts its argument list and calls an access*
 * method, which calls a private helper, which calls the SDK. Most access* and helper methods, and
 * parts of resolveClass, also update the static counters cursor and cursorNext modulo 128 and
 * branch on their parity. The two decoders share the static key fields, and each one holds its own
 * lock object while it uses its position state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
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

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge
  extends BridgeBase
{
  /**
   * Shared counters. A method adds an odd constant to one counter, stores the sum modulo 128 in
   * the same or the other counter, and tests its parity. Once written, a counter stays in 0..127.
   * For example, with cursorNext at its initial 1, accessSlotId computes 1+123=124, stores 124 in
   * cursor and takes the even path.
   */
  private static int cursor = 0;
  private static int cursorNext = 1;
  /**
   * Round keys for decryptBlocks: keyA and keyC are mixed with block[0] when block[1] is updated,
   * and keyD and keyB are mixed with block[1] when block[0] is updated.
   */
  private static char keyA = '\u3ae1';
  private static char keyB = '\uc053';
  private static char keyC = '\u3664';
  private static char keyD = '\ua4e3';
  /**
   * These flags choose the decodeFromTable branch. useBytes is checked first, so while both flags
   * keep the values set here, only the byte branch runs.
   */
  private static boolean useChars = true;
  private static boolean useBytes = true;
  /**
   * Subtracted from every char read out of keyTable in decodeFromTable.
   */
  private static int keyOffset = 203;
  /**
   * Lookup table that decodeFromTable indexes with each input element after adjusting it by the
   * offset.
   */
  private static char[] keyTable = {};
  
  /**
   * Returns the SDK singleton through getSingleton; both parity branches make the same call.
   */
  static FiveAd accessSingleton()
  {
    int i = cursor + 21;
    cursorNext = i % 128;
    FiveAd ad;
    if (i % 2 == 0) {
      ad = getSingleton();
      int length = ((Object[]) null).length;
    } else {
      ad = getSingleton();
    }
    return ad;
  }
  
  /**
   * Called by the advertiser-name handler in createHandlers; returns getAdvertiserName's result
   * unchanged and updates cursor twice from cursorNext.
   */
  static String accessAdvertiserName(FiveAdCustomLayout layout)
  {
    int i = cursorNext + 37;
    cursor = i % 128;
    if (i % 2 != 0) {}
    String advertiserName = getAdvertiserName(layout);
    int j = cursorNext + 21;
    cursor = j % 128;
    if (j % 2 != 0) {
      int k = 41 / 0;
    }
    return advertiserName;
  }
  
  /**
   * Called by the slot-id handler; the parity of cursorNext+123 is taken before getSlotId runs,
   * and cursorNext is then updated from cursor.
   */
  static String accessSlotId(FiveAdInterface ad)
  {
    int i = cursorNext + 123;
    cursor = i % 128;
    int j = i % 2;
    String slotId = getSlotId(ad);
    if (j != 0) {
      int length = ((Object[]) null).length;
    }
    int k = cursor + 41;
    cursorNext = k % 128;
    if (k % 2 == 0) {}
    return slotId;
  }
  
  /**
   * Called by the load-listener handler; it returns nothing, so that handler returns null to the
   * bridge.
   */
  static void accessSetLoadListener(FiveAdInterface ad, FiveAdLoadListener listener)
  {
    int i = cursorNext + 31;
    cursor = i % 128;
    int j = i % 2;
    setLoadListener(ad, listener);
    if (j != 0) {
      ((FiveAdBridge) null).superHashCode();
    }
    int k = cursor + 87;
    cursorNext = k % 128;
    if (k % 2 == 0) {
      ((FiveAdBridge) null).superHashCode();
    }
  }
  
  /**
   * Called by the creative-type handler; returns the SDK's CreativeType value unchanged.
   */
  static CreativeType accessCreativeType(FiveAdInterface ad)
  {
    int i = cursorNext + 33;
    cursor = i % 128;
    if (i % 2 != 0) {}
    CreativeType type = getCreativeType(ad);
    int j = cursorNext + 65;
    cursor = j % 128;
    if (j % 2 != 0) {
      ((FiveAdBridge) null).superHashCode();
    }
    return type;
  }
  
  /**
   * Called by the ad-parameter handler; forwards to getAdParameter after updating cursor.
   */
  static String accessAdParameter(FiveAdInterface ad)
  {
    int i = cursorNext + 55;
    cursor = i % 128;
    int j = i % 2;
    String adParameter = getAdParameter(ad);
    if (j != 0) {
      int k = 35 / 0;
    }
    return adParameter;
  }
  
  /**
   * Called by the app-id handler with the FiveAdConfig taken from the first argument.
   */
  static String accessAppId(FiveAdConfig config)
  {
    int i = cursorNext + 67;
    cursor = i % 128;
    if (i % 2 != 0) {}
    String appId = getAppId(config);
    int j = cursorNext + 11;
    cursor = j % 128;
    if (j % 2 != 0) {}
    return appId;
  }
  
  /**
   * Called by the tag handler; returns getFiveAdTag's string unchanged.
   */
  static String accessFiveAdTag(FiveAdInterface ad)
  {
    int i = cursorNext + 105;
    cursor = i % 128;
    if (i % 2 != 0) {}
    String fiveAdTag = getFiveAdTag(ad);
    int j = cursorNext + 107;
    cursor = j % 128;
    if (j % 2 != 0) {
      ((FiveAdBridge) null).superHashCode();
    }
    return fiveAdTag;
  }
  
  /**
   * Called by the listener-getter handler; returns whatever listener the ad currently holds.
   */
  static FiveAdListener accessListener(FiveAdInterface ad)
  {
    int i = cursorNext + 61;
    cursor = i % 128;
    if (i % 2 != 0) {}
    FiveAdListener listener = getListener(ad);
    int j = cursorNext + 39;
    cursor = j % 128;
    if (j % 2 != 0) {}
    return listener;
  }
  
  /**
   * Called by the listener-setter handler; the listener is passed straight to the ad through
   * setListener.
   */
  static void accessSetListener(FiveAdInterface ad, FiveAdListener listener)
  {
    int i = cursorNext + 1;
    cursor = i % 128;
    int j = i % 2;
    setListener(ad, listener);
    if (j != 0) {
      ((FiveAdBridge) null).superHashCode();
    }
    int k = cursorNext + 121;
    cursor = k % 128;
    if (k % 2 != 0) {}
  }
  
  /**
   * Called by the view-event-listener handler; forwards both arguments to setViewEventListener.
   */
  static void accessSetViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener)
  {
    int i = cursorNext + 9;
    cursor = i % 128;
    int j = i % 2;
    setViewEventListener(ad, listener);
    if (j != 0) {
      int k = 76 / 0;
    }
  }
  
  /**
   * Passes the bridge name straight to BridgeBase.
   */
  public FiveAdBridge(String name)
  {
    super(name);
  }
  
  /**
   * Reports the SDK's semantic version string; both parity branches call
   * FiveAd.getSdkSemanticVersion.
   */
  @Override
  public final String getSdkVersion()
  {
    int i = cursorNext;
    int j = i + 111;
    cursor = j % 128;
    int k = j % 2;
    String version;
    if (k != 0) {
      version = FiveAd.getSdkSemanticVersion();
      int m = 61 / 0;
    } else {
      version = FiveAd.getSdkSemanticVersion();
    }
    return version;
  }
  
  @Override
  final Class resolveClass(String className)
  {
    // Switching on hashCode narrows the name to at most one candidate before the costlier decode
    // and equals. A name that has the right hash but a different text breaks out and ends at index
    // -1.
    int hashCode = className.hashCode();
    // Stays 0 only for the hash 2104624789 case, which breaks out without assigning and so
    // resolves to FiveAd.class.
    int index = 0;
    // Matches the name by hash first, then by its decoded value; index selects the class below
    found:
    {
      // Many decoder arguments are platform calls that fold to constants. For example,
      // Color.green(0) and View.MeasureSpec.getMode(0) are both 0, so those cases pass 127 and 30.
      // A small value shifted right by 16 is 0 as well.
      switch (hashCode)
      {
      case -1836618638:
        if (className.equals(decodeFromTable(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern()))
        {
          int i = cursorNext + 9;
          cursor = i % 128;
          if (i % 2 != 0) {}
          index = 13;
          break found;
        }
        break;
      case -1782131271:
        // Here the chosen index depends on counter parity. If cursor is 0, then 0+67=67 is odd and
        // the index is 16, giving FiveAdVideoRewardEventListener. An even sum gives 53, which the
        // second switch maps to null.
        if (className.equals(decryptBlocks("", 30 - View.MeasureSpec.getMode(0)).intern()))
        {
          int i = cursor + 67;
          cursorNext = i % 128;
          if (i % 2 == 0) {
            index = 53;
          } else {
            index = 16;
          }
          break found;
        }
        break;
      case -962125644:
        // An odd cursorNext+105 gives index 99, which has no case below and returns null; an even
        // sum gives 12, FiveAdViewEventListener.
        if (className.equals(decryptBlocks("", 23 - Gravity.getAbsoluteGravity(0, 0)).intern()))
        {
          int i = cursorNext + 105;
          cursor = i % 128;
          if (i % 2 != 0) {
            index = 99;
          } else {
            index = 12;
          }
          break found;
        }
        break;
      case -939888073:
        if (className.equals(decryptBlocks("", 12 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()))
        {
          int i = cursor + 59;
          cursorNext = i % 128;
          // Both results name FiveAdCustomLayout, because indices 2 and 3 differ only by
          // FiveAdConfig; an odd sum gives 2 (FiveAdConfig) and an even sum gives 3
          // (FiveAdCustomLayout).
          index = i % 2 == 0 ? 3 : 2;
          break found;
        }
        break;
      case -853874964:
      {
        // The sign of the minimum volume is folded into the offset; with the usual minimum of 0.0
        // the offset is 127.
        float minVolume = AudioTrack.getMinVolume();
        if (className.equals(decodeFromTable((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, null, "").intern()))
        {
          index = 5;
          break found;
        }
        break;
      }
      case -735613671:
        if (className.equals(decryptBlocks("", 27 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()))
        {
          int i = cursorNext + 111;
          cursor = i % 128;
          if (i % 2 != 0) {}
          index = 14;
          break found;
        }
        break;
      case -624329424:
      {
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        if (className.equals(decodeFromTable((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127, null, null, "").intern()))
        {
          int i = cursorNext + 27;
          cursor = i % 128;
          if (i % 2 != 0) {}
          index = 3;
          break found;
        }
        break;
      }
      case -295916403:
        if (className.equals(decodeFromTable(Color.green(0) + 127, null, null, "").intern()))
        {
          index = 15;
          break found;
        }
        break;
      case -189625759:
      {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive on a running device, so the signum is 1 and the offset is
        // 127. An odd counter sum then selects 7 (FiveAdInterstitial), and an even one selects
        // 127, which maps to null.
        if (className.equals(decodeFromTable((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null, null, "").intern()))
        {
          int i = cursor + 117;
          cursorNext = i % 128;
          index = i % 2 == 0 ? 127 : 7;
          break found;
        }
        break;
      }
      case -6611420:
        // A thread priority lies between -20 and 19, so adding 20 and shifting right by 6 gives 0
        // and the length is 15.
        if (className.equals(decryptBlocks("", 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()))
        {
          int i = cursorNext + 35;
          cursor = i % 128;
          if (i % 2 != 0) {}
          index = 6;
          break found;
        }
        break;
      case 636996201:
        if (className.equals(decryptBlocks("", View.combineMeasuredStates(0, 0) + 14).intern()))
        {
          index = 8;
          break found;
        }
        break;
      case 890103511:
        if (className.equals(decodeFromTable((KeyEvent.getMaxKeyCode() >> 16) + 127, null, null, "").intern()))
        {
          index = 4;
          break found;
        }
        break;
      case 1252059573:
        if (className.equals(decodeFromTable(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null, "").intern()))
        {
          int i = cursor + 19;
          cursorNext = i % 128;
          if (i % 2 == 0) {}
          index = 9;
          break found;
        }
        break;
      case 1508614908:
        if (className.equals(decryptBlocks("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11).intern()))
        {
          int i = cursor + 119;
          cursorNext = i % 128;
          if (i % 2 == 0) {}
          index = 10;
          break found;
        }
        break;
      case 1835584239:
      {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if (className.equals(decodeFromTable((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, null, null, "").intern()))
        {
          index = 11;
          break found;
        }
        break;
      }
      case 1942443945:
        if (className.equals(decodeFromTable((ViewConfiguration.getTouchSlop() >> 8) + 127, null, null, "").intern()))
        {
          index = 1;
          break found;
        }
        break;
      case 2104624789:
        if (className.equals(decryptBlocks("", 6 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()))
        {
          break found;
        }
        break;
      default:
        break;
      }
      // Reached only when no case both matched the hash and passed equals, so the second switch
      // returns null.
      index = -1;
    }
    // Turns the index into a class. Pairs 3/4 and 13/14 return the same class, and any other index
    // returns null.
    switch (index)
    {
    case 0:
      return FiveAd.class;
    case 1:
      return CreativeType.class;
    case 2:
      return FiveAdConfig.class;
    case 3:
    case 4:
      return FiveAdCustomLayout.class;
    case 5:
      return FiveAdFormat.class;
    case 6:
      return FiveAdInterface.class;
    case 7:
      return FiveAdInterstitial.class;
    case 8:
      return FiveAdListener.class;
    case 9:
      return FiveAdVideoReward.class;
    case 10:
      return FiveAdState.class;
    case 11:
      return FiveAdLoadListener.class;
    case 12:
      return FiveAdViewEventListener.class;
    case 13:
    case 14:
      return AdActivity.class;
    case 15:
      return FiveAdInterstitialEventListener.class;
    case 16:
      return FiveAdVideoRewardEventListener.class;
    default:
      return null;
    }
  }
  
  @Override
  final Map<String, Handler> createHandlers()
  {
    // A new map is built on every call, so callers do not share handler instances. If two keys
    // decode to the same string, the later put replaces the earlier handler.
    Map<String, Handler> handlers = new HashMap<>();
    // Each handler reads its arguments by position and casts them. An empty list throws
    // IndexOutOfBoundsException, and a wrong type throws ClassCastException. No handler uses the
    // CallContext.
    handlers.put(decodeFromTable(TextUtils.getOffsetBefore("", 0) + 127, null, null, "").intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        // appId is read from a public field, not through a getter.
        return FiveAdBridge.accessAppId((FiveAdConfig)args.get(0));
      }
    });
    handlers.put(decryptBlocks("", 24 - (android.os.Process.myTid() >> 22)).intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        return FiveAdBridge.accessSlotId((FiveAdInterface)args.get(0));
      }
    });
    handlers.put(decodeFromTable(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, null, "").intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        return FiveAdBridge.accessFiveAdTag((FiveAdInterface)args.get(0));
      }
    });
    handlers.put(decodeFromTable(127 - (ViewConfiguration.getTapTimeout() >> 16), null, null, "").intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        return FiveAdBridge.accessCreativeType((FiveAdInterface)args.get(0));
      }
    });
    handlers.put(decodeFromTable(TextUtils.indexOf("", '0', 0) + 128, null, null, "").intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        return FiveAdBridge.accessAdParameter((FiveAdInterface)args.get(0));
      }
    });
    handlers.put(decryptBlocks("", 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        return FiveAdBridge.accessListener((FiveAdInterface)args.get(0));
      }
    });
    // lastIndexOf on an empty string returns -1, so this length evaluates to 26.
    handlers.put(decryptBlocks("", 25 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        // Setter handlers need two arguments, the ad and then the listener, and return null
        // because the call has no result.
        FiveAdBridge.accessSetListener((FiveAdInterface)args.get(0), (FiveAdListener)args.get(1));
        return null;
      }
    });
    handlers.put(decryptBlocks("", 17 - MotionEvent.axisFromString("")).intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        // Ignores its arguments; the result is the process-wide singleton.
        return FiveAdBridge.accessSingleton();
      }
    });
    // Uptime is positive once the device has booted, so the key offset becomes 127.
    long uptimeMillis = SystemClock.uptimeMillis();
    handlers.put(decodeFromTable((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, null, null, "").intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        return FiveAdBridge.accessAdvertiserName((FiveAdCustomLayout)args.get(0));
      }
    });
    handlers.put(decodeFromTable(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null, "").intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        FiveAdBridge.accessSetLoadListener((FiveAdInterface)args.get(0), (FiveAdLoadListener)args.get(1));
        return null;
      }
    });
    handlers.put(decodeFromTable(127 - View.combineMeasuredStates(0, 0), null, null, "").intern(), new Handler()
    {
      @Override
      public final Object handle(List<Object> args, CallContext context)
      {
        FiveAdBridge.accessSetViewEventListener((FiveAdInterface)args.get(0), (FiveAdViewEventListener)args.get(1));
        return null;
      }
    });
    // The counter update runs after every entry has been added, so it does not change the map's
    // contents.
    int i = cursorNext + 23;
    cursor = i % 128;
    if (i % 2 != 0) {}
    return handlers;
  }
  
  /**
   * Reads the public appId field directly; a null config throws NullPointerException here.
   */
  private static String getAppId(FiveAdConfig config)
  {
    int i = cursorNext + 85;
    cursor = (i % 128);
    int j = i % 2;
    String appId = config.appId;
    if (j != 0) {
      i = 87 / 0;
    }
    i = cursorNext + 67;
    cursor = (i % 128);
    if (i % 2 != 0) {}
    return appId;
  }
  
  /**
   * One of the few helpers that reads cursor and writes cursorNext, the opposite direction from
   * most others.
   */
  private static String getSlotId(FiveAdInterface ad)
  {
    int i = cursor;
    int j = i + 125;
    cursorNext = (j % 128);
    int k = j % 2;
    // Delegates to the SDK's getSlotId on the interface, so any FiveAdInterface implementation
    // works.
    String slotId = ad.getSlotId();
    if (k == 0) {
      ((FiveAdBridge) null).superHashCode();
    }
    return slotId;
  }
  
  private static String getFiveAdTag(FiveAdInterface ad)
  {
    int i = cursorNext + 57;
    cursor = (i % 128);
    if (i % 2 != 0) {}
    String fiveAdTag = ad.getFiveAdTag();
    i = cursorNext + 97;
    cursor = (i % 128);
    if (i % 2 != 0) {}
    return fiveAdTag;
  }
  
  /**
   * Reads cursorNext into cursor before the SDK call and cursor into cursorNext after it.
   */
  private static CreativeType getCreativeType(FiveAdInterface ad)
  {
    int i = cursorNext + 105;
    cursor = (i % 128);
    if (i % 2 != 0) {}
    CreativeType creativeType = ad.getCreativeType();
    int j = cursor;
    int k = j + 59;
    cursorNext = (k % 128);
    if (k % 2 == 0) {}
    return creativeType;
  }
  
  private static String getAdParameter(FiveAdInterface ad)
  {
    int i = cursorNext + 53;
    cursor = (i % 128);
    int j = i % 2;
    String adParameter = ad.getAdParameter();
    if (j != 0) {
      int n = 64 / 0;
    }
    return adParameter;
  }
  
  private static FiveAdListener getListener(FiveAdInterface ad)
  {
    int i = cursorNext + 73;
    cursor = (i % 128);
    int j = i % 2;
    // Returns the listener registered through setListener, or whatever the SDK holds for it.
    FiveAdListener listener = ad.getListener();
    if (j != 0) {
      int length = ((Object[]) null).length;
    }
    return listener;
  }
  
  private static void setListener(FiveAdInterface ad, FiveAdListener listener)
  {
    int i = cursorNext + 31;
    cursor = (i % 128);
    if (i % 2 != 0) {}
    // The listener is handed over as is, without wrapping or checking.
    ad.setListener(listener);
    i = cursor + 25;
    cursorNext = (i % 128);
    if (i % 2 == 0) {}
  }
  
  private static FiveAd getSingleton()
  {
    int i = cursorNext + 77;
    cursor = (i % 128);
    if (i % 2 != 0) {}
    // Every path to the SDK singleton in this class goes through this call.
    FiveAd singleton = FiveAd.getSingleton();
    i = cursorNext + 33;
    cursor = (i % 128);
    int j = i % 2;
    if (j != 0) {
      ((FiveAdBridge) null).superHashCode();
    }
    return singleton;
  }
  
  private static String getAdvertiserName(FiveAdCustomLayout layout)
  {
    int i = cursor + 79;
    cursorNext = (i % 128);
    int j = i % 2;
    // Only FiveAdCustomLayout has this getter, which is why its handler casts to that type and not
    // to FiveAdInterface.
    String advertiserName = layout.getAdvertiserName();
    if (j == 0) {
      int k = 0 / 0;
    }
    return advertiserName;
  }
  
  private static void setViewEventListener(FiveAdInterface ad, FiveAdViewEventListener listener)
  {
    int i = cursorNext + 119;
    cursor = (i % 128);
    if (i % 2 != 0) {}
    ad.setViewEventListener(listener);
    i = cursor + 75;
    cursorNext = (i % 128);
    if (i % 2 == 0) {
      ((FiveAdBridge) null).superHashCode();
    }
  }
  
  private static void setLoadListener(FiveAdInterface ad, FiveAdLoadListener listener)
  {
    int i = cursorNext + 121;
    cursor = (i % 128);
    if (i % 2 != 0) {}
    // The load listener is set separately from the general listener; the two setters do not affect
    // each other here.
    ad.setLoadListener(listener);
    i = cursorNext + 55;
    cursor = (i % 128);
    if (i % 2 != 0) {
      ((FiveAdBridge) null).superHashCode();
    }
  }
  
  // Decodes pairs of chars with 16 rounds of a TEA-style inverse transform
  private static String decryptBlocks(String data, int length)
  {
    // A null data leaves input null, so input.length inside the lock throws NullPointerException.
    char[] input = data != null ? data.toCharArray() : null;
    String result;
    synchronized (BlockCipherState.lock)
    {
      // Two chars are decoded per step, so the input length must be even; an odd length makes the
      // read of input[position + 1] go past the end.
      char[] output = new char[input.length];
      BlockCipherState.position = 0;
      char[] block = new char[2];
      while (BlockCipherState.position < input.length)
      {
        block[0] = input[BlockCipherState.position];
        block[1] = input[BlockCipherState.position + 1];
        // The sum starts at 58224 and drops by 40503 each round, so after the first round it is
        // 17721. Because + binds tighter than ^, each update XORs three sums, and the char
        // compound assignment wraps the result to 16 bits.
        int sum = 58224;
        for (int round = 0; round < 16; round++)
        {
          block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyC;
          block[0] -= block[1] + sum ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyB;
          sum -= 40503;
        }
        output[BlockCipherState.position] = block[0];
        output[BlockCipherState.position + 1] = block[1];
        BlockCipherState.position += 2;
      }
      // Only the first length chars are kept, so length must be between 0 and the input length or
      // new String throws.
      result = new String(output, 0, length);
    }
    return result;
  }
  
  // Decodes by looking up reversed input values in the key table
  private static String decodeFromTable(int offset, String chars, int[] codes, String bytes)
  {
    try
    {
      // Only the input that the active flag selects is read; the other inputs may be null without
      // harm.
      byte[] byteData = bytes != null ? bytes.getBytes("") : null;
      char[] charData = chars != null ? chars.toCharArray() : null;
      String result;
      synchronized (TableCipherState.lock)
      {
        // Copies of the static key fields taken inside the lock, so one call uses one consistent
        // table and shift.
        char[] table = keyTable;
        int shift = keyOffset;
        if (useBytes)
        {
          char[] output = new char[TableCipherState.length = byteData.length];
          TableCipherState.position = 0;
          while (TableCipherState.position < TableCipherState.length)
          {
            // Input is read backwards: output[0] comes from the last byte. The byte branch adds
            // the offset to each element before indexing the table, and the char and int branches
            // subtract it.
            output[TableCipherState.position] = (char) (table[byteData[TableCipherState.length - 1 - TableCipherState.position] + offset] - shift);
            TableCipherState.position++;
          }
          return new String(output);
        }
        if (useChars)
        {
          char[] output = new char[TableCipherState.length = charData.length];
          TableCipherState.position = 0;
          while (TableCipherState.position < TableCipherState.length)
          {
            output[TableCipherState.position] = (char) (table[charData[TableCipherState.length - 1 - TableCipherState.position] - offset] - shift);
            TableCipherState.position++;
          }
          return new String(output);
        }
        char[] output = new char[TableCipherState.length = codes.length];
        TableCipherState.position = 0;
        while (TableCipherState.position < TableCipherState.length)
        {
          output[TableCipherState.position] = (char) (table[codes[TableCipherState.length - 1 - TableCipherState.position] - offset] - shift);
          TableCipherState.position++;
        }
        result = new String(output);
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // Any Throwable, checked or not, leaves this method unwrapped through rethrow.
      throw rethrow(thrown);
    }
  }
  
  /**
   * The unchecked cast to T lets a checked exception be thrown without being declared. The return
   * type lets callers write throw rethrow(...), so the compiler treats the call as ending the
   * method.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  /**
   * Returns the inherited hashCode of this instance.
   */
  private int superHashCode()
  {
    return super.hashCode();
  }
}

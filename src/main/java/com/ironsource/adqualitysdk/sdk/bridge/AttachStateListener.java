/*
 * Forwards a view's attach and detach window events to script-side bridge listeners. The view
 * framework calls onViewAttachedToWindow or onViewDetachedFromWindow, and each hands its own
 * bridge to dispatchAttach. dispatchAttach builds an argument list with this listener and the view
 * in front of the stored extras. It then either invokes the bridge on the calling thread or passes
 * an AttachDispatchTask to ThreadHelper.runOnBackground. A Throwable from building the list,
 * scheduling or invoking is caught and logged under the host context tag, together with the bridge
 * name, instead of reaching the view framework.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class AttachStateListener
  implements View.OnAttachStateChangeListener
{
  private static int callIndex = 0;
  private static int callCursor = 1;
  /**
   * Subtracted from every character that decryptTag produces.
   */
  private static int keyByte = 55;
  private ViewEventBindings owner;
  private BridgeListener attachBridge;
  private BridgeListener detachBridge;
  /**
   * Extra script arguments placed after this listener and the view on every dispatch; a null list
   * simply adds nothing, because mergeArgs skips a null base.
   */
  private List args;
  /**
   * True means the bridge is invoked synchronously on whatever thread delivers the view callback;
   * false means the call is queued through ThreadHelper.runOnBackground.
   */
  private boolean onMainThread;
  /**
   * Passed unchanged, together with hostContext, to every bridge invocation; hostContext also
   * supplies the tag used when a failure is logged.
   */
  final Request request;
  final ScriptContext hostContext;
  
  AttachStateListener(ViewEventBindings owner, BridgeListener attachBridge, BridgeListener detachBridge, List args, boolean onMainThread, Request request, ScriptContext hostContext)
  {
    this.owner = owner;
    this.attachBridge = attachBridge;
    this.detachBridge = detachBridge;
    this.args = args;
    this.onMainThread = onMainThread;
    this.request = request;
    this.hostContext = hostContext;
  }
  
  @Override
  public final void onViewAttachedToWindow(View view)
  {
    int i = callCursor + 43;
    callIndex = i % 128;
    if (i % 2 != 0) {}
    dispatchAttach(this.attachBridge, view);
    i = callCursor + 41;
    callIndex = i % 128;
    if (i % 2 != 0) {}
  }
  
  @Override
  public final void onViewDetachedFromWindow(View view)
  {
    int i = callCursor + 117;
    callIndex = i % 128;
    switch (i % 2 != 0 ? 1 : 0)
    {
    case 1:
      dispatchAttach(this.detachBridge, view);
      try
      {
        ((AttachStateListener) null).superHashCode();
        break;
      }
      catch (Throwable e)
      {
        throw e;
      }
    default:
      dispatchAttach(this.detachBridge, view);
      break;
    }
    i = callCursor + 11;
    callIndex = i % 128;
    switch (i % 2 != 0 ? 32 : 7)
    {
    case 32:
      try
      {
        i = 15 / 0;
        return;
      }
      catch (Throwable e)
      {
        throw e;
      }
    default:
      return;
    }
  }
  
  /**
   * Shared by both callbacks; the bridge parameter alone decides which script handler runs for the
   * event.
   */
  private void dispatchAttach(BridgeListener bridge, View view)
  {
    int i = callIndex + 105;
    callCursor = i % 128;
    int parity = i % 2;
    Throwable error;
    failed:
    {
      List callArgs;
      try
      {
        // The script sees this listener first, then the view, then the stored extras; for example,
        // extras [a, b] produce [listener, view, a, b].
        callArgs = ViewEventBindings.mergeArgs(this.args, new Object[] { this, view });
        switch (this.onMainThread ? 1 : 0)
        {
        case 1:
          break;
        default:
          // Background path: the task gets the list already built, so it carries the view from
          // this event, and the method returns at once unless scheduling itself throws.
          ThreadHelper.runOnBackground(new AttachDispatchTask(this, bridge, callArgs));
          return;
        }
      }
      catch (Throwable e)
      {
        error = e;
        break failed;
      }
      i = callIndex + 11;
      callCursor = i % 128;
      parity = i % 2;
      try
      {
        switch (parity == 0 ? 1 : 0)
        {
        case 0:
          {
            // Synchronous path: the bridge runs on the callback thread and the method returns
            // normally when it succeeds.
            bridge.invoke(this.request, this.hostContext, callArgs);
            break;
          }
        default:
          {
            bridge.invoke(this.request, this.hostContext, callArgs);
            i = 64 / 0;
            break;
          }
        }
        return;
      }
      catch (Throwable e)
      {
        error = e;
      }
    }
    // Reached only after one of the try blocks caught a Throwable, since both success paths return
    // first; the message is a decoded prefix followed by the bridge name.
    Logger.log(this.hostContext.getTag(),
        new StringBuilder()
        .append(decryptTag(43 - TextUtils.indexOf("", '0'),
        "",
        true, (ViewConfiguration.getEdgeSlop() >> 16) + 32, KeyEvent.keyCodeFromString("") + 150).intern())
        .append(bridge.getName()).toString(), error);
  }
  
  // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
  private static String decryptTag(int count, String encoded, boolean reverse, int rotation, int shift)
  {
    char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String result;
    // CharDecodeState keeps the loop index and current char in static fields, so the lock stops
    // concurrent decodes from sharing that state.
    synchronized (CharDecodeState.lock)
    {
      char[] chars = new char[count];
      CharDecodeState.index = 0;
      while (CharDecodeState.index < count)
      {
        CharDecodeState.current = source[CharDecodeState.index];
        // Each output char is the source char plus shift minus keyByte, computed in char
        // arithmetic, so results wrap modulo 65536.
        chars[CharDecodeState.index] = (char) (CharDecodeState.current + shift);
        chars[CharDecodeState.index] -= keyByte;
        CharDecodeState.index++;
      }
      // Rotates left by rotation places; with count 5 and rotation 2, abcde becomes cdeab, and a
      // rotation larger than count makes arraycopy throw.
      if (rotation > 0)
      {
        CharDecodeState.step = rotation;
        char[] copy = new char[count];
        System.arraycopy(chars, 0, copy, 0, count);
        System.arraycopy(copy, 0, chars, count - CharDecodeState.step, CharDecodeState.step);
        System.arraycopy(copy, CharDecodeState.step, chars, 0, count - CharDecodeState.step);
      }
      // Reversal runs after the rotation, so with the example above the result would be baedc.
      if (reverse)
      {
        char[] reversed = new char[count];
        CharDecodeState.index = 0;
        while (CharDecodeState.index < count)
        {
          reversed[CharDecodeState.index] = chars[count - CharDecodeState.index - 1];
          CharDecodeState.index++;
        }
        chars = reversed;
      }
      result = new String(chars);
    }
    return result;
  }
  
  /**
   * Returns Object's identity-based hash, skipping any override.
   */
  private int superHashCode()
  {
    return super.hashCode();
  }
}

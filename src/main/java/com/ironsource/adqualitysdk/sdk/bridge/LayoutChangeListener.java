/*
 * Forwards a view's layout changes to a single script bridge listener. onLayoutChange packs this
 * listener, the view and the eight new and old bounds ahead of the stored extras. It then invokes
 * the bridge on the callback thread, or queues a LayoutDispatchTask through
 * ThreadHelper.runOnBackground. Failures while building the list, scheduling or invoking are
 * logged under the host context tag with the bridge name rather than rethrown.
 * ViewEventBindings.bindLayoutChangeListener creates the instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class LayoutChangeListener
  implements View.OnLayoutChangeListener
{
  private static int callIndex = 0;
  private static int callCursor = 1;
  /**
   * XORed into every character that decryptKeyed produces.
   */
  private static long keyMask = -8902372521182567795L;
  private ViewEventBindings owner;
  /**
   * Extras appended after the ten event values on each call; null adds nothing.
   */
  private List args;
  /**
   * True invokes the bridge directly on the layout callback thread; false hands the call to the
   * background runner.
   */
  private boolean onMainThread;
  /**
   * The one script handler that receives every layout change of the view this listener is attached
   * to.
   */
  final BridgeListener bridge;
  final Request request;
  final ScriptContext hostContext;
  
  LayoutChangeListener(ViewEventBindings owner, List args, boolean onMainThread, BridgeListener bridge, Request request, ScriptContext hostContext)
  {
    this.owner = owner;
    this.args = args;
    this.onMainThread = onMainThread;
    this.bridge = bridge;
    this.request = request;
    this.hostContext = hostContext;
  }
  
  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
  {
    int i = callCursor + 71;
    callIndex = i % 128;
    int parity = i % 2;
    Throwable error;
    failed:
    {
      int directBranch;
      List callArgs;
      direct:
      {
        try
        {
          List base = this.args;
          // Ten fixed slots, in order: listener, view, left, top, right, bottom, oldLeft, oldTop,
          // oldRight, oldBottom; the int bounds are boxed to Integer.
          Object[] extra = new Object[10];
          extra[0] = this;
          directBranch = 1;
          extra[1] = view;
          extra[2] = left;
          extra[3] = top;
          extra[4] = right;
          extra[5] = bottom;
          extra[6] = oldLeft;
          extra[7] = oldTop;
          extra[8] = oldRight;
          extra[9] = oldBottom;
          // For example, extras [x] give an eleven-element list with x in the last position.
          callArgs = ViewEventBindings.mergeArgs(base, extra);
          switch (this.onMainThread ? 1 : 0)
          {
          case 0:
            // Queued path: once the task is scheduled the method returns, and the bridge runs
            // later from the task with this same list.
            ThreadHelper.runOnBackground(new LayoutDispatchTask(this, callArgs));
            break;
          default:
            // Direct path leaves the labelled block so that the bridge is invoked synchronously
            // below.
            break direct;
          }
        }
        catch (Throwable e)
        {
          error = e;
          break failed;
        }
        i = callCursor + 79;
        callIndex = i % 128;
        if (i % 2 != 0) {}
        return;
      }
      i = callIndex + 37;
      callCursor = i % 128;
      int branch = i % 2 == 0 ? 0 : directBranch;
      // The bridge gets the same argument list on either branch, and any Throwable it raises falls
      // through to the logging step.
      try
      {
        switch (branch)
        {
        case 0:
          {
            this.bridge.invoke(this.request, this.hostContext, callArgs);
            i = 81 / 0;
            return;
          }
        default:
          {
            this.bridge.invoke(this.request, this.hostContext, callArgs);
            return;
          }
        }
      }
      catch (Throwable e)
      {
        error = e;
      }
    }
    // Reached only from the catch blocks, because every success path returns before this point.
    Logger.log(this.hostContext.getTag(),
        new StringBuilder()
        .append(decryptKeyed("",
        37781 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()).append(this.bridge.getName()).toString(), error);
  }
  
  // Decodes an obfuscated string by XOR-ing each character with its position, the mask and the key.
  private static String decryptKeyed(String encoded, int mask)
  {
    char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String result;
    // CipherState holds the mask and index as static fields, so decodes are serialized on its
    // lock.
    synchronized (CipherState.lock)
    {
      CipherState.mask = mask;
      char[] decoded = new char[chars.length];
      CipherState.index = 0;
      while (CipherState.index < chars.length)
      {
        // The char is promoted to long by the XOR with index times mask and with keyMask, and the
        // cast keeps only the low 16 bits.
        decoded[CipherState.index] = (char) (chars[CipherState.index] ^ CipherState.index * CipherState.mask ^ keyMask);
        CipherState.index++;
      }
      result = new String(decoded);
    }
    return result;
  }
}

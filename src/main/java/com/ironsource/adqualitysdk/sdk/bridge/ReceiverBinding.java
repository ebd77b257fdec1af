/*
 * Delivers broadcast intents to a script bridge listener. onReceive either invokes the bridge at
 * once on the receiving thread, or schedules a BackgroundTask through
 * ThreadHelper.runOnBackground. Both paths pass this receiver, the context and the intent followed
 * by the stored extras. No exception handling is done here, so a failure in the direct path
 * propagates out of onReceive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ReceiverBinding
  extends BroadcastReceiver
{
  private ViewEventBindings owner;
  /**
   * Comes from the flag read in bindBroadcastReceiver; true means the bridge is invoked inside
   * onReceive itself.
   */
  private boolean direct;
  final BridgeListener bridge;
  final Request request;
  final ScriptContext hostContext;
  final List args;
  
  ReceiverBinding(ViewEventBindings owner, boolean direct, BridgeListener bridge, Request request, ScriptContext hostContext, List args)
  {
    this.owner = owner;
    this.direct = direct;
    this.bridge = bridge;
    this.request = request;
    this.hostContext = hostContext;
    this.args = args;
  }
  
  /**
   * Static entry point used by the background task; it builds the same receiver, context, intent,
   * extras order as the direct path.
   */
  static void dispatchReceived(ReceiverBinding receiver, BridgeListener bridge, Request request, ScriptContext hostContext, List args, Context context, Intent intent)
  {
    bridge.invoke(request, hostContext, ViewEventBindings.mergeArgs(args, new Object[] { receiver, context, intent }));
  }
  
  @Override
  public final void onReceive(final Context context, final Intent intent)
  {
    if (this.direct)
    {
      this.bridge.invoke(this.request, this.hostContext, ViewEventBindings.mergeArgs(this.args, new Object[] { this, context, intent }));
      return;
    }
    // The anonymous task captures context and intent as final locals, so the values from this
    // particular broadcast are the ones used when it runs.
    ThreadHelper.runOnBackground(new BackgroundTask()
    {
      @Override
      public final void execute()
      {
        dispatchReceived(ReceiverBinding.this, bridge, request, hostContext, args, context, intent);
      }
    });
  }
}

/*
 * Exposes script-callable factories and setters that connect Android view, media player,
 * broadcast, proxy and WebView hooks to BridgeListener handlers. Most bind methods read a bridge
 * at index 0, collect extras with argumentsFrom and return a callback object, or log under the
 * host context tag and return null if construction throws. The set methods attach such callbacks
 * to a View or MediaPlayer through TouchBinder, wrapping them in a Binding class unless a boolean
 * argument is true. Every callback builds its arguments with mergeArgs, placing the callback and
 * event objects before the extras.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ViewEventBindings
  extends FunctionBase
{
  /**
   * slotIndex and slotCursor are static counters that every method here writes, without locking.
   */
  static int slotIndex = 0;
  static int slotCursor = 1;
  /**
   * Together with useByteKey, selects which input decryptWithTable reads: key bytes first, then
   * encoded chars, otherwise the int array.
   */
  private static boolean useCharKey = true;
  private static boolean useByteKey = true;
  /**
   * Subtracted from every cipherTable lookup in decryptWithTable.
   */
  private static int keyOffset = 285;
  /**
   * cipherTable is indexed by decryptWithTable, while cipherData below is sliced by
   * decryptWithSteps.
   */
  private static char[] cipherTable = {};
  private static char[] cipherData = {};
  
  /**
   * Returns an EventBinding holding a copy of the extras only when the bridge read from index 0 is
   * non-null; otherwise returns null.
   */
  public final ScriptCallback createEventBinding(ScriptContext hostContext, List<Object> args, Request request)
  {
    BridgeListener bridge = getArgument(args, 0, BridgeListener.class);
    List extraArgs = new ArrayList<>();
    // Extras are looked for only when more than one argument was passed; a single argument yields
    // an empty extras list.
    switch (args.size() > 1 ? 1 : 0)
    {
    case 0:
      break;
    default:
      {
        int i = slotIndex + 103;
        slotCursor = i % 128;
        Object extra;
        switch (i % 2 == 0 ? 59 : 5)
        {
        case 5:
          extra = getArgument(args, 1, List.class);
          break;
        default:
          extra = getArgument(args, 0, List.class);
          break;
        }
        // The elements are copied into a new list, so later changes to the script's list do not
        // reach the binding; a null list here makes addAll throw NullPointerException.
        extraArgs.addAll((Collection) extra);
        i = slotIndex + 71;
        slotCursor = i % 128;
        if (i % 2 == 0) {}
        break;
      }
    }
    if (bridge != null) {
      return new EventBinding(extraArgs, bridge, request, hostContext);
    }
    return null;
  }
  
  /**
   * Removes the callback at index 0 from the CallbackRegistry singleton; the script always
   * receives null.
   */
  public static Object unregisterCallback(List<Object> args)
  {
    int i = slotIndex + 75;
    slotCursor = i % 128;
    if (i % 2 == 0) {}
    ScriptCallback callback = getArgument(args, 0, ScriptCallback.class);
    CallbackRegistry.getInstance().unregister(callback);
    i = slotIndex + 13;
    slotCursor = i % 128;
    switch (i % 2 == 0 ? 38 : 94)
    {
    case 94:
      return null;
    default:
      try
      {
        i = ((Object[]) null).length;
        return null;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
  
  /**
   * Adds the callback at index 0 to the CallbackRegistry singleton, the counterpart of
   * unregisterCallback.
   */
  public static Object registerCallback(List<Object> args)
  {
    int i = slotCursor + 91;
    slotIndex = i % 128;
    if (i % 2 != 0) {}
    ScriptCallback callback = getArgument(args, 0, ScriptCallback.class);
    CallbackRegistry.getInstance().register(callback);
    i = slotCursor + 79;
    slotIndex = i % 128;
    switch (i % 2 != 0 ? 35 : 56)
    {
    case 56:
      return null;
    default:
      try
      {
        i = 68 / 0;
        return null;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
  
  /**
   * Builds a ViewClickCallback that passes the callback, the ViewListeners source and the clicked
   * view ahead of the extras taken by argumentsFrom(args, 1); setViewListener attaches it to a
   * view.
   */
  public final Object bindViewClickListener(final ScriptContext hostContext, List<Object> args, final Request request)
  {
    int i;
    ViewListeners.ViewClickCallback clickCallback;
    try
    {
      i = 0;
      final BridgeListener bridge = getArgument(args, 0, BridgeListener.class);
      final List extraArgs = argumentsFrom(args, 1);
      clickCallback = new ViewListeners.ViewClickCallback()
      {
        @Override
        public final void onClick(ViewListeners listener, View view)
        {
          bridge.invoke(request, hostContext, ViewEventBindings.mergeArgs(extraArgs, new Object[] { this, listener, view }));
        }
      };
    }
    catch (Exception e)
    {
      // If reading the arguments throws, the error is logged under the host tag and the script
      // receives null instead of a callback.
      Logger.log(hostContext.getTag(), decryptWithTable(ExpandableListView.getPackedPositionChild(0L) + 128, null, null, "").intern(), e);
      return null;
    }
    int j = slotIndex + 101;
    slotCursor = j % 128;
    switch (j % 2 != 0 ? 1 : i)
    {
    case 1:
      return clickCallback;
    default:
      try
      {
        j = ((Object[]) null).length;
        return clickCallback;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
  
  /**
   * Attaches the ViewClickCallback at index 1 to the view at index 0 through TouchBinder and
   * returns null.
   */
  public final Object setViewListener(List<Object> args)
  {
    int i = slotCursor + 85;
    slotIndex = i % 128;
    if (i % 2 != 0) {}
    View view = getArgument(args, 0, View.class);
    ViewListeners.ViewClickCallback clickCallback = getArgument(args, 1, ViewListeners.ViewClickCallback.class);
    // A true flag at index 2 binds the callback itself; false or a missing flag wraps it in
    // ViewClickBinding first, because isArgTrue treats absent as false.
    switch (isArgTrue(args, 2) ? 1 : 0)
    {
    case 0:
      TouchBinder.bindListener(view, new ViewClickBinding(clickCallback));
      break;
    default:
      {
        TouchBinder.bindListener(view, clickCallback);
        i = slotCursor + 45;
        slotIndex = i % 128;
        if (i % 2 != 0) {}
        break;
      }
    }
    return null;
  }
  
  /**
   * Returns the click listener that TouchBinder reports for the view at index 0.
   */
  public static View.OnClickListener getClickListener(List<Object> args)
  {
    int i = slotIndex + 99;
    slotCursor = i % 128;
    if (i % 2 == 0) {}
    View.OnClickListener clickListener = TouchBinder.getClickListener(getArgument(args, 0, View.class));
    i = slotIndex + 25;
    slotCursor = i % 128;
    switch (i % 2 != 0 ? 1 : 0)
    {
    case 0:
      try
      {
        ((ViewEventBindings) null).superHashCode();
        return clickListener;
      }
      catch (Throwable e)
      {
        throw e;
      }
    default:
      return clickListener;
    }
  }
  
  /**
   * Builds a TouchCallback that passes the callback, the dispatcher, the touched view and the
   * MotionEvent ahead of the extras.
   */
  public final Object bindTouchListener(final ScriptContext hostContext, List<Object> args, final Request request)
  {
    TouchDispatcher.TouchCallback touchCallback;
    try
    {
      final BridgeListener bridge = getArgument(args, 0, BridgeListener.class);
      final List extraArgs = argumentsFrom(args, 1);
      touchCallback = new TouchDispatcher.TouchCallback()
      {
        @Override
        public final boolean onTouch(TouchDispatcher dispatcher, View touched, MotionEvent event)
        {
          // asBoolean on the bridge result becomes onTouch's return value, so the script decides
          // what the touch callback reports.
          return bridge.invoke(request, hostContext, ViewEventBindings.mergeArgs(extraArgs, new Object[] { this, dispatcher, touched, event })).asBoolean();
        }
      };
    }
    catch (Exception e)
    {
      // A construction failure is logged and null is returned, so no touch callback exists for the
      // script to attach.
      Logger.log(hostContext.getTag(), decryptWithTable(TextUtils.lastIndexOf("", '0', 0) + 128, null, null, "").intern(), e);
      return null;
    }
    int i = slotIndex + 65;
    slotCursor = i % 128;
    if (i % 2 == 0) {}
    return touchCallback;
  }
  
  /**
   * Attaches the TouchCallback at index 1 to the view at index 0.
   */
  public final Object setTouchListener(List<Object> args)
  {
    int i = slotIndex + 101;
    slotCursor = i % 128;
    if (i % 2 == 0) {}
    View view = getArgument(args, 0, View.class);
    TouchDispatcher.TouchCallback touchCallback = getArgument(args, 1, TouchDispatcher.TouchCallback.class);
    // A true flag at index 2 binds the raw callback; otherwise it is wrapped in TouchBinding, the
    // same rule setViewListener uses.
    switch (isArgTrue(args, 2) ? 66 : 79)
    {
    case 66:
      {
        TouchBinder.bindListener(view, touchCallback);
        i = slotCursor + 27;
        slotIndex = i % 128;
        if (i % 2 != 0) {}
        break;
      }
    default:
      TouchBinder.bindListener(view, new TouchBinding(touchCallback));
      break;
    }
    return null;
  }
  
  /**
   * Returns the touch listener TouchBinder holds for the given view.
   */
  public static View.OnTouchListener getTouchListener(List<Object> args)
  {
    int i = slotCursor + 81;
    slotIndex = i % 128;
    Object view;
    switch (i % 2 != 0 ? 1 : 0)
    {
    case 1:
      view = getArgument(args, 1, View.class);
      break;
    default:
      view = getArgument(args, 0, View.class);
      break;
    }
    return TouchBinder.getTouchListener((View) view);
  }
  
  /**
   * Builds a MediaPreparedCallback whose arguments are the callback, the MediaPreparedEvents
   * source and the MediaPlayer, then the extras; setPreparedListener attaches it.
   */
  public final Object bindMediaPreparedListener(final ScriptContext hostContext, List<Object> args, final Request request)
  {
    MediaPreparedEvents.MediaPreparedCallback preparedCallback;
    try
    {
      final BridgeListener bridge = getArgument(args, 0, BridgeListener.class);
      final List extraArgs = argumentsFrom(args, 1);
      preparedCallback = new MediaPreparedEvents.MediaPreparedCallback()
      {
        @Override
        public final void onPrepared(MediaPreparedEvents mediaPrepared, MediaPlayer mediaPlayer)
        {
          bridge.invoke(request, hostContext, ViewEventBindings.mergeArgs(extraArgs, new Object[] { this, mediaPrepared, mediaPlayer }));
        }
      };
    }
    catch (Exception e)
    {
      Logger.log(hostContext.getTag(), decryptWithSteps("", true, new int[]{}).intern(), e);
      return null;
    }
    int i = slotIndex + 99;
    slotCursor = i % 128;
    if (i % 2 == 0) {}
    return preparedCallback;
  }
  
  /**
   * Builds a MediaErrorCallback; the what and extra codes are boxed as Integer after the player.
   */
  public final Object bindMediaErrorListener(final ScriptContext hostContext, List<Object> args, final Request request)
  {
    MediaErrorEvents.MediaErrorCallback errorCallback;
    try
    {
      final BridgeListener bridge = getArgument(args, 0, BridgeListener.class);
      final List extraArgs = argumentsFrom(args, 1);
      errorCallback = new MediaErrorEvents.MediaErrorCallback()
      {
        @Override
        public final boolean onError(MediaErrorEvents mediaErrorEvents, MediaPlayer mp, int what, int extra)
        {
          // The bridge result, converted with asBoolean, is what onError returns to its caller.
          return bridge.invoke(request, hostContext, ViewEventBindings.mergeArgs(extraArgs, new Object[] { this, mediaErrorEvents, mp, Integer.valueOf(what), Integer.valueOf(extra) })).asBoolean();
        }
      };
    }
    catch (Exception e)
    {
      Logger.log(hostContext.getTag(), decryptWithTable(127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, null, "").intern(), e);
      return null;
    }
    int i = slotIndex + 33;
    slotCursor = i % 128;
    switch (i % 2 == 0 ? 98 : 42)
    {
    case 42:
      return errorCallback;
    default:
      try
      {
        i = 89 / 0;
        return errorCallback;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
  
  /**
   * Builds a CompletionCallback that passes the callback, the MediaCompletionEvents source and the
   * player ahead of the extras; setCompletionListener attaches it.
   */
  public final Object bindMediaCompletionListener(final ScriptContext hostContext, List<Object> args, final Request request)
  {
    int i;
    MediaCompletionEvents.CompletionCallback completionCallback;
    try
    {
      final BridgeListener bridge = getArgument(args, 0, BridgeListener.class);
      i = 1;
      final List extraArgs = argumentsFrom(args, 1);
      completionCallback = new MediaCompletionEvents.CompletionCallback()
      {
        @Override
        public final void onCompletion(MediaCompletionEvents mediaCompletion, MediaPlayer mediaPlayer)
        {
          bridge.invoke(request, hostContext, ViewEventBindings.mergeArgs(extraArgs, new Object[] { this, mediaCompletion, mediaPlayer }));
        }
      };
    }
    catch (Exception e)
    {
      Logger.log(hostContext.getTag(), decryptWithSteps("", false, new int[]{}).intern(), e);
      return null;
    }
    int j = slotIndex + 63;
    slotCursor = j % 128;
    switch (j % 2 == 0 ? 0 : i)
    {
    case 1:
      return completionCallback;
    default:
      try
      {
        j = 40 / 0;
        return completionCallback;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
  
  /**
   * Builds a SeekCompleteWrapper.SeekCallback whose onSeekHandled passes the callback, the wrapper
   * and the player ahead of the extras; setSeekCompleteListener attaches it.
   */
  public final Object bindMediaPrepareListener(final ScriptContext hostContext, List<Object> args, final Request request)
  {
    int i;
    SeekCompleteWrapper.SeekCallback seekCallback;
    try
    {
      final BridgeListener bridge = getArgument(args, 0, BridgeListener.class);
      i = 1;
      final List extraArgs = argumentsFrom(args, 1);
      seekCallback = new SeekCompleteWrapper.SeekCallback()
      {
        @Override
        public final void onSeekHandled(SeekCompleteWrapper wrapper, MediaPlayer player)
        {
          bridge.invoke(request, hostContext, ViewEventBindings.mergeArgs(extraArgs, new Object[] { this, wrapper, player }));
        }
      };
    }
    catch (Exception e)
    {
      Logger.log(hostContext.getTag(), decryptWithSteps("", false, new int[]{}).intern(), e);
      return null;
    }
    int j = slotIndex + 55;
    slotCursor = j % 128;
    switch (j % 2 != 0 ? 0 : i)
    {
    case 1:
      try
      {
        j = 96 / 0;
        return seekCallback;
      }
      catch (Throwable e)
      {
        throw e;
      }
    default:
      return seekCallback;
    }
  }
  
  /**
   * Creates a LayoutChangeListener from the bridge at 0, argumentsFrom(args, 1) and the flag at 2;
   * a missing flag is false, so events then go through the background runner.
   */
  public final Object bindLayoutChangeListener(ScriptContext hostContext, List<Object> args, Request request)
  {
    LayoutChangeListener layoutListener;
    try
    {
      BridgeListener bridge = getArgument(args, 0, BridgeListener.class);
      List<Object> extraArgs = argumentsFrom(args, 1);
      boolean onMainThread = isArgTrue(args, 2);
      layoutListener = new LayoutChangeListener(this, extraArgs, onMainThread, bridge, request, hostContext);
    }
    catch (Exception e)
    {
      // On failure, the log entry uses the host tag and null is returned, so the script can test
      // for a missing listener.
      Logger.log(hostContext.getTag(), decryptWithTable(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern(), e);
      return null;
    }
    int i = slotCursor + 11;
    slotIndex = i % 128;
    switch (i % 2 != 0 ? 92 : 36)
    {
    case 92:
      try
      {
        i = 39 / 0;
        return layoutListener;
      }
      catch (Throwable e)
      {
        throw e;
      }
    default:
      return layoutListener;
    }
  }
  
  /**
   * Reads the attach bridge at 0, the detach bridge at 1, extras through argumentsFrom(args, 2)
   * and the synchronous flag at 3 to build an AttachStateListener.
   */
  public final Object bindAttachListener(ScriptContext hostContext, List<Object> args, Request request)
  {
    AttachStateListener attachListener;
    try
    {
      BridgeListener attachBridge = getArgument(args, 0, BridgeListener.class);
      BridgeListener detachBridge = getArgument(args, 1, BridgeListener.class);
      List<Object> extraArgs = argumentsFrom(args, 2);
      boolean onMainThread = isArgTrue(args, 3);
      attachListener = new AttachStateListener(this, attachBridge, detachBridge, extraArgs, onMainThread, request, hostContext);
    }
    catch (Exception e)
    {
      Logger.log(hostContext.getTag(), decryptWithSteps("", true, new int[]{}).intern(), e);
      return null;
    }
    int i = slotIndex + 13;
    slotCursor = i % 128;
    switch (i % 2 == 0 ? 55 : 96)
    {
    case 96:
      return attachListener;
    default:
      try
      {
        i = 21 / 0;
        return attachListener;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
  
  /**
   * Attaches a SeekCallback to a MediaPlayer through TouchBinder.bindSeekCompleteListener and
   * returns null.
   */
  public final Object setSeekCompleteListener(List<Object> args)
  {
    int i = slotIndex + 59;
    slotCursor = i % 128;
    int parity = i % 2;
    int zero = 0;
    MediaPlayer player;
    SeekCompleteWrapper.SeekCallback callback;
    direct:
    {
      switch (parity == 0 ? 0 : 1)
      {
      case 1:
        player = getArgument(args, 0, MediaPlayer.class);
        callback = getArgument(args, 1, SeekCompleteWrapper.SeekCallback.class);
        switch (isArgTrue(args, 2) ? 1 : zero)
        {
        case 1:
          break direct;
        default:
          break;
        }
        break;
      default:
        player = getArgument(args, 1, MediaPlayer.class);
        callback = getArgument(args, 1, SeekCompleteWrapper.SeekCallback.class);
        if (isArgTrue(args, 5)) {
          break direct;
        }
        break;
      }
      // Wrapping path: without the direct flag, the callback is placed inside a SeekBinding before
      // binding.
      TouchBinder.bindSeekCompleteListener(player, new SeekBinding(callback));
      i = slotIndex + 117;
      slotCursor = i % 128;
      if (i % 2 == 0) {
        return null;
      }
      return null;
    }
    // Direct path: a true flag binds the callback object itself.
    TouchBinder.bindSeekCompleteListener(player, callback);
    i = slotCursor + 23;
    slotIndex = i % 128;
    if (i % 2 != 0) {}
    return null;
  }
  
  /**
   * Attaches the prepared callback at index 1 to the player at index 0 and always returns null.
   */
  public final Object setPreparedListener(List<Object> args)
  {
    MediaPlayer player = getArgument(args, 0, MediaPlayer.class);
    MediaPreparedEvents.MediaPreparedCallback callback = getArgument(args, 1, MediaPreparedEvents.MediaPreparedCallback.class);
    // A false or missing flag at index 2 selects the PreparedBinding wrapper; true binds the
    // callback directly.
    switch (isArgTrue(args, 2) ? 51 : 93)
    {
    case 93:
      TouchBinder.bindPreparedListener(player, new PreparedBinding(callback));
      break;
    default:
      {
        int i = slotCursor + 49;
        slotIndex = i % 128;
        if (i % 2 != 0) {}
        TouchBinder.bindPreparedListener(player, callback);
        i = slotIndex + 3;
        slotCursor = i % 128;
        switch (i % 2 == 0 ? 83 : 92)
        {
        default:
          return null;
        }
      }
    }
    return null;
  }
  
  /**
   * Attaches a MediaErrorCallback to a MediaPlayer and returns null.
   */
  public final Object setErrorListener(List<Object> args)
  {
    int i = slotIndex + 17;
    slotCursor = i % 128;
    MediaPlayer player;
    MediaErrorEvents.MediaErrorCallback callback;
    wrap:
    {
      switch (i % 2 == 0 ? 78 : 43)
      {
      case 78:
        player = getArgument(args, 1, MediaPlayer.class);
        callback = getArgument(args, 1, MediaErrorEvents.MediaErrorCallback.class);
        switch (isArgTrue(args, 3) ? 7 : 25)
        {
        case 25:
          break wrap;
        default:
          break;
        }
        break;
      default:
        player = getArgument(args, 0, MediaPlayer.class);
        callback = getArgument(args, 1, MediaErrorEvents.MediaErrorCallback.class);
        if (isArgTrue(args, 2)) {
          break;
        }
        break wrap;
      }
      i = slotCursor + 71;
      slotIndex = i % 128;
      if (i % 2 != 0)
      {
        TouchBinder.bindErrorListener(player, callback);
        try
        {
          i = 70 / 0;
          return null;
        }
        catch (Throwable e)
        {
          throw e;
        }
      }
      TouchBinder.bindErrorListener(player, callback);
      return null;
    }
    // Reached when the flag is false, so the callback is bound inside an ErrorBinding; a true flag
    // binds it directly above.
    TouchBinder.bindErrorListener(player, new ErrorBinding(callback));
    return null;
  }
  
  /**
   * Attaches a CompletionCallback to a MediaPlayer and returns null.
   */
  public final Object setCompletionListener(List<Object> args)
  {
    int i = slotCursor + 75;
    slotIndex = i % 128;
    int parity = i % 2;
    int zero = 0;
    MediaPlayer player;
    MediaCompletionEvents.CompletionCallback callback;
    direct:
    {
      if (parity != 0)
      {
        player = getArgument(args, 0, MediaPlayer.class);
        callback = getArgument(args, 0, MediaCompletionEvents.CompletionCallback.class);
        switch (isArgTrue(args, 2) ? 54 : 71)
        {
        case 71:
          break;
        default:
          break direct;
        }
      }
      else
      {
        player = getArgument(args, 0, MediaPlayer.class);
        callback = getArgument(args, 1, MediaCompletionEvents.CompletionCallback.class);
        switch (isArgTrue(args, 2) ? 1 : zero)
        {
        case 1:
          break direct;
        default:
          break;
        }
      }
      // Without a true flag, the callback is wrapped in CompletionBinding before it is bound.
      TouchBinder.bindCompletionListener(player, new CompletionBinding(callback));
      return null;
    }
    // A true flag binds the callback object itself.
    TouchBinder.bindCompletionListener(player, callback);
    i = slotIndex + 123;
    slotCursor = i % 128;
    if (i % 2 == 0) {}
    return null;
  }
  
  /**
   * Returns the object that the ListenerWrapper at index 0 holds, or null when getArgument gives
   * no wrapper.
   */
  public static Object unwrapListener(List<Object> args)
  {
    int i = slotIndex + 83;
    slotCursor = i % 128;
    int parity = i % 2;
    int zero = 0;
    ListenerWrapper wrapper;
    found:
    {
      if (parity == 0)
      {
        wrapper = getArgument(args, 0, ListenerWrapper.class);
        switch (wrapper != null ? 1 : zero)
        {
        case 0:
          break;
        default:
          break found;
        }
      }
      else
      {
        wrapper = getArgument(args, 0, ListenerWrapper.class);
        switch (wrapper != null ? 81 : zero)
        {
        case 81:
          break found;
        default:
          break;
        }
      }
      i = slotIndex + 97;
      slotCursor = i % 128;
      if (i % 2 == 0) {}
      return null;
    }
    i = slotIndex + 121;
    slotCursor = i % 128;
    if (i % 2 == 0) {}
    return wrapper.getWrapped();
  }
  
  /**
   * Builds a ReceiverBinding, which is a BroadcastReceiver; this method does not register it with
   * any Context.
   */
  public final Object bindBroadcastReceiver(ScriptContext hostContext, List<Object> args, Request request)
  {
    ReceiverBinding receiver;
    try
    {
      BridgeListener bridge = getArgument(args, 0, BridgeListener.class);
      List<Object> extraArgs = argumentsFrom(args, 1);
      // Stored as the receiver's direct flag: true makes onReceive call the bridge on the
      // receiving thread.
      boolean onMainThread = isArgTrue(args, 2);
      receiver = new ReceiverBinding(this, onMainThread, bridge, request, hostContext, extraArgs);
    }
    catch (Exception e)
    {
      Logger.log(hostContext.getTag(), decryptWithSteps("", false, new int[]{}).intern(), e);
      return null;
    }
    int i = slotCursor + 19;
    slotIndex = i % 128;
    if (i % 2 != 0) {}
    return receiver;
  }
  
  /**
   * Creates a proxy of an interface class for a target object, with calls routed to a
   * MethodInvokeBinding that carries the name, the flag and the host context.
   */
  public final Object bindMethodInvoke(ScriptContext hostContext, List<Object> args)
  {
    int i = slotCursor + 113;
    slotIndex = i % 128;
    int parity = i % 2;
    int zero = 0;
    Class interfaceType;
    Object target;
    boolean withArgs;
    flagged:
    {
      noFlag:
      {
        switch (parity != 0 ? 1 : 0)
        {
        case 0:
          interfaceType = getArgument(args, 0, Class.class);
          target = getArgument(args, 1, Object.class);
          // The Boolean at index 2 is read only when more than two arguments exist; with two or
          // fewer, withArgs is false.
          switch (args.size() > 2 ? 9 : 94)
          {
          case 94:
            break noFlag;
          default:
            break;
          }
          break;
        default:
          interfaceType = getArgument(args, 1, Class.class);
          target = getArgument(args, 1, Object.class);
          if (args.size() > 2) {
            break;
          }
          break noFlag;
        }
        withArgs = getArgument(args, 2, Boolean.class).booleanValue();
        break flagged;
      }
      withArgs = false;
    }
    String name;
    // A fourth argument supplies the name; with three or fewer arguments the interface's simple
    // name is used, for example Runnable for Runnable.class.
    switch (args.size() <= 3 ? 1 : zero)
    {
    case 0:
      {
        name = getArgument(args, 3, String.class);
        i = slotIndex + 85;
        slotCursor = i % 128;
        if (i % 2 == 0) {}
        break;
      }
    default:
      name = interfaceType.getSimpleName();
      break;
    }
    return ProxyUtils.createProxy(interfaceType, target, new MethodInvokeBinding(this, name, withArgs, hostContext));
  }
  
  /**
   * Reports whether the object at index 0 is a proxy according to ProxyUtils.isProxy.
   */
  public static boolean checkInstanceOf(List<Object> args)
  {
    int i = slotCursor + 109;
    slotIndex = i % 128;
    if (i % 2 != 0) {}
    boolean isProxy = ProxyUtils.isProxy(getArgument(args, 0, Object.class));
    i = slotIndex + 93;
    slotCursor = i % 128;
    if (i % 2 == 0) {}
    return isProxy;
  }
  
  /**
   * Creates a WebBridge for a WebView, passing an interned decoded string and false to
   * WebBridge.create.
   */
  public static WebBridge createWebBridge(List<Object> args)
  {
    int i = slotIndex + 63;
    slotCursor = i % 128;
    int parity = i % 2;
    int zero = 0;
    WebView webView;
    String decoded;
    switch (parity == 0 ? 0 : 1)
    {
    case 1:
      webView = getArgument(args, 0, WebView.class);
      decoded = decryptWithSteps("", true, new int[]{});
      break;
    default:
      webView = getArgument(args, 1, WebView.class);
      decoded = decryptWithSteps("", true, new int[]{});
      break;
    }
    WebBridge bridge = WebBridge.create(webView, decoded.intern(), false);
    i = slotIndex + 85;
    slotCursor = i % 128;
    switch (i % 2 == 0 ? 1 : zero)
    {
    case 0:
      return bridge;
    default:
      try
      {
        ((ViewEventBindings) null).superHashCode();
        return bridge;
      }
      catch (Throwable e)
      {
        throw e;
      }
    }
  }
  
  /**
   * Calls call on the WebBridge argument and returns null.
   */
  public static Object callWebBridgeMethod(List<Object> args)
  {
    int i = slotIndex + 81;
    slotCursor = i % 128;
    Object bridge;
    switch (i % 2 == 0 ? 1 : 0)
    {
    case 0:
      bridge = getArgument(args, 0, WebBridge.class);
      break;
    default:
      bridge = getArgument(args, 1, WebBridge.class);
      break;
    }
    ((WebBridge) bridge).call();
    return null;
  }
  
  /**
   * Calls release on the WebBridge argument and returns null.
   */
  public static Object releaseWebBridge(List<Object> args)
  {
    int i = slotIndex + 9;
    slotCursor = i % 128;
    int index;
    switch (i % 2 == 0 ? 26 : 50)
    {
    case 26:
      index = 1;
      break;
    default:
      index = 0;
      break;
    }
    getArgument(args, index, WebBridge.class).release();
    i = slotCursor + 43;
    slotIndex = i % 128;
    if (i % 2 != 0) {}
    return null;
  }
  
  /**
   * Returns the WebViewClient that WebViewClients reports for the WebView at index 0.
   */
  public static WebViewClient getWebViewClient(List<Object> args)
  {
    int i = slotCursor + 53;
    slotIndex = i % 128;
    if (i % 2 != 0) {}
    WebViewClient client = WebViewClients.getWebViewClient(getArgument(args, 0, WebView.class));
    i = slotCursor + 115;
    slotIndex = i % 128;
    if (i % 2 != 0) {}
    return client;
  }
  
  /**
   * Returns the WebChromeClient that WebViewClients reports for the given WebView.
   */
  public static WebChromeClient getWebChromeClient(List<Object> args)
  {
    int i = slotCursor + 95;
    slotIndex = i % 128;
    Object webView;
    switch (i % 2 != 0 ? 0 : 1)
    {
    case 0:
      webView = getArgument(args, 1, WebView.class);
      break;
    default:
      webView = getArgument(args, 0, WebView.class);
      break;
    }
    WebChromeClient chromeClient = WebViewClients.getWebChromeClient((WebView) webView);
    i = slotCursor + 3;
    slotIndex = i % 128;
    switch (i % 2 != 0 ? 19 : 66)
    {
    case 19:
      try
      {
        i = ((Object[]) null).length;
        return chromeClient;
      }
      catch (Throwable e)
      {
        throw e;
      }
    default:
      return chromeClient;
    }
  }
  
  // Returns a new list holding the given values followed by the entries of base.
  static List<Object> mergeArgs(List<Object> base, Object... values)
  {
    // Arrays.asList is copied into an ArrayList because the fixed-size view would throw
    // UnsupportedOperationException on addAll.
    List merged = new ArrayList<>(Arrays.asList(values));
    // A null base returns only the values; for example values [a, b] with base null give [a, b],
    // and with base [c] give [a, b, c].
    switch (base != null ? 0 : 1)
    {
    case 0:
      {
        int i = slotCursor + 75;
        slotIndex = i % 128;
        int marker = i % 2 != 0 ? 13 : 85;
        merged.addAll(base);
        switch (marker)
        {
        case 13:
          try
          {
            ((ViewEventBindings) null).superHashCode();
            break;
          }
          catch (Throwable e)
          {
            throw e;
          }
        default:
          break;
        }
        i = slotCursor + 1;
        slotIndex = i % 128;
        int parity = i % 2;
        break;
      }
    default:
      break;
    }
    return merged;
  }
  
  /**
   * Treats an index past the end of the list as false; for example, with two arguments
   * isArgTrue(args, 2) returns false without reading anything.
   */
  private static boolean isArgTrue(List<Object> args, int index)
  {
    int i = slotIndex + 121;
    slotCursor = i % 128;
    if (i % 2 == 0)
    {
      int size = args.size();
      int missing;
      try
      {
        ((ViewEventBindings) null).superHashCode();
        missing = size > index ? 0 : 1;
      }
      catch (Throwable e)
      {
        throw e;
      }
      switch (missing)
      {
      case 1:
        return false;
      default:
        break;
      }
    }
    else
    {
      switch (args.size() > index ? 59 : 82)
      {
      case 82:
        return false;
      default:
        break;
      }
    }
    // Within range, the result is the Boolean that getArgument returns for that slot.
    switch (getArgument(args, index, Boolean.class).booleanValue() ? 97 : 21)
    {
    case 97:
      {
        i = slotCursor + 43;
        slotIndex = i % 128;
        if (i % 2 != 0) {}
        return true;
      }
    default:
      break;
    }
    return false;
  }
  
  // Decodes an obfuscated string by looking up each key element in the cipher table.
  private static String decryptWithTable(int length, String encoded, int[] ascii, String key)
  {
    try
    {
      byte[] keyBytes = (byte[]) (key != null ? key.getBytes("") : key);
      char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      String result;
      // DecodeState3 keeps the loop length and index in static fields, so decoding is serialized
      // on its lock.
      synchronized (DecodeState3.lock)
      {
        char[] table = cipherTable;
        int shift = keyOffset;
        // Only one source is decoded: key bytes when useByteKey is set, else the encoded chars
        // when useCharKey is set, else the int array.
        if (useByteKey)
        {
          char[] decoded = new char[DecodeState3.length = keyBytes.length];
          DecodeState3.index = 0;
          while (DecodeState3.index < DecodeState3.length)
          {
            // Input is read back to front, and each value, offset by length, indexes cipherTable
            // before keyOffset is subtracted; for example, bytes [2, 5] with length 10 read
            // table[15] and then table[12].
            decoded[DecodeState3.index] = (char) (table[keyBytes[DecodeState3.length - 1 - DecodeState3.index] + length] - shift);
            DecodeState3.index++;
          }
          return new String(decoded);
        }
        if (useCharKey)
        {
          char[] decoded = new char[DecodeState3.length = encodedChars.length];
          DecodeState3.index = 0;
          while (DecodeState3.index < DecodeState3.length)
          {
            // The char and int branches subtract length instead of adding it.
            decoded[DecodeState3.index] = (char) (table[encodedChars[DecodeState3.length - 1 - DecodeState3.index] - length] - shift);
            DecodeState3.index++;
          }
          return new String(decoded);
        }
        char[] decoded = new char[DecodeState3.length = ascii.length];
        DecodeState3.index = 0;
        while (DecodeState3.index < DecodeState3.length)
        {
          decoded[DecodeState3.index] = (char) (table[ascii[DecodeState3.length - 1 - DecodeState3.index] - length] - shift);
          DecodeState3.index++;
        }
        result = new String(decoded);
      }
      return result;
    }
    catch (Throwable thrown)
    {
      // sneakyThrow lets a checked exception from getBytes escape this method without a throws
      // clause.
      throw sneakyThrow(thrown);
    }
  }
  
  // Decodes an obfuscated slice of the cipher data: bit expansion, rotation, optional reversal and shift.
  private static String decryptWithSteps(String input, boolean reverse, int[] steps)
  {
    try
    {
      byte[] bits = (byte[]) (input != null ? input.getBytes("") : input);
      String result;
      synchronized (BytesState.lock)
      {
        // steps holds start, count, delta and rotation in that order; count chars are copied from
        // cipherData at start, so a slice past the end throws.
        int start = steps[0];
        int count = steps[1];
        int delta = steps[2];
        int rotation = steps[3];
        char[] source = cipherData;
        char[] chars = new char[count];
        System.arraycopy(source, start, chars, 0, count);
        // Each bit picks 2c+1-previous or 2c-previous, where previous starts at 0; for example,
        // chars [3, 4] with bits [1, 0] give 7, then 8-7=1.
        if (bits != null)
        {
          char[] expanded = new char[count];
          BytesState.index = 0;
          char previous = '\0';
          while (BytesState.index < count)
          {
            if (bits[BytesState.index] == 1) {
              expanded[BytesState.index] = (char) ((chars[BytesState.index] << 1) + 1 - previous);
            } else {
              expanded[BytesState.index] = (char) ((chars[BytesState.index] << 1) - previous);
            }
            previous = expanded[BytesState.index];
            BytesState.index++;
          }
          chars = expanded;
        }
        // Same left rotation as decryptTag: with count 5 and rotation 2, abcde becomes cdeab.
        if (rotation > 0)
        {
          char[] copy = new char[count];
          System.arraycopy(chars, 0, copy, 0, count);
          int split = count - rotation;
          System.arraycopy(copy, 0, chars, split, rotation);
          System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse)
        {
          char[] reversed = new char[count];
          BytesState.index = 0;
          while (BytesState.index < count)
          {
            reversed[BytesState.index] = chars[count - BytesState.index - 1];
            BytesState.index++;
          }
          chars = reversed;
        }
        // The delta is subtracted last, after rotation and reversal, and wraps in char arithmetic.
        if (delta > 0)
        {
          BytesState.index = 0;
          while (BytesState.index < count)
          {
            chars[BytesState.index] = (char) (chars[BytesState.index] - steps[2]);
            BytesState.index++;
          }
        }
        result = new String(chars);
      }
      return result;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * The unchecked cast to T lets any Throwable, including a checked one, be thrown undeclared; the
   * return type only lets callers write throw sneakyThrow(t), since the method always throws.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
  
  /**
   * Returns Object's identity-based hash, ignoring any override.
   */
  private int superHashCode()
  {
    return super.hashCode();
  }
}

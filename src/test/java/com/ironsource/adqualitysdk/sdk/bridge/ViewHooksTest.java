package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ViewHooksTest {
    private static final int OVERLAY_ID = 160766228;

    /** Stands for a script function: records each call's arguments and returns its value. */
    static final class ScriptFn implements BridgeListener {
        final List<List<Object>> calls = new ArrayList<>();
        Object value = Boolean.TRUE;

        @Override
        public Result invoke(Request request, ScriptContext ctx, List<Object> args) {
            calls.add(args);
            if (value instanceof RuntimeException) {
                throw (RuntimeException) value;
            }
            return new Result(value);
        }

        @Override
        public String getName() {
            return "fn";
        }

        List<Object> last() {
            return calls.get(calls.size() - 1);
        }
    }

    /** An Activity outside the overlay prefixes. */
    public static class OtherActivity extends Activity {
    }

    /** A TextView from this package, for the package filter. */
    static class OwnText extends TextView {
        OwnText(Context context) {
            super(context);
        }
    }

    private Application app;
    private ViewEventBindings bindings;
    private ScriptContext ctx;
    private Request request;
    private ScriptFn fn;
    private final List<Object> extra = Collections.<Object>singletonList("x");
    private final List<String> appHeard = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        bindings = new ViewEventBindings();
        ctx = new ScriptContext(app, "run", "tag", null, null, null, null, null);
        request = new Request(null);
        fn = new ScriptFn();
    }

    @After
    public void tearDown() {
        TouchOverlayManager.getInstance().unregister();
        ActivityFilter.getInstance().configure(Collections.singletonList(""), null);
    }

    private static List<Object> list(Object... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int countOverlays(View view) {
        int n = view.getId() == OVERLAY_ID ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += countOverlays(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    // Job 1: a registered overlay manager lays the overlay over allowed Activities only.
    @Test
    public void overlayGoesOnAllowedActivityOnly() {
        ActivityFilter.getInstance().configure(Collections.singletonList(Activity.class.getName()), null);
        TouchOverlayManager.getInstance().register(app);

        Activity allowed = Robolectric.buildActivity(Activity.class).setup().get();
        Activity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        idle();

        View overlay = allowed.getWindow().getDecorView().findViewById(OVERLAY_ID);
        assertTrue(overlay instanceof TouchInterceptLayout);
        ViewGroup parent = (ViewGroup) overlay.getParent();
        assertSame(overlay, parent.getChildAt(parent.getChildCount() - 1));
        assertEquals(0f, overlay.getAlpha(), 0f);
        assertNull(other.getWindow().getDecorView().findViewById(OVERLAY_ID));
    }

    // A window root reported again keeps one overlay; unregister takes it off.
    @Test
    public void overlayIsAddedOnceAndRemovedOnUnregister() {
        ActivityFilter.getInstance().configure(Collections.singletonList(Activity.class.getName()), null);
        TouchOverlayManager.getInstance().register(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idle();
        controller.pause().stop().restart().start().resume();
        idle();
        View decor = controller.get().getWindow().getDecorView();
        assertEquals(1, countOverlays(decor));

        TouchOverlayManager.getInstance().unregister();
        assertEquals(0, countOverlays(decor));
    }

    // Job 2: the script function hears views, media players, layout, attach and broadcasts (direct mode).
    @Test
    public void scriptFunctionHearsEventsInDirectMode() throws Exception {
        View view = new View(app);
        view.setOnClickListener(v -> appHeard.add("click"));
        view.setOnTouchListener((v, e) -> appHeard.add("touch") && false);
        Object click = bindings.bindViewClickListener(ctx, list(fn, extra), request);
        bindings.setViewListener(list(view, click, true));
        Object touch = bindings.bindTouchListener(ctx, list(fn, extra), request);
        bindings.setTouchListener(list(view, touch, true));

        view.performClick();
        assertEquals(Arrays.asList(click, TouchBinder.getClickListener(view), view, "x"), fn.last());
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
        view.dispatchTouchEvent(down);
        assertEquals(Arrays.asList(touch, TouchBinder.getTouchListener(view), view, down, "x"), fn.last());
        assertEquals(Arrays.asList("click", "touch"), appHeard);

        MediaPlayer player = new MediaPlayer();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(100, 0));
        player.setDataSource("clip");
        // ShadowMediaPlayer keeps listeners in the shadow, so the app's listeners are put where the framework keeps them
        plant(player, "mOnPreparedListener", (MediaPlayer.OnPreparedListener) mp -> appHeard.add("prepared"));
        plant(player, "mOnErrorListener", (MediaPlayer.OnErrorListener) (mp, w, e) -> appHeard.add("error"));
        plant(player, "mOnCompletionListener", (MediaPlayer.OnCompletionListener) mp -> appHeard.add("completion"));
        plant(player, "mOnSeekCompleteListener", (MediaPlayer.OnSeekCompleteListener) mp -> appHeard.add("seek"));
        Object prepared = bindings.bindMediaPreparedListener(ctx, list(fn, extra), request);
        bindings.setPreparedListener(list(player, prepared, true));
        Object error = bindings.bindMediaErrorListener(ctx, list(fn, extra), request);
        bindings.setErrorListener(list(player, error, true));
        Object completion = bindings.bindMediaCompletionListener(ctx, list(fn, extra), request);
        bindings.setCompletionListener(list(player, completion, true));
        Object seek = bindings.bindMediaPrepareListener(ctx, list(fn, extra), request);
        bindings.setSeekCompleteListener(list(player, seek, true));

        shadowOf(player).invokePreparedListener();
        assertTrue(fn.last().get(1) instanceof MediaPreparedEvents);
        assertEquals(Arrays.asList(prepared, player, "x"), dropWrapper(fn.last()));
        shadowOf(player).invokeErrorListener(7, 9);
        assertTrue(fn.last().get(1) instanceof MediaErrorEvents);
        assertEquals(Arrays.asList(error, player, 7, 9, "x"), dropWrapper(fn.last()));
        shadowOf(player).invokeCompletionListener();
        assertTrue(fn.last().get(1) instanceof MediaCompletionEvents);
        assertEquals(Arrays.asList(completion, player, "x"), dropWrapper(fn.last()));
        shadowOf(player).invokeSeekCompleteListener();
        assertTrue(fn.last().get(1) instanceof SeekCompleteWrapper);
        assertEquals(Arrays.asList(seek, player, "x"), dropWrapper(fn.last()));
        assertEquals(Arrays.asList("click", "touch", "prepared", "error", "completion", "seek"), appHeard);

        View.OnLayoutChangeListener layout = (View.OnLayoutChangeListener) bindings.bindLayoutChangeListener(ctx, list(fn, extra, true), request);
        view.addOnLayoutChangeListener(layout);
        view.layout(0, 0, 10, 20);
        assertEquals(Arrays.asList(layout, view, 0, 0, 10, 20, 0, 0, 0, 0, "x"), fn.last());

        ScriptFn detachFn = new ScriptFn();
        View.OnAttachStateChangeListener attach = (View.OnAttachStateChangeListener) bindings.bindAttachListener(ctx, list(fn, detachFn, extra, true), request);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View child = new View(activity);
        child.addOnAttachStateChangeListener(attach);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(child);
        assertEquals(Arrays.asList(attach, child, "x"), fn.last());
        content.removeView(child);
        assertEquals(Arrays.asList(attach, child, "x"), detachFn.last());

        ReceiverBinding receiver = (ReceiverBinding) bindings.bindBroadcastReceiver(ctx, list(fn, extra, true), request);
        app.registerReceiver(receiver, new IntentFilter("test.PING"), Context.RECEIVER_NOT_EXPORTED);
        Intent intent = new Intent("test.PING").setPackage(app.getPackageName());
        app.sendBroadcast(intent);
        idle();
        assertSame(receiver, fn.last().get(0));
        assertEquals("test.PING", ((Intent) fn.last().get(2)).getAction());
        assertEquals("x", fn.last().get(3));
    }

    private static List<Object> dropWrapper(List<Object> args) {
        List<Object> rest = new ArrayList<>(args);
        rest.remove(1);
        return rest;
    }

    private static void plant(MediaPlayer player, String field, Object listener) throws Exception {
        Field f = MediaPlayer.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(player, listener);
    }

    // Job 3: callbacks kept and dropped in the registry; installed listeners read back.
    @Test
    public void registryKeepsCallbacksAndListenersReadBack() throws Exception {
        Object callback = bindings.createEventBinding(ctx, list(fn, extra), request);
        assertTrue(callback instanceof EventBinding);
        Field f = CallbackRegistry.class.getDeclaredField("callbacks");
        f.setAccessible(true);
        Set<?> kept = (Set<?>) f.get(CallbackRegistry.getInstance());
        ViewEventBindings.registerCallback(list(callback));
        assertTrue(kept.contains(callback));
        ViewEventBindings.unregisterCallback(list(callback));
        assertFalse(kept.contains(callback));

        View view = new View(app);
        View.OnClickListener appClick = v -> { };
        View.OnTouchListener appTouch = (v, e) -> false;
        view.setOnClickListener(appClick);
        view.setOnTouchListener(appTouch);
        bindings.setViewListener(list(view, bindings.bindViewClickListener(ctx, list(fn, extra), request), true));
        bindings.setTouchListener(list(view, bindings.bindTouchListener(ctx, list(fn, extra), request), true));
        View.OnClickListener click = ViewEventBindings.getClickListener(list(view));
        View.OnTouchListener touch = ViewEventBindings.getTouchListener(list(view));
        assertTrue(click instanceof ViewListeners);
        assertTrue(touch instanceof TouchDispatcher);
        assertSame(appClick, ViewEventBindings.unwrapListener(list(click)));
        assertSame(appTouch, ViewEventBindings.unwrapListener(list(touch)));
    }

    // Job 5: first and all views of a class, by id and package, and the Activity of a view.
    @Test
    public void viewUtilsFindsViewsAndActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout box = new LinearLayout(activity);
        box.setId(11);
        TextView text = new TextView(activity);
        text.setId(12);
        Button button = new Button(activity);
        button.setId(13);
        OwnText own = new OwnText(activity);
        box.addView(text);
        box.addView(button);
        box.addView(own);
        activity.setContentView(box);

        assertSame(text, ViewUtils.findFirstView(activity, TextView.class, -1, null, null));
        assertSame(button, ViewUtils.findFirstView(activity, Button.class, 11, null, null));
        assertSame(own, ViewUtils.findFirstView(activity, TextView.class, -1, null, OwnText.class.getPackage().getName()));
        assertSame(button, ViewUtils.findFirstView(activity, TextView.class, -1,
                Arrays.asList(TextView.class.getName()), "android.widget"));
        List<TextView> all = new ArrayList<>();
        ViewUtils.collectViews(activity, TextView.class, true, Arrays.asList(12, 13), null, all);
        assertEquals(Arrays.asList(text, button), all);
        assertSame(activity, ViewUtils.getActivity(button));
    }

    // Job 6: a proxy of an interface, recognised by checkInstanceOf.
    @Test
    public void methodInvokeProxyIsRecognised() {
        Runnable target = () -> { };
        Object proxy = bindings.bindMethodInvoke(ctx, list(Runnable.class, target));
        assertTrue(proxy instanceof Runnable);
        assertTrue(ViewEventBindings.checkInstanceOf(list(proxy)));
        assertFalse(ViewEventBindings.checkInstanceOf(list(target)));
    }

    // A throwing script function neither stops the app's listener nor consumes a touch; a layout change survives it.
    @Test
    public void failingScriptFunctionLeavesTheAppAlone() {
        fn.value = new IllegalStateException("boom");
        View view = new View(app);
        view.setOnClickListener(v -> appHeard.add("click"));
        bindings.setViewListener(list(view, bindings.bindViewClickListener(ctx, list(fn, extra), request), true));
        view.performClick();
        assertEquals(Collections.singletonList("click"), appHeard);

        View.OnLayoutChangeListener layout = (View.OnLayoutChangeListener) bindings.bindLayoutChangeListener(ctx, list(fn, extra, true), request);
        view.addOnLayoutChangeListener(layout);
        view.layout(0, 0, 5, 5);
        assertEquals(2, fn.calls.size());

        ScriptFn consuming = new ScriptFn();
        bindings.setTouchListener(list(view, bindings.bindTouchListener(ctx, list(consuming, extra), request), true));
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
        assertFalse(TouchBinder.getTouchListener(view).onTouch(view, down));
        assertEquals(1, consuming.calls.size());
    }
}

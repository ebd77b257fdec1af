package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Manages the lifecycle of transparent overlay views used to intercept touch gestures
 * while capturing the last recorded touch coordinates.
 */
public final class TouchOverlayManager {

    /**
     * Singleton instance of TouchOverlayManager
     */
    private static TouchOverlayManager instance;

    /**
     * Callback registered with the ViewObserver; null while unregistered
     */
    private ViewCallback layoutCallback;

    /**
     * Overlay views created so far, held with weak keys.
     */
    private Map<RelativeLayout, Object> overlays = new WeakHashMap<>();

    /**
     * Holds the most recent touch data collected by the overlays.
     */
    private SessionData lastTouch = new SessionData(-1 ,-1 ,-1 ,-1);

    /**
     * Private constructor to enforce singleton
     */
    private TouchOverlayManager() {}

    /**
     * Returns the singleton instance
     * @return TouchOverlayManager instance
     */
    public synchronized static TouchOverlayManager getInstance() {
        if (instance == null) {
            instance = new TouchOverlayManager();
        }
        return instance;
    }

    /**
     * Registers a callback with ViewObserver that attaches layout listeners
     * to added view groups, or unregisters everything once the SDK is disabled.
     * @param context any context of the app; its Application reports the window roots
     */
    public synchronized void register(android.content.Context context) {
        if (layoutCallback == null) {
            final TouchOverlayManager manager = this;
            layoutCallback = new ViewCallback() {
                @Override
                public void onViewAdded(View view) {
                    if (!AdQualitySdk.getInstance().isDisabled()) {
                        if (view instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) view;
                            if (group.getContext() instanceof Activity) {
                                ViewGroup parent = (ViewGroup) ((Activity) group.getContext()).findViewById(android.R.id.content);
                                group = findCommonParent(group, parent);
                            }
                            manager.attachLayoutListener(group, manager.createLayoutListener(group));
                        }
                    } else {
                        manager.unregister();
                    }
                }

                @Override
                public void onViewRemoved(View view) { }
            };
            ViewObserver.getInstance().register(context, layoutCallback);
        }
    }

    /**
     * Unregisters the observer and removes all overlay views
     */
    public synchronized void unregister() {
        if (layoutCallback != null) {
            for (RelativeLayout overlay : overlays.keySet()) {
                ViewParent parent = overlay.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(overlay);
                }
            }
            overlays.clear();
            ViewObserver.getInstance().unregister(layoutCallback);
            layoutCallback = null;
        }
    }

    /**
     * @return the last touch recorded by any overlay
     */
    public synchronized SessionData getLastTouch() {
        return lastTouch;
    }

    synchronized void setLastTouch(SessionData lastTouch) {
        this.lastTouch = lastTouch;
    }

    /**
     * Walks up from the content view; returns the view below target on that path,
     * or the topmost view group reached if target is not an ancestor.
     */
    private static ViewGroup findCommonParent(ViewGroup target, ViewGroup parent) {
        if (parent == null) return target;

        while (parent != null) {
            ViewParent currParent = parent.getParent();

            if (currParent == target) {
                return parent;
            }
            if (currParent instanceof  ViewGroup) {
                parent = (ViewGroup) currParent;
            } else {
                break;
            }
        }
        return parent;
    }

    /**
     * Creates a layout change listener that adds overlays to the provided container
     * whenever its layout changes.
     *
     * @param container the container to attach overlays to
     * @return the layout change listener
     */
    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup container) {
        final TouchOverlayManager manager = this;
        return new View.OnLayoutChangeListener() {
            private static boolean useCharInput = true;
            private static boolean useByteInput = true;
            private static int charShift = 290;
            private static char[] charTable = {};

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!AdQualitySdk.getInstance().isDisabled()) {
                    try {
                        manager.attachLayoutListener(container, this);
                    } catch (Throwable t) {
                        ErrorReporter.report(decodeMessage(127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, null, "").intern(),
                                decodeMessage(Color.alpha(0) + 127, null, null, "").intern(), t, false);
                    }
                }
            }

            private static String decodeMessage(int shift, String chars, int[] codes, String bytes) {
                try {
                    byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
                    char[] charInput = chars != null ? chars.toCharArray() : null;
                    synchronized (CharTableState.lock) {
                        char[] table = charTable;
                        int offset = charShift;
                        if (useByteInput) {
                            char[] result = new char[CharTableState.length = byteInput.length];
                            CharTableState.index = 0;
                            while (CharTableState.index < CharTableState.length) {
                                result[CharTableState.index] = (char) (table[byteInput[CharTableState.length - 1 - CharTableState.index] + shift] - offset);
                                CharTableState.index++;
                            }
                            return new String(result);
                        }
                        if (useCharInput) {
                            char[] result = new char[CharTableState.length = charInput.length];
                            CharTableState.index = 0;
                            while (CharTableState.index < CharTableState.length) {
                                result[CharTableState.index] = (char) (table[charInput[CharTableState.length - 1 - CharTableState.index] - shift] - offset);
                                CharTableState.index++;
                            }
                            return new String(result);
                        }
                        char[] result = new char[CharTableState.length = codes.length];
                        CharTableState.index = 0;
                        while (CharTableState.index < CharTableState.length) {
                            result[CharTableState.index] = (char) (table[codes[CharTableState.length - 1 - CharTableState.index] - shift] - offset);
                            CharTableState.index++;
                        }
                        return new String(result);
                    }
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }
        };
    }

    /**
     * Adds an overlay to the given ViewGroup if its activity is allowed and an overlay
     * isn't already present. Otherwise, if the activity allows it, touch callbacks
     * are bound recursively to the container's children.
     *
     * @param container ViewGroup to add the overlay to
     * @param listener layout change listener used for the overlay
     */
    private void attachLayoutListener(ViewGroup container, View.OnLayoutChangeListener listener) {
        if (container != null) {
            // ignore text-only containers
            if (hasOnlyText(container)) return;

            Activity activity = ViewUtils.getActivity(container);
            if (ActivityFilter.getInstance().isAllowed(activity)) {
                if (container.findViewById(160766228) == null) {
                    addOverlay(container, listener);
                }
            } else {
                // check if we need to go recursive into children
                if (ActivityFilter.getInstance().isRecursiveAllowed(activity)) {
                    attachRecursive(container, listener);
                }
            }
        }
    }

    /**
     * Adds an overlay into the provided container
     *
     * @param container the container to insert the overlay into
     * @param listener the overlay's layout listener
     */
    private void addOverlay(ViewGroup container, View.OnLayoutChangeListener listener) {
        final RelativeLayout overlay = new TouchInterceptLayout(this, container.getContext());
        overlay.setAlpha(0.0f);
        synchronized (this) {
            overlays.put(overlay, new Object());
        }
        overlay.setId(160766228);
        final ViewGroup parent = container;
        final View.OnLayoutChangeListener layoutListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                parent.addView(overlay, parent.getChildCount(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
                parent.removeOnLayoutChangeListener(layoutListener);
                parent.addOnLayoutChangeListener(layoutListener);
            }
        });
    }

    /**
     * Traverses the view hierarchy and binds touch listeners to all child views.
     * If a child is itself a ViewGroup, the method continues recursively.
     *
     * @param group the container whose subviews will be processed
     * @param listener layout listener for overlay updates
     */
    private void attachRecursive(ViewGroup group, View.OnLayoutChangeListener listener) {
        final TouchOverlayManager manager = this;
        final TouchDispatcher.TouchCallback touchCallback = new TouchDispatcher.TouchCallback() {
            @Override
            public boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event) {
                manager.dispatchTouch(event);
                return true;
            }
        };
        final ViewGroup root = group;
        final View.OnLayoutChangeListener layoutListener = listener;
        new Handler(Looper.getMainLooper()).post(new BackgroundTask() {
            @Override
            public void execute() {
                bindTouchListener(root, touchCallback);
                for (int i = 0; i < root.getChildCount(); i++) {
                    View child = root.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        manager.attachRecursive((ViewGroup) child, layoutListener);
                    } else {
                        bindTouchListener(child, touchCallback);
                    }
                }
                root.removeOnLayoutChangeListener(layoutListener);
                root.addOnLayoutChangeListener(layoutListener);
            }
        });
    }

    /**
     * Applies the given touch callback to the provided view
     */
    private static void bindTouchListener(View view, TouchDispatcher.TouchCallback callback) {
        TouchBinder.bindListener(view, callback);
    }

    /**
     * Dispatches the touch event to extract last touch coordinates
     */
    final void dispatchTouch(MotionEvent event) {
        try {
            ThreadHelper.runOnBackground(new TouchDispatchTask(this, MotionEvent.obtain(event)));
        } catch (Throwable t) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(decode(new  int[]{}, TextUtils.lastIndexOf("", '0') + 27).intern(), decode(new  int[]{}, 31 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(), t, false);
        }
    }

    /**
     * Checks if the provided ViewGroup contains only TextView children
     *
     * @param container container to validate
     * @return true if only TextView children are present, otherwise false
     */
    private static boolean hasOnlyText(ViewGroup container) {
        try {
            if (container.getChildCount() != 0) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    if (!(container.getChildAt(i) instanceof TextView)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable t) {
            long uptime = SystemClock.uptimeMillis();
            Logger.log(decode(new  int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 26).intern(), decode(new  int[]{}, 52 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern(), t);
        }
        return false;
    }

    private static int[] decodeKey =  {};
    private static String decode(int[] encoded,  int length) {
        synchronized (XteaState.lock) {
            char[] k = new char[4];
            char[] charValue =  new char[encoded.length << 1];
            int[] v =   decodeKey.clone();
            XteaState.index = 0;
            while (XteaState.index < encoded.length) {
                k[0] = (char) (encoded[XteaState.index] >> 16);
                k[1] = (char) (encoded[XteaState.index]);
                k[2] = (char) (encoded[XteaState.index + 1] >> 16);
                k[3] = (char) (encoded[XteaState.index + 1]);
                XteaState.left = (k[0] << 16) + k[1];
                XteaState.right = (k[2] << 16) + k[3];
                XteaState.prepareKeys(v);
                for (int i = 0; i < 16; i++) {
                    XteaState.left ^= v[i];
                    XteaState.right = XteaState.round(XteaState.left) ^ XteaState.right;
                    int swap = XteaState.left;
                    XteaState.left = XteaState.right;
                    XteaState.right = swap;
                }
                int swap = XteaState.left;
                XteaState.left = XteaState.right;
                XteaState.right = swap ^ v[16];
                XteaState.left ^= v[17];
                int[] results = new int[] {XteaState.left, XteaState.right};
                k[0] = (char) (results[0] >>> 16);
                k[1] = (char) (results[0]);
                k[2] = (char) (results[1] >>> 16);
                k[3] = (char) (results[1]);
                XteaState.prepareKeys(v);
                charValue[XteaState.index << 1] = k[0];
                charValue[(XteaState.index << 1) + 1] = k[1];
                charValue[(XteaState.index << 1) + 2] = k[2];
                charValue[(XteaState.index << 1) + 3] = k[3];
                XteaState.index += 2;
            }
            return new String(charValue, 0,  length);
        }
    }

    /**
     * Rethrows any throwable without wrapping it
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * An overlay layout that reports every intercepted touch event to its manager.
 */
final class TouchInterceptLayout extends RelativeLayout {

    /**
     * Reference to the manager that will handle intercepted touches
     */
    private TouchOverlayManager owner;

    /**
     * Creates the overlay tied to the given manager
     *
     * @param manager owning touch manager
     * @param context context of the container the overlay is added to
     */
    TouchInterceptLayout(TouchOverlayManager manager, Context context) {
        super(context);
        owner = manager;
    }

    /**
     * Called for every touch event; dispatches it to the owner manager
     *
     * @param ev motion event to inspect
     * @return value from the super implementation
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        owner.dispatchTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

}

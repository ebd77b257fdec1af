package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Click listener that tells a callback of each click, then runs the app's own listener.
 */
public final class ViewListeners extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
    private final ViewClickCallback callback;

    /** Callback told of each click. */
    public interface ViewClickCallback {
        void onClick(ViewListeners listener, View view);
    }

    public ViewListeners(View.OnClickListener listener, ViewClickCallback callback) {
        super(listener);
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        try {
            callback.onClick(this, view);
        } catch (Throwable t) {
            ErrorReporter.report(ViewListeners.class.getSimpleName(), String.valueOf(t), t, false);
        }
        if (getWrapped() != null) {
            getWrapped().onClick(view);
        }
    }
}

/*
 * When a background thread executes it, calls the listener's bridge with the listener's request
 * and host context and the argument list captured at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs a layout change's script function on the background thread.
 */
final class LayoutDispatchTask extends BackgroundTask {
    private final LayoutChangeListener listener;
    private final List<Object> args;

    LayoutDispatchTask(LayoutChangeListener listener, List<Object> args) {
        this.listener = listener;
        this.args = args;
    }

    @Override
    public void execute() {
        listener.bridge.invoke(listener.request, listener.hostContext, args);
    }
}

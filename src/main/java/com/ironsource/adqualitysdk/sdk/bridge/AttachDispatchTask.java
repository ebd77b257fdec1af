/*
 * Wraps one call to a BridgeListener with an AttachStateListener's request and host context and
 * the given arguments, so that a BackgroundTask can run it. The listener's fields are read when
 * execute runs, not at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Runs an attach or detach script function on the background thread.
 */
final class AttachDispatchTask extends BackgroundTask {
    private final AttachStateListener listener;
    private final BridgeListener bridge;
    private final List<Object> args;

    AttachDispatchTask(AttachStateListener listener, BridgeListener bridge, List<Object> args) {
        this.listener = listener;
        this.bridge = bridge;
        this.args = args;
    }

    @Override
    public void execute() {
        bridge.invoke(listener.request, listener.hostContext, args);
    }
}

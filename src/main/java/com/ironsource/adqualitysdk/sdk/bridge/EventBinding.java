package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A stored script callback: the script function with the request and context it runs in, and its extra arguments.
 */
final class EventBinding implements ScriptCallback {
    final List<Object> args;
    final BridgeListener bridge;
    final Request request;
    final ScriptContext hostContext;

    EventBinding(List<Object> args, BridgeListener bridge, Request request, ScriptContext hostContext) {
        this.args = args;
        this.bridge = bridge;
        this.request = request;
        this.hostContext = hostContext;
    }
}

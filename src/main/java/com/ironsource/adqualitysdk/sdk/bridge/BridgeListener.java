package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A function value a script holds and calls: runs with the caller's scope, the run's context and the arguments. */
public interface BridgeListener {
    /** Runs the function and gives its result. */
    Result invoke(Request request, ScriptContext ctx, List<Object> args);

    /** The function's name. */
    String getName();
}

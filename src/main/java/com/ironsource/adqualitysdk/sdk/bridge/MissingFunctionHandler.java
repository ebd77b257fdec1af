package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** Runs a function a script calls that neither its scopes nor its context define (a host function). */
public interface MissingFunctionHandler {
    /** Runs the named host function with the arguments and gives its value. */
    Object handle(ScriptContext ctx, String name, List<Object> args, Request request);
}

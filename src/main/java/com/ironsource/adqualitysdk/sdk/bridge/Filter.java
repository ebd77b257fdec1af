package com.ironsource.adqualitysdk.sdk.bridge;

/** A statement of a script: runs in a scope and gives a result that may carry a return, break or continue flag. */
public abstract class Filter {
    /** Runs the statement. */
    public abstract Result resolve(Request request, ScriptContext ctx);
}

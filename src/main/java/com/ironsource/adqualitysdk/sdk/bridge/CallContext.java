package com.ironsource.adqualitysdk.sdk.bridge;

/** The script call a host method runs for: handed on to handlers, which read nothing from it. */
public class CallContext {
}

package com.ironsource.adqualitysdk.sdk.bridge;

/** A callback a script hands to a ScriptState's settings; nothing here calls it. */
public interface Callback {
}

package com.ironsource.adqualitysdk.sdk.bridge;

/** Told when a new time sample is available. */
public interface TickListener {
    void onTick();
}

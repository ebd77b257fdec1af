package com.ironsource.adqualitysdk.sdk.bridge;

/** Told once Storage is ready. */
public interface Listener {
    void onComplete();
}

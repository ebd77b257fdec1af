package com.ironsource.adqualitysdk.sdk.bridge;

/** Marks a proxy the SDK made; {@link #unwrap()} gives back the object it stands for. */
public interface ProxyMarker {
    Object unwrap();
}

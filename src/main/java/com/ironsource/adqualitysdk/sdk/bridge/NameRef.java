package com.ironsource.adqualitysdk.sdk.bridge;

/** A named component of an ad network's SDK. */
public class NameRef {
    private final String name;

    public NameRef(String name) {
        this.name = name;
    }
}

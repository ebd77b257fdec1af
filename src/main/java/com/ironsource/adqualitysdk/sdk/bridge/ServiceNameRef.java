package com.ironsource.adqualitysdk.sdk.bridge;

/** A service an ad network's SDK declares. */
public class ServiceNameRef extends NameRef {
    public ServiceNameRef(String name) {
        super(name);
    }
}

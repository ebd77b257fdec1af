package com.ironsource.adqualitysdk.sdk.bridge;

/** A content provider an ad network's SDK declares. */
public class ProviderNameRef extends NameRef {
    public ProviderNameRef(String name) {
        super(name);
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

/** A activity an ad network's SDK declares. */
public class ActivityNameRef extends NameRef {
    public ActivityNameRef(String name) {
        super(name);
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

/** A broadcast receiver an ad network's SDK declares. */
public class ReceiverNameRef extends NameRef {
    public ReceiverNameRef(String name) {
        super(name);
    }
}

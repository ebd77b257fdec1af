package com.ironsource.adqualitysdk.sdk.bridge;

/** An int code a script sets for an app or device, kept as given. */
public final class SdkInfo {
    private final int value;

    private SdkInfo(int value) {
        this.value = value;
    }

    public static SdkInfo fromValue(int value) {
        return new SdkInfo(value);
    }

    public int getValue() {
        return value;
    }
}

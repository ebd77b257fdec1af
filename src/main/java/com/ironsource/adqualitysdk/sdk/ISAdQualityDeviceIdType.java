package com.ironsource.adqualitysdk.sdk;

/** The kind of device id the app hands the SDK. */
public enum ISAdQualityDeviceIdType {
    NONE,
    GAID
}

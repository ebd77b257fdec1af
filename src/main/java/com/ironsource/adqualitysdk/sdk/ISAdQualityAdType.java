package com.ironsource.adqualitysdk.sdk;

/** The format of an ad, keyed by the int the SDK reports it with. */
public enum ISAdQualityAdType {
    UNKNOWN(0),
    INTERSTITIAL(1),
    REWARDED_VIDEO(2),
    BANNER(3),
    NATIVE(4);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    /** The int this type is reported with. */
    public int getValue() {
        return value;
    }

    /** The type reported with the given int; UNKNOWN for an int no type has. */
    public static ISAdQualityAdType fromInt(int value) {
        for (ISAdQualityAdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}

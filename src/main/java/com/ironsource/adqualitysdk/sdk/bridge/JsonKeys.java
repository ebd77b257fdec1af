/*
 * Collects the string keys used when reading and writing the SDK's JSON messages and records, so
 * each key is spelled in one place. All of them are compile-time constants, so the compiler copies
 * their values into the code that uses them. Changing a value here therefore needs that code
 * rebuilt as well. The private constructor stops the class from being instantiated.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** JSON key names shared by the SDK's messages and records. */
public final class JsonKeys {
    public static final String AD_ID = "adId";
    public static final String AD_TYPE = "adType";
    public static final String APP_INFO = "appInfo";
    public static final String CONTENT = "content";
    public static final String DEVICE_INFO = "deviceInfo";
    public static final String DOMAIN = "domain";
    public static final String ENABLED = "enabled";
    public static final String EXTRA = "extra";
    public static final String KEY_HANDLE = "handle";
    public static final String KEY_ITEMS = "items";
    public static final String KEY_JSON = "json";
    public static final String KEY_LABEL = "keyLabel";
    public static final String KEY_TAG = "tag";
    public static final String KEY_VALUE = "value";
    public static final String LABEL = "label";
    public static final String NAME = "name";
    public static final String NUMBER = "number";
    public static final String PARAMS = "params";
    public static final String TEXT = "text";
    /**
     * TIMESTAMP and timestamp are different keys, "ts" and "timestamp", so use the one the other
     * side of the exchange expects.
     */
    public static final String TIMESTAMP = "ts";
    public static final String TOKEN = "token";
    public static final String USER_ID = "userId";
    public static final String VALUE_A = "a";
    public static final String VALUE_B = "b";
    public static final String VALUE_C = "c";
    public static final String VALUE_D = "d";
    public static final String VALUE_F = "f";
    public static final String VALUE_G = "g";
    public static final String VALUE_H = "h";
    public static final String VALUE_I = "i";
    public static final String VALUE_K = "k";
    public static final String VERSION = "version";
    /**
     * The constants from here on are named in lower case after their own values, but they work
     * just like the upper-case ones above.
     */
    public static final String data = "data";
    public static final String event = "event";
    public static final String filteredKey = "filteredKey";
    public static final String isMain = "isMain";
    public static final String message = "message";
    public static final String method = "method";
    public static final String methodName = "methodName";
    public static final String script = "script";
    public static final String timestamp = "timestamp";
    public static final String url = "url";
    public static final String windowAttached = "windowAttached";

    private JsonKeys() {
    }
}

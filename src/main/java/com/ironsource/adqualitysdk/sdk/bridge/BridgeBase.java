package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Base of the bridges to the ad SDKs: the SDK's version, its classes by name and the handlers a script calls by name. */
public abstract class BridgeBase {
    private final String name;

    public BridgeBase(String name) {
        this.name = name;
    }

    /** The version of the ad SDK this bridge reaches. */
    public abstract String getSdkVersion();

    /** The ad SDK's class a script names, or null. */
    abstract Class resolveClass(String name);

    /** The handlers a script calls, by name. */
    abstract Map<String, ?> createHandlers();

    /** Logs a call the SDK made on one of the bridge's proxies. */
    final void reportCall(Object proxy, CallContext context, String method, Object... args) {
        Logger.log(name, method + Arrays.toString(args));
    }

    /** A call a script makes into the ad SDK. */
    public abstract static class Handler {
        public abstract Object handle(List<Object> args, CallContext context);
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A script callback kept alive by the {@link CallbackRegistry}.
 */
public interface ScriptCallback {
}

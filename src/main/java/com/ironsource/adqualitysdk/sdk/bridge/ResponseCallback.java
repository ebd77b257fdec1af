package com.ironsource.adqualitysdk.sdk.bridge;

/** Told the outcome of a sent message: the response, or null and an error text. */
public interface ResponseCallback {
    void onResult(HttpResponse response, String error);
}

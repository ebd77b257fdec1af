/*
 * Background task that passes its response to the callback with a null error, which is the success
 * form of the callback's response-or-error pair.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** Hands a received response to its callback. */
final class ResponseDelivery extends BackgroundTask {
    private final ResponseCallback callback;
    private final HttpResponse response;

    ResponseDelivery(ResponseCallback callback, HttpResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void execute() {
        callback.onResult(response, null);
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** Posts one message to its endpoint when asked for the result. */
final class MessageRequest implements MessageSender.ResultProvider {
    private final JSONObject message;
    private final String endpoint;

    MessageRequest(JSONObject message, String endpoint) {
        this.message = message;
        this.endpoint = endpoint;
    }

    @Override
    public HttpResponse get() {
        return HttpRequester.post(message, endpoint);
    }
}

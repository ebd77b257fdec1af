package com.ironsource.adqualitysdk.sdk.bridge;

/** A message handed to the script host: which method to run, for which event, answered to which callback. */
public class BridgeMessage {
    private final String methodName;
    private final String messageId;
    private final String eventName;
    private final String callbackId;

    public BridgeMessage(String methodName, String messageId, String eventName, String callbackId) {
        this.methodName = methodName;
        this.messageId = messageId;
        this.eventName = eventName;
        this.callbackId = callbackId;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getCallbackId() {
        return callbackId;
    }
}

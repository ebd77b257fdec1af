/*
 * Adapts the AppLovin communicator subscriber interface for the bridge, supplying a fixed
 * communicator id. Incoming messages are accepted and ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriberAdapter implements AppLovinCommunicatorSubscriber {

    /**
     * Set once in the constructor and returned unchanged by getCommunicatorId.
     */
    private String communicatorId;

    CommunicatorSubscriberAdapter(String communicatorId) {
        this.communicatorId = communicatorId;
    }

    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage message) {
    }

    @Override
    public final String getCommunicatorId() {
        return communicatorId;
    }
}

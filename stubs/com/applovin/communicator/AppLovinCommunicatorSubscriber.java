// Stand-in for the AppLovin ad SDK: only what the bridge uses; it shows no ads.
package com.applovin.communicator;

/** Receives the messages of the SDK's communicator. */
public interface AppLovinCommunicatorSubscriber {
    void onMessageReceived(AppLovinCommunicatorMessage message);

    String getCommunicatorId();
}
